package com.garravo.online;

class NoOpCallback3 implements ActionListener{
	
	final MainActivity2 activity;
	
	NoOpCallback3(MainActivity2 a){
		this.activity = a;
	}
	
	@Override
	public void onAction() {
	}
}
