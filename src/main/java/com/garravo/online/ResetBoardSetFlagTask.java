package com.garravo.online;

class ResetBoardSetFlagTask implements Runnable {
	
	// Runs turn processing, then opens input (boardActive = 1)
	
	final MainActivity activity;
	
    ResetBoardSetFlagTask(MainActivity a){
        
        activity = a;
    }

	@Override
	public void run() {
		activity.playComputerTurn(); 
        // Input is opened only after turn processing has run.
        activity.boardActive = 1;
    }
}
