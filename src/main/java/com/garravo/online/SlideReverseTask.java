/*
 * Plays the draw sound if sound is enabled, then makes the button visible and animates a card from
 * cartaButton's window position to that button's position.
 */
package com.garravo.online;

class SlideReverseTask implements Runnable 
{
	final MainActivity activity;
	final android.widget.ImageButton button;
	
	SlideReverseTask(MainActivity a, android.widget.ImageButton b) { activity = a; button = b; }
	public void run() 
	{
		if (Entry.soundEnabled)
		{
			activity.drawSoundPool.play(activity.drawSoundId, 1, 1, 0, 0, 1);
		}
		button.setVisibility(android.view.View.VISIBLE);
		
		int[] destination = {0, 0};
		button.getLocationInWindow(destination);
		
		int[] source = {0, 0};
		activity.cartaButton.getLocationInWindow(source);
		activity.animateCardMove(source, destination, button, false);
	}
}
