package com.garravo.online;

import android.os.Handler;

class TypeChoiceListener2 implements CardChoiceListener {
	
	// Reacts to selection of Type in the Type selection menu (fresh Type image)
	
	final MainActivity activity;
	
	TypeChoiceListener2(MainActivity a){
		activity = a;
	}

	@Override
	public void onItemSelected(ActionMenu menu, int position, int value) {
		activity.typeMenu.getItem(position);
		activity.restoreBoard();
		// Each Type value sets topCardValue to value*10+6, e.g. 2 gives 26, so topCardValue/10 recovers the
		// Type and %10 == 6 marks a Type chosen through this menu rather than a played card.
		if(value == 0){
			activity.typeImage.setImageResource(activity.getResources().
					getIdentifier("type_0", "drawable", activity.getPackageName()));
			activity.topCardValue = 6;
		}
		else if(value == 1){
			activity.typeImage.setImageResource(activity.getResources().
					getIdentifier("type_1", "drawable", activity.getPackageName()));
			activity.topCardValue = 16;
		}
		else if(value == 2){
			activity.typeImage.setImageResource(activity.getResources().
					getIdentifier("type_2", "drawable", activity.getPackageName()));
			activity.topCardValue = 26;
		}
		else if(value == 3){
			activity.typeImage.setImageResource(activity.getResources().
					getIdentifier("type_3", "drawable", activity.getPackageName()));
			activity.topCardValue = 36;
		}	
			
		// Turn processing waits 1200 ms so the Type image change is seen first; touch is
		// re-enabled at once and does not wait for it.
		new Handler().postDelayed(new ResetBoardDelayedTask(this), 1200);
			
		activity.canPlay = 1;
		activity.turnEnded = 0;					
	}
}
