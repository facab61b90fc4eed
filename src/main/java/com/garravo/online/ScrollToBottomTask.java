package com.garravo.online;

import android.view.View;

class ScrollToBottomTask implements Runnable {
	
	// Makes sure the latest card drawn by the move appears on screen
	
	final DeckDrawListener owner;
	
	ScrollToBottomTask(DeckDrawListener o){
		owner = o;
	}

	@Override
	public void run() {
		// Scrolls the hand row to the right end so the newest hand card is on screen.
		owner.activity.scrollView1.fullScroll(View.FOCUS_RIGHT);
	}

}
