package com.garravo.online;

/**
 * Listener for window dismiss
 */
public interface ActionListener {
	/**
	 * Called only when the menu closes without an item being picked.
	 */
	void onDismissed();
}
