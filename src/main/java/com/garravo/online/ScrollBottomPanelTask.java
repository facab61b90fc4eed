/*
 * Scrolls scrollView1 all the way to its right edge when run, using fullScroll with FOCUS_RIGHT.
 */
package com.garravo.online;

import android.widget.ScrollView;

class ScrollBottomPanelTask implements Runnable 
{
	final MainActivity activity;
	ScrollBottomPanelTask(MainActivity a) { activity = a; }
	public void run() 
	{
		activity.scrollView1.fullScroll(ScrollView.FOCUS_RIGHT);
	}
}
