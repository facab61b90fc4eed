package com.garravo.online;

import android.view.View;

class ScrollHandToEndTask implements Runnable {
	
	// Scrolls the hand row to its end so the latest card is visible
	
	final MainActivity activity;
	
	ScrollHandToEndTask(MainActivity a){
		
		activity = a;
	}

	@Override
	public void run() {
		// Brings the right end of the hand row into view.
		activity.scrollView1.fullScroll(View.FOCUS_RIGHT);
	}

}
