/*
 * Applies the player's pick from typeMenu. itemIds 0 to 3 set the type image and a top card value
 * of 6, 16, 26 or 36, while any other id keeps the current value. Play then passes to the phone
 * after 1.2 s through DelayedNextTurnRunnable.
 */
package com.garravo.online;

import android.os.Handler;

/**
 * Listener to determine which color shape was selected and default top card
 */
class TypeChoiceListener implements CardChoiceListener {
    final MainActivity activity;

    TypeChoiceListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(ActionMenu menu, int index, int itemId) {
        activity.typeMenu.getItem(index);

        activity.restoreBoard();

        final int newTopCard;
        // Each value's tens digit equals the itemId, so the type image that CardClickListener and
        // CardRestoreRunnable derive from topCardValue / 10 agrees: 26 / 10 = 2. Every value ends
        // in 6, so CardClickListener files topCardRaw instead when the next card covers it.
        if (itemId == 0) {
            activity.typeImage.setImageResource(
                activity.getResources().getIdentifier("type_0", "drawable", activity.getPackageName()));
            newTopCard = 6;
        } else if (itemId == 1) {
            activity.typeImage.setImageResource(
                activity.getResources().getIdentifier("type_1", "drawable", activity.getPackageName()));
            newTopCard = 16;
        } else if (itemId == 2) {
            activity.typeImage.setImageResource(
                activity.getResources().getIdentifier("type_2", "drawable", activity.getPackageName()));
            newTopCard = 26;
        } else if (itemId == 3) {
            activity.typeImage.setImageResource(
                activity.getResources().getIdentifier("type_3", "drawable", activity.getPackageName()));
            newTopCard = 36;
        } else {
            newTopCard = activity.topCardValue;
        }
        activity.topCardValue = newTopCard;

        new Handler().postDelayed(new DelayedNextTurnRunnable(this), 1200);
        // Both flags are set at once, before the delayed phone turn runs.
        activity.canPlay = 1;
        activity.turnEnded = 0;
    }
}
