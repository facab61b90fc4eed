package com.garravo.online;

class DrawCardsTask implements Runnable {
	// Dims the board, then shows the hand menu again
	// unless the table layout holds no child
	
	final CardClickListener2 owner;
	
	DrawCardsTask(CardClickListener2 o){
		owner = o;
	}

	@Override
	public void run() {
		// The board is dimmed before the menu is shown again.
		owner.activity.dimBoard();
		if(owner.activity.twoLayout.getChildCount()!=0){
			owner.activity.discardMenu.showAt(owner.activity.daraImage);}
	}

}
