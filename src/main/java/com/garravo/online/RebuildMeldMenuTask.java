/*
 * Rebuilds the meld menu with buildMeldMenu, then shows meldMenu anchored at daraImage.
 */
package com.garravo.online;

class RebuildMeldMenuTask implements Runnable 
{
	final MainActivity activity;
	
	RebuildMeldMenuTask(MainActivity a) { activity = a; }
	public void run() 
	{
		activity.buildMeldMenu();
		activity.meldMenu.showAt(activity.daraImage);
	}
}
