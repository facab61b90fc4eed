/*
 * Plays the play sound if enabled, moves the old top card to the back image, records the button's
 * tag as the new topCardRaw, and animates daraImage from the button.
 */
package com.garravo.online;

class CardFlipTask implements Runnable 
{
	final MainActivity activity;
	final android.widget.ImageButton button;
	
	CardFlipTask(MainActivity a, android.widget.ImageButton b) { activity = a; button = b; }
	public void run() 
	{
		if (Entry.soundEnabled)
		{
			activity.playSoundPool.play(activity.playSoundId, 1, 1, 0, 0, 1);
		}
    	// Must run before topCardRaw is overwritten on the next line, or the back image would show
    	// the new card.
    	activity.daraBackImage.setImageResource(activity.getResources().getIdentifier("card" + Integer.toString(activity.topCardRaw), "drawable", activity.getPackageName()));
		activity.topCardRaw = (Integer)button.getTag();
    	int[] source = {0, 0};
		button.getLocationInWindow(source);
		
		int[] destination = {0, 0};
		activity.daraImage.getLocationInWindow(destination);
		
		activity.animateCardMove(source, destination, activity.daraImage, false);
		activity.daraImage.setImageResource(activity.getResources().getIdentifier("card" + Integer.toString(activity.topCardValue), "drawable", activity.getPackageName()));
		// The type image is chosen by topCardValue / 10; for example, 25 loads "type_2".
		activity.typeImage.setImageResource(activity.getResources().getIdentifier("type_" + Integer.toString(activity.topCardValue / 10), "drawable", activity.getPackageName()));
	}
}
