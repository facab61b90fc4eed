/*
 * Applies a selection whose position indexes discardMenu, for hand list handCardsB. Value 3 plays
 * nothing and passes the turn with skipCount 1. Values 0, 1 and 2 play the handCardsB card at that
 * index the way PlayerCardChoiceA does: the move is animated, the previous top card goes into
 * playedHistory, currentCard and topCard are replaced, and the button is removed from handLayout.
 * No draw follows; the turn is settled from the ones digit of opponentHoldings, or roundStage
 * becomes 1 once handLayout is empty.
 */
package com.garravo.online;

import android.graphics.Color;
import android.util.Log;
import android.widget.ImageButton;

class PlayerCardChoiceB implements CardChoiceListener {
    PlayerCardChoiceB(OnlineMain main) {
        this.main = main;
    }

    /**
     * Shared game activity holding the hand lists, views and turn state changed here.
     */
    final OnlineMain main;

    @Override
    public void onItemSelected(ActionMenu actionMenu, int position, int value) {
        this.main.discardMenu.getItem(position);
        this.main.refreshUi();
        // Shows topCard as it was before this selection changes it.
        int resId = this.main.getResources().getIdentifier("card" + this.main.topCard, "drawable", this.main.getPackageName());
        this.main.topCardView.setImageResource(resId);
        // Value 3 is the pass choice: no card leaves the hand and pendingDraw is left as it is.
        if (value == 3) {
            this.main.playerTurn = false;
            this.main.playerLabel.setTextColor(Color.BLACK);
            this.main.opponentLabel.setTextColor(Color.YELLOW);
            // skipCount is 1 here, against 2 for the draw choice in PlayerCardChoiceA.
            this.main.skipCount = 1;
        } else {
            if (value == 0) {
                // handCardsB must hold more than the chosen index, or get throws
                // IndexOutOfBoundsException.
                final ImageButton button = this.main.handCardsB.get(0);
                if (Entry.soundEnabled) {
                    this.main.cardSoundPool.play(this.main.cardSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                }
                int[] cardLoc = new int[2];
                // Positions are read while the button is still a child of handLayout; it is
                // removed further down.
                button.getLocationInWindow(cardLoc);
                int[] targetLoc = new int[2];
                this.main.lastCardView.getLocationInWindow(targetLoc);
                OnlineMain game = this.main;
                // The animation runs from the hand card's position to lastCardView, with flag
                // true.
                game.animateCardMove(cardLoc, targetLoc, game.lastCardView, true);
                // A currentCard ending in 6 is recorded as topCard instead: currentCard 36 with
                // topCard 14 puts 14 into playedHistory.
                if (this.main.currentCard % 10 == 6) {
                    this.main.playedHistory.add(Integer.valueOf(this.main.topCard));
                } else {
                    this.main.playedHistory.add(Integer.valueOf(this.main.currentCard));
                }
                Log.e("Carta Hez2", "nwamr+:" + this.main.playedHistory.size());
                // History is written before these lines replace currentCard and topCard with the
                // new card's Integer tag.
                this.main.currentCard = (Integer) this.main.handCardsB.get(0).getTag();
                this.main.topCard = (Integer) this.main.handCardsB.get(0).getTag();
                int i = this.main.currentCard;
                this.main.lastCardView.setImageResource(this.main.getResources().getIdentifier("card" + i, "drawable", this.main.getPackageName()));
                this.main.handLayout.removeView(this.main.handCardsB.get(0));
                // Removing the view and the list entry together keeps handCardsB matching
                // handLayout.
                this.main.handCardsB.remove(this.main.handCardsB.get(0));
                // currentCard / 10 picks the type image, so 14 loads type_1.
                int typeResId = this.main.getResources().getIdentifier("type_" + this.main.currentCard / 10, "drawable", this.main.getPackageName());
                this.main.typeView.setImageResource(typeResId);
            } else if (value == 1) {
                // Indexes 1 and 2 repeat the index 0 steps on their own handCardsB entry.
                final ImageButton button = this.main.handCardsB.get(1);
                if (Entry.soundEnabled) {
                    this.main.cardSoundPool.play(this.main.cardSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                }
                int[] cardLoc = new int[2];
                button.getLocationInWindow(cardLoc);
                int[] targetLoc = new int[2];
                this.main.lastCardView.getLocationInWindow(targetLoc);
                OnlineMain game = this.main;
                game.animateCardMove(cardLoc, targetLoc, game.lastCardView, true);
                if (this.main.currentCard % 10 == 6) {
                    this.main.playedHistory.add(Integer.valueOf(this.main.topCard));
                } else {
                    this.main.playedHistory.add(Integer.valueOf(this.main.currentCard));
                }
                Log.e("Carta Hez2", "nwamr+:" + this.main.playedHistory.size());
                this.main.currentCard = (Integer) this.main.handCardsB.get(1).getTag();
                this.main.topCard = (Integer) this.main.handCardsB.get(1).getTag();
                int j = this.main.currentCard;
                this.main.lastCardView.setImageResource(this.main.getResources().getIdentifier("card" + j, "drawable", this.main.getPackageName()));
                this.main.handLayout.removeView(this.main.handCardsB.get(1));
                this.main.handCardsB.remove(this.main.handCardsB.get(1));
                int typeResId3 = this.main.getResources().getIdentifier("type_" + this.main.currentCard / 10, "drawable", this.main.getPackageName());
                this.main.typeView.setImageResource(typeResId3);
            } else if (value == 2) {
                final ImageButton button = this.main.handCardsB.get(2);
                if (Entry.soundEnabled) {
                    this.main.cardSoundPool.play(this.main.cardSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                }
                int[] cardLoc = new int[2];
                button.getLocationInWindow(cardLoc);
                int[] targetLoc = new int[2];
                this.main.lastCardView.getLocationInWindow(targetLoc);
                OnlineMain game = this.main;
                game.animateCardMove(cardLoc, targetLoc, game.lastCardView, true);
                if (this.main.currentCard % 10 == 6) {
                    this.main.playedHistory.add(Integer.valueOf(this.main.topCard));
                } else {
                    this.main.playedHistory.add(Integer.valueOf(this.main.currentCard));
                }
                Log.e("Carta Hez2", "nwamr+:" + this.main.playedHistory.size());
                this.main.currentCard = (Integer) this.main.handCardsB.get(2).getTag();
                this.main.topCard = (Integer) this.main.handCardsB.get(2).getTag();
                int cardId = this.main.currentCard;
                this.main.lastCardView.setImageResource(this.main.getResources().getIdentifier("card" + cardId, "drawable", this.main.getPackageName()));
                this.main.handLayout.removeView(this.main.handCardsB.get(2));
                this.main.handCardsB.remove(this.main.handCardsB.get(2));
                int typeResId2 = this.main.getResources().getIdentifier("type_" + this.main.currentCard / 10, "drawable", this.main.getPackageName());
                this.main.typeView.setImageResource(typeResId2);
            }
            // The played card is sent in both cases. With no view left in handLayout (the button
            // is already removed), the round ends instead of the turn moving on.
            this.main.lastCard = this.main.currentCard;
            this.main.lastCardType = this.main.currentCard;
            if (this.main.handLayout.getChildCount() != 0) {
                OnlineMain game = this.main;
                // handCountB drops only on this branch, while cards remain in handLayout.
                game.handCountB--;
                // Here the ones digit of opponentHoldings decides the turn, unlike choice A, which uses
                // the tens digit.
                if (this.main.opponentHoldings % 10 == 0) {
                    // Example: opponentHoldings 30 gives 30 % 10 = 0 and keeps the turn here; 31
                    // gives 1 and passes it to the opponent.
                    this.main.playerTurn = true;
                    this.main.playerLabel.setTextColor(Color.YELLOW);
                    this.main.opponentLabel.setTextColor(Color.BLACK);
                } else {
                    this.main.playerTurn = false;
                    this.main.playerLabel.setTextColor(Color.BLACK);
                    this.main.opponentLabel.setTextColor(Color.YELLOW);
                }
            } else {
                // The session score is counted once, by finishRound through WinTask.
                this.main.roundStage = 1;
            }
        }
        // Runs on every path, including the round-ending one.
        this.main.updateTurnView();
    }
}
