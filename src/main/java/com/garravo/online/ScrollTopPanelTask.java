/*
 * Scrolls scrollView2 all the way to its right edge when run, using fullScroll with FOCUS_RIGHT.
 */
package com.garravo.online;

import android.widget.ScrollView;

class ScrollTopPanelTask implements Runnable 
{
	final MainActivity activity;
	ScrollTopPanelTask(MainActivity a) { activity = a; }
	public void run() 
	{
		activity.scrollView2.fullScroll(ScrollView.FOCUS_RIGHT);
	}
}
