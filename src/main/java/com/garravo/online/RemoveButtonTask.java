package com.garravo.online;

import android.widget.ImageButton;

class RemoveButtonTask implements Runnable {
	
	// Removes a card image button from the layout 
	
	final MainActivity activity;
	final ImageButton button;
	
	RemoveButtonTask(MainActivity a, ImageButton b){
		
		activity = a;
		button = b;
	}

	@Override
	public void run() {
		// Removes from oneLayout only; a button held by another parent is not touched.
		activity.oneLayout.removeView(button);		
	}

}
