package com.garravo.online;

import android.view.View;

class ScrollHandTask implements Runnable {
	
	// Makes sure the latest card drawn by the draw move
	// appears on screen
	
	final DeckDrawListener owner;
	
	ScrollHandTask(DeckDrawListener o){
		owner = o;
	}

	@Override
	public void run() {
		// Scrolls the hand row to the right end before the new cards appear.
		owner.activity.scrollView1.fullScroll(View.FOCUS_RIGHT); 

	}

}
