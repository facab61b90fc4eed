/*
 * Handles the player's choice from a card popup menu. Choices 0 to 2 move that button from
 * zeroMeldCards onto the top card: the old top goes to discardPile, topCardValue and topCardRaw
 * take the button's tag, and the button leaves oneLayout. An empty oneLayout ends the match as a
 * win. Otherwise, if zeroCount is above zero, the phone answers with the first of zeroCards, and
 * CardRestoreRunnable finishes the visuals of that answer. The turn then goes on through
 * NextTurnRunnable, or through a rebuilt discardMenu shown by DeckRefillRunnable.
 */
package com.garravo.online;

import android.os.Handler;
import android.widget.ImageButton;

/**
 * Listener for a card chosen from the card popup menu.
 */
class CardClickListener implements CardChoiceListener {
    /**
     * Shared with the runnables this listener posts, which read and change the same activity state
     * through it.
     */
    final MainActivity activity;

    CardClickListener(MainActivity activity) { this.activity = activity; }

    @Override
    public void onItemSelected(ActionMenu menu, int slot, int returnIndex) {
        final ImageButton picked;
        activity.discardMenu.getItem(slot);
        activity.restoreBoard();
        // Drawn from topCardRaw before any branch replaces it, so the back image shows the card
        // that was on top when the menu closed.
        activity.daraBackImage.setImageResource(
            activity.getResources().getIdentifier("card" + activity.topCardRaw, "drawable", activity.getPackageName()));

        // Index 3 lets the 0 pass: the player is skipped and the phone plays after 1.2 s.
        if (returnIndex == 3) {
            new Handler().postDelayed(new NextTurnRunnable(this), 1200);
            return;
        }

        if (returnIndex == 0) {
            // Branches 0, 1 and 2 differ only in the position of zeroMeldCards they take, so a
            // change to one must be made in all three.
            picked = activity.zeroMeldCards.get(0);
            if (Entry.soundEnabled) {
                activity.playSoundPool.play(activity.playSoundId, 1, 1, 0, 0, 1);
            }
            // The window coordinates of the button and of daraImage give the start and end points
            // of the animated move.
            int[] from = new int[2];
            picked.getLocationInWindow(from);
            int[] to = new int[2];
            activity.daraImage.getLocationInWindow(to);
            activity.animateCardMove(from, to, activity.daraImage, true);
            // A top card whose value ends in 6 is filed by its raw value instead. For example,
            // topCardValue 36 gives 36 % 10 = 6, so topCardRaw goes on the pile, while 23 gives 3,
            // so 23 itself goes.
            if (activity.topCardValue % 10 == 6) {
                activity.discardPile.add(new Integer(activity.topCardRaw));
            } else {
                activity.discardPile.add(new Integer(activity.topCardValue));
            }
            activity.topCardValue = (Integer) activity.zeroMeldCards.get(0).getTag();
            activity.topCardRaw = (Integer) activity.zeroMeldCards.get(0).getTag();
            activity.daraImage.setImageResource(
                activity.getResources().getIdentifier("card" + activity.topCardValue, "drawable", activity.getPackageName()));
            activity.oneLayout.removeView(activity.zeroMeldCards.get(0));
            activity.zeroMeldCards.remove(activity.zeroMeldCards.get(0));
            // The type image comes from the tens digit: topCardValue 23 gives 23 / 10 = 2, which
            // selects drawable type_2.
            activity.typeImage.setImageResource(
                activity.getResources().getIdentifier("type_" + activity.topCardValue / 10, "drawable", activity.getPackageName()));

        } else if (returnIndex == 1) {
            picked = activity.zeroMeldCards.get(1);
            if (Entry.soundEnabled) {
                activity.playSoundPool.play(activity.playSoundId, 1, 1, 0, 0, 1);
            }
            int[] from = new int[2];
            picked.getLocationInWindow(from);
            int[] to = new int[2];
            activity.daraImage.getLocationInWindow(to);
            activity.animateCardMove(from, to, activity.daraImage, true);
            if (activity.topCardValue % 10 == 6) {
                activity.discardPile.add(new Integer(activity.topCardRaw));
            } else {
                activity.discardPile.add(new Integer(activity.topCardValue));
            }
            activity.topCardValue = (Integer) activity.zeroMeldCards.get(1).getTag();
            activity.topCardRaw = (Integer) activity.zeroMeldCards.get(1).getTag();
            activity.daraImage.setImageResource(
                activity.getResources().getIdentifier("card" + activity.topCardValue, "drawable", activity.getPackageName()));
            activity.oneLayout.removeView(activity.zeroMeldCards.get(1));
            activity.zeroMeldCards.remove(activity.zeroMeldCards.get(1));
            activity.typeImage.setImageResource(
                activity.getResources().getIdentifier("type_" + activity.topCardValue / 10, "drawable", activity.getPackageName()));

        } else if (returnIndex == 2) {
            picked = activity.zeroMeldCards.get(2);
            if (Entry.soundEnabled) {
                activity.playSoundPool.play(activity.playSoundId, 1, 1, 0, 0, 1);
            }
            int[] from = new int[2];
            picked.getLocationInWindow(from);
            int[] to = new int[2];
            activity.daraImage.getLocationInWindow(to);
            activity.animateCardMove(from, to, activity.daraImage, true);
            if (activity.topCardValue % 10 == 6) {
                activity.discardPile.add(new Integer(activity.topCardRaw));
            } else {
                activity.discardPile.add(new Integer(activity.topCardValue));
            }
            activity.topCardValue = (Integer) activity.zeroMeldCards.get(2).getTag();
            activity.topCardRaw = (Integer) activity.zeroMeldCards.get(2).getTag();
            activity.daraImage.setImageResource(
                activity.getResources().getIdentifier("card" + activity.topCardValue, "drawable", activity.getPackageName()));
            activity.oneLayout.removeView(activity.zeroMeldCards.get(2));
            activity.zeroMeldCards.remove(activity.zeroMeldCards.get(2));
            activity.typeImage.setImageResource(
                activity.getResources().getIdentifier("type_" + activity.topCardValue / 10, "drawable", activity.getPackageName()));
        }

        // The picked button is removed at once, so no child left means the hand is empty.
        if (activity.oneLayout.getChildCount() == 0) {
            activity.turnEnded = 1;
            Entry.sessionWins++;
            activity.nameText.setText(Entry.sessionLosses + "--:--" + Entry.sessionWins + " " + activity.playerName);
            activity.showResultDialog("You Win!!", "makhlitilya mangol , brabo brabo brabo");
            activity.playResultSound(true);
            return;
        }

        // Counted down once per player play, whether or not the phone answers; below it decides
        // between handing over the turn and offering discardMenu again.
        activity.zeroDiscardCount--;
        // With zeroCount at 0 nothing below runs: no phone card is played, and no next turn or
        // menu is posted.
        if (activity.zeroCount == 0) {
            return;
        }
        activity.zeroCount--;
        ImageButton cardButton = activity.zeroCards.getFirst();
        if (activity.topCardValue % 10 == 6) {
            activity.discardPile.add(new Integer(activity.topCardRaw));
        } else {
            activity.discardPile.add(new Integer(activity.topCardValue));
        }
        // Only topCardValue changes now. topCardRaw keeps the previous card until
        // CardRestoreRunnable runs 600 ms later, because that runnable first draws daraBackImage
        // from the old raw value.
        activity.topCardValue = (Integer) cardButton.getTag();
        new Handler().postDelayed(new CardRestoreRunnable(this, cardButton), 600);
        // The button leaves twoLayout, phoneCards and zeroCards at once, before the delayed
        // runnable fires, so the lose check below already sees the smaller hand.
        activity.twoLayout.removeView(cardButton);
        activity.phoneCards.remove(cardButton);
        activity.zeroCards.remove(cardButton);
        if (activity.twoLayout.getChildCount() == 0) {
            activity.playResultSound(false);
            Entry.sessionLosses++;
            activity.nameText.setText(Entry.sessionLosses + "--:--" + Entry.sessionWins + " " + activity.playerName);
            activity.showResultDialog("You Lose!! ", "sga3 wtoul 3mrk ghatb9a sga3");
            return;
        }
        // When zeroDiscardCount has reached 0, the phone's turn follows after 1.2 s; otherwise
        // discardMenu is rebuilt and shown again after 0.9 s.
        if (activity.zeroDiscardCount == 0) {
            new Handler().postDelayed(new NextTurnRunnable(this), 1200);
            activity.canPlay = 1;
            return;
        }
        activity.buildDiscardMenu();
        new Handler().postDelayed(new DeckRefillRunnable(this), 900);
    }
}
