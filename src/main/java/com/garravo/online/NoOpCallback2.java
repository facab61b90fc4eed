package com.garravo.online;

class NoOpCallback2 implements ActionListener{
	
	final MainActivity2 activity;
	
	NoOpCallback2(MainActivity2 a){
		this.activity = a;
	}
	@Override
	public void onAction() {
	}
}
