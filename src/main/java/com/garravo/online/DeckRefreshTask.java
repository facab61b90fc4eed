package com.garravo.online;

class DeckRefreshTask implements Runnable {
	
	// Shows the hand menu again unless the table layout holds only one child
	
	final MainActivity activity;
	
	DeckRefreshTask(MainActivity a){
		
		activity = a;
	}

	@Override
	public void run() {
		// One child left in the table layout is taken to mean the game has ended, so the hand menu
		// is not shown then.
		if(activity.twoLayout.getChildCount()!=1){activity.discardMenu.showAt(activity.daraImage);}
	}

}
