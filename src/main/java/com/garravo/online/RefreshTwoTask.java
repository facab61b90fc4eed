/*
 * Runs the activity's playComputerTurn when this Runnable executes.
 */
package com.garravo.online;

class RefreshTwoTask implements Runnable 
{
	final MainActivity activity;
	RefreshTwoTask(MainActivity a) { activity = a; }
	public void run() 
	{
		activity.playComputerTurn();
	}
}
