package com.garravo.online;

class ShowTypeMenuTask implements Runnable {
	
	// Shows the Type choice menu at the type image
	
	final MainActivity activity;
	
	/**
	 * typeMenu must exist before run, since it is only shown here, never built.
	 */
	ShowTypeMenuTask(MainActivity a){
		
		activity = a;
		
	}

	@Override
	public void run() {
		// The Type menu is shown at the Type image as its anchor.
		activity.typeMenu.showAt(activity.typeImage);
	}

}
