package com.garravo.online;

class ResetAndHintTask implements Runnable 
{
	final MainActivity activity;
	
	ResetAndHintTask(MainActivity a) { activity = a; }
	public void run() 
	{
		// meldMenu is rebuilt before every show made through this task.
		activity.buildMeldMenu();
		activity.meldMenu.showAt(activity.daraImage);
	}
}
