/*
 * Runs the activity's playComputerTurn when this Runnable executes.
 */
package com.garravo.online;

class RefreshThreeTask implements Runnable 
{
	final MainActivity activity;
	RefreshThreeTask(MainActivity a) { activity = a; }
	public void run() 
	{
		activity.playComputerTurn();
	}
}
