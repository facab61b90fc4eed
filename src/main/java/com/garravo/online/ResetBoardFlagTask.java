package com.garravo.online;

class ResetBoardFlagTask implements Runnable {
	
	// Runs turn processing, then allows touch again
	
	final MainActivity activity;
	
    ResetBoardFlagTask(MainActivity a){
        
        activity = a;
    }

	@Override
	public void run() {
		activity.playComputerTurn(); 
        // canPlay is set back to 1 only after playComputerTurn returns.
        activity.canPlay = 1;
    }

}
