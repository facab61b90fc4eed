/*
 * Removes the activity's pendingButton from twoLayout when run.
 */
package com.garravo.online;

class RemoveViewTask implements Runnable 
{
	final MainActivity activity;
	RemoveViewTask(MainActivity a) { activity = a; }
	public void run() 
	{
		activity.twoLayout.removeView(activity.pendingButton);
	}
}
