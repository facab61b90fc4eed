/*
 * Runs the activity's playComputerTurn when this Runnable executes.
 */
package com.garravo.online;

class RefreshTask implements Runnable 
{
	final MainActivity activity;
	RefreshTask(MainActivity a) { activity = a; }
	public void run() 
	{
		activity.playComputerTurn();
	}
}
