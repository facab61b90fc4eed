package com.garravo.online;

class SetFlagTask implements Runnable {
	
	// Opens input (boardActive = 1)
	
	final MainActivity activity;
	
	SetFlagTask(MainActivity a){
		
		activity = a;
	}
	
	@Override
	public void run() { 
		// Opens input without running turn processing.
		activity.boardActive = 1;
	    }

}
