package com.garravo.online;

import android.view.View;

class ScrollDeckTask implements Runnable {
	
	// Scrolls the table row to its end so the latest dealt card is visible
	
	final DeckDrawListener owner;
	
	ScrollDeckTask(DeckDrawListener o){
		owner = o;
	}

	@Override
	public void run() {
		// Posted shortly before the first table card appears so the row is already scrolled to its
		// end.
		owner.activity.scrollView2.fullScroll(View.FOCUS_RIGHT);
	}

}
