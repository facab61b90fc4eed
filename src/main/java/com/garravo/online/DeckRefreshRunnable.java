package com.garravo.online;

class DeckRefreshRunnable implements Runnable {
	
	// Shows the Type choice menu at the type image
	
	final MainActivity activity;
	
	DeckRefreshRunnable(MainActivity a){
		
		activity = a;
		
	}

	@Override
	public void run() {
		// The Type menu is shown at the Type image as its anchor.
		activity.typeMenu.showAt(activity.typeImage);
	}

}
