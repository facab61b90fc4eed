/*
 * Opens discardMenu beside daraImage through showAt.
 */
package com.garravo.online;

class ShowDiscardMenuTask implements Runnable 
{
	final MainActivity activity;
	ShowDiscardMenuTask(MainActivity a) { activity = a; }
	public void run() 
	{
		activity.discardMenu.showAt(activity.daraImage);
	}
}
