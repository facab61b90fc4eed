/*
 * Plays the play sound if enabled, animates daraImage from the tapped button's window position,
 * and then updates the top-card images. The button's tag must hold an Integer, because the cast
 * and unboxing fail otherwise.
 */
package com.garravo.online;

class CardFlipSoundTask implements Runnable 
{
	final MainActivity activity;
	final android.widget.ImageButton button;
	
	CardFlipSoundTask(MainActivity a, android.widget.ImageButton b) { activity = a; button = b; }
	public void run() 
	{
		if (Entry.soundEnabled)
		{
			activity.playSoundPool.play(activity.playSoundId, 1, 1, 0, 0, 1);
		}
		
    	int[] source = {0, 0};
		button.getLocationInWindow(source);
		
		int[] destination = {0, 0};
		activity.daraImage.getLocationInWindow(destination);
		
		activity.animateCardMove(source, destination, activity.daraImage, false);
		// The back image takes the previous topCardRaw before it is replaced by the button's tag.
		// The type drawable uses topCardValue / 10, so 37 gives "type_3".
		activity.daraBackImage.setImageResource(activity.getResources().getIdentifier("card" + Integer.toString(activity.topCardRaw), "drawable", activity.getPackageName()));
		activity.topCardRaw = (Integer)button.getTag();
		activity.daraImage.setImageResource(activity.getResources().getIdentifier("card" + Integer.toString(activity.topCardValue), "drawable", activity.getPackageName()));
		activity.typeImage.setImageResource(activity.getResources().getIdentifier("type_" + Integer.toString(activity.topCardValue / 10), "drawable", activity.getPackageName()));
	}
}
