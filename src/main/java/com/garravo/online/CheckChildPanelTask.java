package com.garravo.online;

class CheckChildPanelTask implements Runnable 
{
	final MainActivity activity;
	CheckChildPanelTask(MainActivity a) { activity = a; }
	public void run() 
	{
		// discardMenu opens only when twoLayout does not hold exactly one child.
		if (activity.twoLayout.getChildCount() != 1)
		{
			activity.discardMenu.showAt(activity.daraImage);
		}
	}
}
