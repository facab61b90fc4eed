/*
 * Applies a selection whose position indexes meldMenu, for hand list handCardsA. Values 0, 1 and 2
 * play the handCardsA card at that index: its move is animated, the previous top card goes into
 * playedHistory, the new card becomes currentCard and topCard, and its button leaves handLayout. A
 * draw of pendingDraw plus 2 cards is then picked into shownCardsA and shownCardsB, and
 * opponentHoldings settles the turn. Value 3 deals the pending cards and hands the turn over, and
 * both paths finish with updateTurnView.
 */
package com.garravo.online;

import android.graphics.Color;
import android.util.Log;
import android.widget.ImageButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class PlayerCardChoiceA implements CardChoiceListener {
    PlayerCardChoiceA(OnlineMain main) {
        this.main = main;
    }
    /**
     * Shared game activity; every card list, view and turn flag this listener touches lives on it.
     */
    final OnlineMain main;
    @Override
    public void onItemSelected(ActionMenu actionMenu, int position, int value) {
        this.main.meldMenu.getItem(position);
        this.main.refreshUi();
        // topCardView is repainted from topCard before the play changes it, so it shows the card
        // that was on top when the selection was made.
        int resId = this.main.getResources().getIdentifier("card" + this.main.topCard, "drawable", this.main.getPackageName());
        this.main.topCardView.setImageResource(resId);
        // Value 3 goes to the draw branch at the end; values 0 to 2 select a handCardsA index.
        if (value != 3) {
            if (value == 0) {
                // handCardsA must hold more than the chosen index, or get throws
                // IndexOutOfBoundsException.
                final ImageButton button = this.main.handCardsA.get(0);
                if (Entry.soundEnabled) {
                    this.main.cardSoundPool.play(this.main.cardSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                }
                int[] cardLoc = new int[2];
                // Both positions are read while the button is still in handLayout; it is removed a
                // few lines below.
                button.getLocationInWindow(cardLoc);
                int[] targetLoc = new int[2];
                this.main.lastCardView.getLocationInWindow(targetLoc);
                OnlineMain game = this.main;
                game.animateCardMove(cardLoc, targetLoc, game.lastCardView, true);
                // After a type pick, currentCard holds a value ending in 6 from TypeChoiceHandler
                // while topCard keeps the card last played, so topCard is recorded: topCard 23
                // with currentCard 16 puts 23 into playedHistory.
                if (this.main.currentCard % 10 == 6) {
                    this.main.playedHistory.add(Integer.valueOf(this.main.topCard));
                } else {
                    this.main.playedHistory.add(Integer.valueOf(this.main.currentCard));
                }
                Log.e("Carta Hez2", "nwamr+:" + this.main.playedHistory.size());
                // These lines overwrite currentCard and topCard with the new card's Integer tag,
                // so the history entry above must be written first.
                this.main.currentCard = (Integer) this.main.handCardsA.get(0).getTag();
                this.main.topCard = (Integer) this.main.handCardsA.get(0).getTag();
                int i = this.main.currentCard;
                this.main.lastCardView.setImageResource(this.main.getResources().getIdentifier("card" + i, "drawable", this.main.getPackageName()));
                // The view and the list entry are dropped together so handCardsA stays in step
                // with handLayout; remove(Object) takes out this exact button.
                this.main.handLayout.removeView(this.main.handCardsA.get(0));
                this.main.handCardsA.remove(this.main.handCardsA.get(0));
                int typeResId = this.main.getResources().getIdentifier("type_" + this.main.currentCard / 10, "drawable", this.main.getPackageName());
                this.main.typeView.setImageResource(typeResId);
            } else if (value == 1) {
                final ImageButton button = this.main.handCardsA.get(1);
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
                this.main.currentCard = (Integer) this.main.handCardsA.get(1).getTag();
                this.main.topCard = (Integer) this.main.handCardsA.get(1).getTag();
                int cardId = this.main.currentCard;
                this.main.lastCardView.setImageResource(this.main.getResources().getIdentifier("card" + cardId, "drawable", this.main.getPackageName()));
                this.main.handLayout.removeView(this.main.handCardsA.get(1));
                this.main.handCardsA.remove(this.main.handCardsA.get(1));
                int typeResId2 = this.main.getResources().getIdentifier("type_" + this.main.currentCard / 10, "drawable", this.main.getPackageName());
                this.main.typeView.setImageResource(typeResId2);
            } else if (value == 2) {
                final ImageButton button = this.main.handCardsA.get(2);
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
                this.main.currentCard = (Integer) this.main.handCardsA.get(2).getTag();
                this.main.topCard = (Integer) this.main.handCardsA.get(2).getTag();
                int j = this.main.currentCard;
                this.main.lastCardView.setImageResource(this.main.getResources().getIdentifier("card" + j, "drawable", this.main.getPackageName()));
                this.main.handLayout.removeView(this.main.handCardsA.get(2));
                this.main.handCardsA.remove(this.main.handCardsA.get(2));
                int typeResId3 = this.main.getResources().getIdentifier("type_" + this.main.currentCard / 10, "drawable", this.main.getPackageName());
                this.main.typeView.setImageResource(typeResId3);
            }
            OnlineMain game = this.main;
            // The hand holds one card fewer after any of the three plays.
            game.handCountA--;
            this.main.lastCard = this.main.currentCard;
            this.main.lastCardType = this.main.currentCard;
            // The button is already removed: an empty hand ends the round.
            if (this.main.handLayout.getChildCount() == 0) {
                // roundStage is set to 1, but the draw and turn steps below still run.
                this.main.roundStage = 1;
            }
            List<Integer> deck = new ArrayList();
            // Example: pendingDraw 3 gives drawTotal 5; clearing pendingDraw keeps the same count
            // from being added again on the next play.
            this.main.drawTotal = this.main.pendingDraw + 2;
            this.main.pendingDraw = 0;
            // refill the draw pile from the played cards when it runs low
            if (this.main.drawPile.size() <= this.main.drawTotal) {
                // The pile is replaced, not topped up: its remaining cards are dropped and all of
                // playedHistory is copied in. With drawTotal 2, a pile of 2 cards already triggers
                // this.
                this.main.drawPile.clear();
                this.main.drawPile.addAll(this.main.playedHistory);
            }
            deck.clear();
            deck.addAll(this.main.drawPile);
            // Only the copy is shuffled; drawPile keeps its order and size, since nothing is
            // removed from it here.
            Collections.shuffle(deck);
            this.main.shownCardsA.clear();
            this.main.shownCardsB.clear();
            for (int i2 = 0; i2 < this.main.drawTotal; i2++) {
                // Both lists get the same first drawTotal cards of the shuffled copy, which must
                // hold at least drawTotal cards or get throws.
                this.main.shownCardsA.add(i2, deck.get(i2));
                this.main.shownCardsB.add(i2, deck.get(i2));
            }
            Log.e("Carta Hez2", " 1885 diali size: " + this.main.shownCardsA.size());
            // A nonzero tens digit in opponentHoldings passes the turn to the opponent; otherwise this
            // side takes the cards and keeps the turn.
            if (this.main.opponentHoldings / 10 != 0) {
                // Example: opponentHoldings 12 gives 12 / 10 = 1, so the opponent moves; 7 gives
                // 0, so takeCards runs below.
                Log.e("Carta Hez2", "1855 ch7al_3tito_mn_dos" + this.main.drawTotal);
                this.main.playerTurn = false;
                // The yellow label marks whose turn it is.
                this.main.playerLabel.setTextColor(Color.BLACK);
                this.main.opponentLabel.setTextColor(Color.YELLOW);
            } else {
                Log.e("Carta Hez2", "1862 ch7al_3tito_mn_dos" + this.main.drawTotal);
                this.main.takeCards(this.main.drawTotal);
                this.main.playerTurn = true;
                this.main.playerLabel.setTextColor(Color.YELLOW);
                this.main.opponentLabel.setTextColor(Color.BLACK);
            }
        } else {
            // Draw choice: pendingDraw cards go to dealCards, the count is cleared, and the turn
            // passes to the opponent.
            int dealCount = this.main.pendingDraw;
            this.main.dealCards(dealCount);
            this.main.pendingDraw = 0;
            this.main.playerTurn = false;
            this.main.playerLabel.setTextColor(Color.BLACK);
            this.main.opponentLabel.setTextColor(Color.YELLOW);
            // skipCount is 2 here, while the pass choice in PlayerCardChoiceB sets 1.
            this.main.skipCount = 2;
        }
        // Runs on both branches so the turn display reflects the playerTurn just set.
        this.main.updateTurnView();
    }
}
