/*
 * Opens meldMenu beside daraImage through showAt.
 */
package com.garravo.online;

class ShowMeldMenuTask implements Runnable 
{
	final MainActivity activity;
	ShowMeldMenuTask(MainActivity a) { activity = a; }
	public void run() 
	{
		activity.meldMenu.showAt(activity.daraImage);
	}
}
