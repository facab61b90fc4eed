package com.garravo.online;

class HintPanelTask implements Runnable 
{
	final MainActivity activity;
	HintPanelTask(MainActivity a) { activity = a; }
	public void run() 
	{
		// Opens discardMenu anchored on daraImage.
		activity.discardMenu.showAt(activity.daraImage);
	}
}
