/*
 * Runs the activity's playComputerTurn when this Runnable executes.
 */
package com.garravo.online;

class RefreshFourTask implements Runnable 
{
	final MainActivity activity;
	RefreshFourTask(MainActivity a) { activity = a; }
	public void run() 
	{
		activity.playComputerTurn();
	}
}
