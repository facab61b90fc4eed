/*
 * ActionListener with an empty onDismissed; the constructor just records the MainActivity.
 */
package com.garravo.online;

class NoOpSecondCallback implements ActionListener{
	
	final MainActivity activity;
	
	NoOpSecondCallback(MainActivity a){
		this.activity = a;
	}

	@Override
	public void onDismissed() {
	}
}
