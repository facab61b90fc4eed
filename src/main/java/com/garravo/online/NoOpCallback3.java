/*
 * ActionListener that ignores dismissal; it only stores the MainActivity it receives.
 */
package com.garravo.online;

class NoOpCallback3 implements ActionListener{
	
	final MainActivity activity;
	
	NoOpCallback3(MainActivity a){
		this.activity = a;
	}
	
	@Override
	public void onDismissed() {
	}
}
