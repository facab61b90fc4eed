/*
 * Reacts to a menu choice by index: 3 draws cards into oneLayout, while 0 to 2 play that entry of
 * oneMeldCards onto the pile at daraImage. After a play, the computer answers with the first card
 * of oneCards when oneCount is non-zero, then either forces another choice, ends the game or makes
 * the player draw; with no such card the computer draws into twoLayout instead. All state lives in
 * MainActivity fields, and the delayed Runnables posted here reveal cards, scroll rows and flip
 * the pile, and the last one reopens canPlay, in some paths after playComputerTurn.
 */
package com.garravo.online;

import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;

class CardTurnListener implements CardChoiceListener{

    CardTurnListener(MainActivity activity){
        this.activity = activity;
    }
    final MainActivity activity;
    /**
     * Only index decides the branch; menu is not read and position only feeds getItem. Indexes 0
     * to 2 require oneMeldCards to hold more entries than index, otherwise get fails.
     */
    @Override
    public void onItemSelected(ActionMenu menu, int position, int index) {
        /**Metta card-kk trest (2)**/
        activity.meldMenu.getItem(position);
        // restoreBoard runs on every choice; the answer path below calls dimBoard again when the
        // player still holds cards ending in 1.
        activity.restoreBoard();
        // Shows the current topCardRaw behind the pile before any branch changes it.
        activity.daraBackImage.setImageResource(activity.getResources().getIdentifier("card" + activity.topCardRaw, "drawable", activity.getPackageName()));
        // Index 3 draws playerDrawCount cards into oneLayout, each revealed 400 ms after the previous
        // one.
        if (index == 3/**tablet meld chyth**/){
            // Each pass posts its own ScrollDownTaskC at 300 ms, so the row scrolls once per card,
            // all before the first reveal at 400 ms.
            for (int i =0 ; i < activity.playerDrawCount;i++) {

                //Draw more cards until 2 ee matchta*
                if (activity.deck.isEmpty()) {
                    // The discard pile is copied, not emptied; the removal from discardPile after
                    // each draw takes the drawn value out of both lists, one occurrence from each.
                    activity.deck.addAll(activity.discardPile);
                }
                activity.currentCard = activity.deck.get(activity.random.nextInt(activity.deck.size()));
                /**Create Card**/
                final ImageButton nwu = activity.createCardButton(activity.oneLayout,activity.currentCard);
                // The new button starts invisible; CardRevealTask makes it visible when its delay
                // elapses.
                nwu.setVisibility(View.INVISIBLE);
                // Cards are sorted by the units digit: 41 ends in 1 and joins oneMeldCards, 30
                // ends in 0 and joins zeroMeldCards, and others join neither.
                if (activity.currentCard % 10 == 1) {
                    activity.oneMeldCount++;
                    activity.oneMeldCards.add(nwu);
                }
                if (activity.currentCard % 10 == 0) {
                    activity.zeroDiscardCount++;
                    activity.zeroMeldCards.add(nwu);

                }

                final Handler handler1 = new Handler();
                handler1.postDelayed(new ScrollDownTaskC(this), 300);
                handler1.postDelayed(new CardRevealTask(this,nwu),(i*400 ) + 400 );

                // Boxing selects remove(Object), which deletes the first entry equal to the card;
                // a bare int would call remove by index instead.
                activity.deck.remove(new Integer(activity.currentCard));
                activity.discardPile.remove(new Integer(activity.currentCard));
            }

            /**itna themya**/
            // The delay is taken before playerDrawCount goes back to 2, so the turn ends 400 ms after
            // the last card shows, for example 2800 ms for six cards.
            new Handler().postDelayed(new TurnEndTaskA(this), (activity.playerDrawCount - 1) * 400 + 800);
            // The next index-3 choice draws two cards again unless the answer path below raises
            // the count to six.
            activity.playerDrawCount = 2;
        }else {
            if (index == 0){
                // Indexes 0, 1 and 2 run the same steps on that entry of oneMeldCards.
                ImageButton pickedOne = (ImageButton) activity.oneMeldCards.get(0) ;

                if (Entry.soundEnabled){
                    activity.playSoundPool.play(activity.playSoundId, 1f, 1f, 0, 0, 1);
                }
                /**animate**/
                int[] start9 = new int[2];
                pickedOne.getLocationInWindow(start9);
                int[]end9 = new int[2];
                activity.daraImage.getLocationInWindow(end9);
                // The flag passed here is true, unlike the false used by the reveal and flip
                // tasks.
                activity.animateCardMove(start9, end9, activity.daraImage, true);
                // move to top of discard pile
                //Threes?
                if (activity.topCardValue%10 == 6){
                    activity.discardPile.add(new Integer(activity.topCardRaw));
                }else {
                    activity.discardPile.add(new Integer(activity.topCardValue));
                }
                activity.topCardValue = (Integer) ((ImageButton)activity.oneMeldCards.get(0)).getTag();
                // Both fields come from the same tag, so after a play by index they hold the same
                // card.
                activity.topCardRaw = (Integer) ((ImageButton)activity.oneMeldCards.get(0)).getTag();
                /**remove at oneMeldCards index**/
                activity.daraImage.setImageResource(activity.getResources().getIdentifier("card" + activity.topCardValue,"drawable", activity.getPackageName()));
                // The layout removal must come first: both lines find the card with get(0), and
                // removing it from oneMeldCards first would make get(0) return the next card.
                activity.oneLayout.removeView(activity.oneMeldCards.get(0));
                activity.oneMeldCards.remove(activity.oneMeldCards.get(0));
                // The type drawable uses the tens digit; topCardValue 47 gives type_4.
                activity.typeImage.setImageResource(activity.getResources().getIdentifier("type_" + (int) (activity.topCardValue / 10),"drawable", activity.getPackageName()));
            }else if (index == 1){
                ImageButton pickedOne = (ImageButton) activity.oneMeldCards.get(1) ;

                if (Entry.soundEnabled){
                    activity.playSoundPool.play(activity.playSoundId, 1f, 1f, 0, 0, 1);
                }
                /**animate**/
                int[] start9 = new int[2];
                pickedOne.getLocationInWindow(start9);
                int[]end9 = new int[2];
                activity.daraImage.getLocationInWindow(end9);
                activity.animateCardMove(start9, end9, activity.daraImage, true);
                // move to top of discard pile
                //Threes?
                if (activity.topCardValue%10 == 6){
                    activity.discardPile.add(new Integer(activity.topCardRaw));
                }else {
                    activity.discardPile.add(new Integer(activity.topCardValue));
                }
                activity.topCardValue = (Integer) ((ImageButton)activity.oneMeldCards.get(1)).getTag();
                activity.topCardRaw = (Integer) ((ImageButton)activity.oneMeldCards.get(1)).getTag();
                /**remove at oneMeldCards index**/
                activity.daraImage.setImageResource(activity.getResources().getIdentifier("card" + activity.topCardValue,"drawable", activity.getPackageName()));
                // As with index 0, the card leaves the layout before the list, so get(1) still
                // finds the played card.
                activity.oneLayout.removeView(activity.oneMeldCards.get(1));
                activity.oneMeldCards.remove(activity.oneMeldCards.get(1));
                activity.typeImage.setImageResource(activity.getResources().getIdentifier("type_" + (int) (activity.topCardValue / 10),"drawable", activity.getPackageName()));
            }else if (index == 2){
                ImageButton pickedOne = (ImageButton) activity.oneMeldCards.get(2) ;

                if (Entry.soundEnabled){
                    activity.playSoundPool.play(activity.playSoundId, 1f, 1f, 0, 0, 1);
                }
                /**animate**/
                int[] start9 = new int[2];
                pickedOne.getLocationInWindow(start9);
                int[]end9 = new int[2];
                activity.daraImage.getLocationInWindow(end9);
                activity.animateCardMove(start9, end9, activity.daraImage, true);
                // move to top of discard pile
                //Threes?
                if (activity.topCardValue%10 == 6){
                    activity.discardPile.add(new Integer(activity.topCardRaw));
                }else {
                    activity.discardPile.add(new Integer(activity.topCardValue));
                }
                activity.topCardValue = (Integer) ((ImageButton)activity.oneMeldCards.get(2)).getTag();
                activity.topCardRaw = (Integer) ((ImageButton)activity.oneMeldCards.get(2)).getTag();
                /**remove at oneMeldCards index**/
                activity.daraImage.setImageResource(activity.getResources().getIdentifier("card" + activity.topCardValue,"drawable", activity.getPackageName()));
                // As with index 0, the card leaves the layout before the list, so get(2) still
                // finds the played card.
                activity.oneLayout.removeView(activity.oneMeldCards.get(2));
                activity.oneMeldCards.remove(activity.oneMeldCards.get(2));
                activity.typeImage.setImageResource(activity.getResources().getIdentifier("type_" + (int) (activity.topCardValue / 10),"drawable", activity.getPackageName()));
            }

            // Runs once, whichever entry was played; an index outside 0 to 3 plays nothing yet
            // still reaches this decrement and the answer below.
            activity.oneMeldCount--;

            // A non-zero oneCount means the computer holds a card ending in 1, and it answers by
            // playing the first one.
            if (activity.oneCount != 0){
                activity.oneCount--;
                // The computer plays the head of oneCards; as with a player play, the old top goes
                // to discardPile first under the same ends-in-6 rule.
                final ImageButton nwu = activity.oneCards.getFirst();

                //Threes?
                if (activity.topCardValue%10 == 6){
                    activity.discardPile.add(new Integer(activity.topCardRaw));
                }else {
                    activity.discardPile.add(new Integer(activity.topCardValue));
                }
                // topCardValue changes now, but topCardRaw only changes when CardFlipBackTask runs
                // 500 ms later, so for that half second the two name different cards.
                activity.topCardValue = (Integer) nwu.getTag();
                /**animate**/

                Handler ham = new Handler();
                ham.postDelayed(new CardFlipBackTask(this,nwu), 500);

                /**remove card**/
                activity.twoLayout.removeView(nwu);
                // Removed from phoneCards and oneCards by object, matching the decrement of
                // oneCount above.
                activity.phoneCards.remove(nwu);
                activity.oneCards.remove(nwu);
                // The player still holds a card ending in 1. handSizeB 1 keeps the final check
                // from resetting handSizeA, so it stays 8, and playerDrawCount 6 makes an index-3
                // choice from the menu, reshown after 1000 ms, draw six cards.
                if (activity.oneMeldCount != 0){
                    activity.handSizeB = 1;
                    activity.handSizeA = 8;
                    //holla
                    activity.dimBoard();
                    //meld too
                    activity.playerDrawCount = 6;
                    activity.buildMeldMenu();
                    //call helper
                    Handler hand = new Handler();
                    hand.postDelayed(new ReshowMeldMenuTask(this),1000);
                }else {
                    // The played button was removed at once, so an empty oneLayout ends the game as a win.
                    if (activity.oneLayout.getChildCount() == 0){
                        playerWins();
                    }else {
                        // canPlay stays 0 until TurnEndTaskB sets it back to 1, after
                        // playComputerTurn has returned.
                        activity.canPlay = 0;
                        // The player draws handSizeA + 2 cards; with handSizeA 6 that is 8 reveals
                        // from 1000 to 3800 ms, after a scroll at 900 ms.
                        for (int i =0 ; i < activity.handSizeA + 2;i++) {
                            /**Buka ya bus **/
                            if (activity.deck.isEmpty()) {
                                activity.deck.addAll(activity.discardPile);
                            }
                            activity.currentCard = activity.deck.get(activity.random.nextInt(activity.deck.size()));

                            /**Create Card**/
                            //no listeners for aa card
                            final ImageButton nwuY = activity.createCardButton(activity.oneLayout,activity.currentCard);
                            nwuY.setVisibility(View.INVISIBLE);
                            //metta
                            if (activity.currentCard % 10 == 1) {
                                activity.oneMeldCount++;
                                activity.oneMeldCards.add(nwuY);
                            }
                            if (activity.currentCard % 10 == 0) {
                                activity.zeroDiscardCount++;
                                activity.zeroMeldCards.add(nwuY);

                            }
                            Handler handAZ = new Handler();
                            handAZ.postDelayed(new ScrollDownTaskA(this), 900);
                            handAZ.postDelayed(new CardRevealTaskB(this,nwuY),(i*400 ) + 1000 );
                            activity.deck.remove(new Integer(activity.currentCard));
                            activity.discardPile.remove(new Integer(activity.currentCard));
                        }
                        /**turn end**/
                        Handler hand = new Handler();
                        // The turn always ends 500 ms after the last reveal: for handSizeA 6, 7 *
                        // 400 + 1500 = 4300 ms, against the last reveal at 3800 ms.
                        hand.postDelayed(new TurnEndTaskB(this), (activity.handSizeA + 1  ) * 400 + 1500);
                    }
                }
            }else {
                // No computer card ends in 1, so the computer draws handSizeA cards into twoLayout
                // instead.
                activity.canPlay = 0;
                for (int i =0 ; i < activity.handSizeA;i++) {
                    /**Buka ya bus **/
                    if (activity.deck.isEmpty()) {
                        activity.deck.addAll(activity.discardPile);
                    }
                    activity.currentCard = activity.deck.get(activity.random.nextInt(activity.deck.size()));

                    /**Create Card**/
                    //no listeners for aa card
                    final ImageButton nwuX = activity.createCardButton(activity.twoLayout,activity.currentCard);
                    nwuX.setVisibility(View.INVISIBLE);
                    // Computer cards show the cardBack drawable instead of their face; only these
                    // draws are added to phoneCards and sorted into oneCards and zeroCards, which
                    // feed the next answer.
                    nwuX.setImageResource(activity.getResources().getIdentifier(activity.cardBack, "drawable", activity.getPackageName()));
                    activity.phoneCards.add(nwuX);
                    if (activity.currentCard % 10 == 1) {
                        activity.oneCount++;
                        activity.oneCards.add(nwuX);
                    }
                    if (activity.currentCard % 10 == 0) {
                        activity.zeroCount++;
                        activity.zeroCards.add(nwuX);

                    }
                    Handler handAX= new Handler();
                    handAX.postDelayed(new ScrollDownTaskB(this), 390);
                    // Reveals come at 400, 800 ms and so on; each pass also posts its own scroll
                    // of scrollView2 at 390 ms, just before the first reveal.
                    handAX.postDelayed(new CardRevealTaskC(this,nwuX),(i*400 ) + 400 );
                    activity.deck.remove(new Integer(activity.currentCard));
                    activity.discardPile.remove(new Integer(activity.currentCard));
                }
                // The answer was the player's last card: the phone takes the cards and the player wins.
                if (activity.oneLayout.getChildCount() == 0){
                    playerWins();
                }
                /**turn end**/
                Handler hand = new Handler();
                // This task only reopens canPlay, without playComputerTurn, 500 ms after the last
                // reveal: for handSizeA 6, 5 * 400 + 900 = 2900 ms, against the last reveal at
                // 2400 ms.
                hand.postDelayed(new TurnEndTaskC(this), (activity.handSizeA  - 1 ) * 400 + 900);
            }
            // Reached after any choice other than 3; while handSizeB is 0, the hand size goes back
            // to 6.
            if (activity.handSizeB == 0 /**ALIYA**/) {
                activity.handSizeA = 6;
            }
        }
    }

    // The player's hand is empty: the game is won.
    private void playerWins() {
        // turnEnded is set to 1 first. The score line puts losses before wins, so 2 losses and 3
        // wins read 2--:--3 followed by a space and playerName.
        activity.turnEnded = 1;
        Entry.sessionWins++;
        activity.nameText.setText(Entry.sessionLosses + "--:--" + Entry.sessionWins + " " +  activity.playerName);

        activity.showResultDialog("You Win!!", "makhlitilya mangol , brabo brabo brabo");
        activity.playResultSound(true);
    }
}
