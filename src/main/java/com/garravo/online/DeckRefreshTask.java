package com.garravo.online;

class DeckRefreshTask implements Runnable {
	
	// Shows the hand menu again unless the table layout holds only one child
	
	final MainActivity2 activity;
	
	DeckRefreshTask(MainActivity2 a){
		
		activity = a;
	}

	@Override
	public void run() {
		// One child left in the table layout is taken to mean the game has ended, so the hand menu
		// is not shown then.
		if(activity.tableLayout.getChildCount()!=1){activity.handMenu.show(activity.cardView);}
	}

}
