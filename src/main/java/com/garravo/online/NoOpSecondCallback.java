package com.garravo.online;

class NoOpSecondCallback implements ActionListener{
	
	final MainActivity2 activity;
	
	NoOpSecondCallback(MainActivity2 a){
		this.activity = a;
	}

	@Override
	public void onAction() {
	}
}
