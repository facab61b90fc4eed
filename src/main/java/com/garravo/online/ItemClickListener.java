/*
 * Handles a tap on one menu item: it reports the item's position and id to the menu's listener if
 * one is set. It then sets actionSelected and dismisses the menu, unless that item reports
 * isSelected.
 */
package com.garravo.online;

import android.view.View;

//listener for item click
class ItemClickListener implements View.OnClickListener {
	final int position;
	final int actionId; 
	final ActionMenu popup; 
	
	ItemClickListener(ActionMenu menu, int _pos, int _actionId) {  		
		popup       = menu;
		position	= _pos;
		actionId 	= _actionId;
	}
		
	@Override
	public void onClick(View v) {
		if(popup.itemSelectedListener != null){
			popup.itemSelectedListener.onItemSelected(popup, position, actionId);
		}
		
			if(!popup.getItem(position).isSelected()){
				popup.actionSelected = true;
				popup.dismiss();
			}
		
	}
}
