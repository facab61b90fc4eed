package com.garravo.online;

class AuxPanelTask implements Runnable 
{
	final MainActivity activity;
	AuxPanelTask(MainActivity a) { activity = a; }
	public void run() 
	{
		// Opens meldMenu anchored on daraImage.
		activity.meldMenu.showAt(activity.daraImage);
	}
}
