package com.garravo.online;

/**
 * Listener for item click
 *
 */
public interface CardChoiceListener {
	/**
	 * pos is the item's insertion index; actionId comes from its getItemId.
	 */
	void onItemSelected(ActionMenu source, int pos, int actionId);
}
