/*
 * ActionListener whose onDismissed callback does nothing; it keeps the given MainActivity.
 */
package com.garravo.online;

class NoOpCallback2 implements ActionListener{
	
	final MainActivity activity;
	
	NoOpCallback2(MainActivity a){
		this.activity = a;
	}
	@Override
	public void onDismissed() {
	}
}
