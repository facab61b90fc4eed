package com.garravo.online;

class CheckChildPanelTask implements Runnable 
{
	final MainActivity activity;
	CheckChildPanelTask(MainActivity a) { activity = a; }
	public void run() 
	{
		// discardMenu opens only while twoLayout still holds a card.
		if (activity.twoLayout.getChildCount() != 0)
		{
			activity.discardMenu.showAt(activity.daraImage);
		}
	}
}
