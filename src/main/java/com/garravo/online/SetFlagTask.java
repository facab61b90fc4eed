package com.garravo.online;

class SetFlagTask implements Runnable {
	
	// Sets the input lock flag
	
	final MainActivity2 activity;
	
	SetFlagTask(MainActivity2 a){
		
		activity = a;
	}
	
	@Override
	public void run() { 
		// Sets inputLocked without running turn processing.
		activity.inputLocked = 1;
	    }

}
