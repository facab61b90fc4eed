/*
 * Makes the given button visible and animates a card from cartaButton's window position to the
 * button's, without playing any sound.
 */
package com.garravo.online;

class ShowButtonTask implements Runnable 
{
	final MainActivity activity;
	final android.widget.ImageButton button;
	
	ShowButtonTask(MainActivity a, android.widget.ImageButton b) { activity = a; button = b; }
	public void run() 
	{
		button.setVisibility(android.view.View.VISIBLE);
		
		int[] destination = {0, 0};
		button.getLocationInWindow(destination);
		
		int[] source = {0, 0};
		activity.cartaButton.getLocationInWindow(source);
		activity.animateCardMove(source, destination, button, false);	
	}
}
