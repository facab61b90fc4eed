/*
 * Handles a pick from meldMenu. Values 0 to 2 play the matching oneMeldCards button onto daraImage
 * and lower oneMeldCount; if oneCount is not 0, the first oneCards table button becomes the new
 * top, finished by FlipBackDeckTask after 500 ms. After that flip, a oneMeldCount of 0 means a win
 * on an empty hand or a deal of handSizeA+2 cards, and any other count sets handSizeB 1, handSizeA
 * 8, playerDrawCount 6 and reopens meldMenu; with oneCount 0, handSizeA face-down cards go to the
 * table. Value 3 draws playerDrawCount cards. Each deal posts staggered reveal tasks and a closing
 * task that sets canPlay to 1.
 */
package com.garravo.online;

import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;

class DeckDrawListener implements CardChoiceListener {
    
    // Plays the card chosen from the table menu and deals the follow-up cards
	
	final MainActivity activity;
	
	DeckDrawListener(MainActivity a){
		activity = a;
	}
    
    @Override
    public void onItemSelected(ActionMenu menu, int position, int value) {
        activity.meldMenu.getItem(position);
        activity.restoreBoard();
        // Before the play, daraBackImage shows the image of the current topCardRaw, e.g.
        // topCardRaw 12 loads card12.
        activity.daraBackImage.setImageResource(activity.getResources().
        		getIdentifier("card"+ activity.topCardRaw, "drawable", activity.getPackageName()));
        // Values 0 to 2 index oneMeldCards, so that list must hold at least value+1 cards; value 3
        // draws playerDrawCount cards instead.
        if(value!=3){
        	if(value==0){
        		ImageButton thiscard = activity.oneMeldCards.get(0);
        		if(Entry.soundEnabled){
        		activity.playSoundPool.play(activity.playSoundId, 1.0f, 1.0f, 0, 0, 1.0f);}
                // nowcard holds the picked hand button's window x and y, nxtcard those of
                // daraImage, so the card animates from the hand to the top.
                int[] nowcard = new int[2];
                thiscard.getLocationInWindow(nowcard);
                int[] nxtcard = new int[2];
                activity.daraImage.getLocationInWindow(nxtcard);	
        		activity.animateCardMove(nowcard, nxtcard, activity.daraImage, true);
        	
		// A Type-menu top such as 26, with topCardRaw 23, sends 23 to discardPile; a played top
		// such as 21 is sent as 21.
		if (activity.topCardValue%10 == 6){activity.discardPile.add(new Integer(activity.topCardRaw));}
		else{activity.discardPile.add(new Integer(activity.topCardValue));}
		// The (int) cast unboxes the tag, so each hand button's tag must be an Integer.
		activity.topCardValue = (int) activity.oneMeldCards.get(0).getTag();
        activity.topCardRaw = (int) activity.oneMeldCards.get(0).getTag();
        activity.daraImage.setImageResource(activity.getResources().
				getIdentifier("card" + activity.topCardValue, "drawable", activity.getPackageName()));

        // Removing the button object calls List.remove(Object), so that button goes rather than an
        // element chosen by index.
        activity.oneLayout.removeView(activity.oneMeldCards.get(0));
		activity.oneMeldCards.remove(activity.oneMeldCards.get(0));

		activity.typeImage.setImageResource(activity.getResources().
				getIdentifier("type_" + activity.topCardValue/10, "drawable", activity.getPackageName()));
            
        	}
       
        	else if(value==1){
            
            	ImageButton thiscard = activity.oneMeldCards.get(1);
            	if(Entry.soundEnabled){
            	activity.playSoundPool.play(activity.playSoundId, 1.0f, 1.0f, 0, 0, 1.0f);}
            	int[] nowcard = new int[2];
            	thiscard.getLocationInWindow(nowcard);
            	int[] nxtcard = new int[2];
            	activity.daraImage.getLocationInWindow(nxtcard);
            	activity.animateCardMove(nowcard, nxtcard, activity.daraImage, true);
        	
        	if (activity.topCardValue%10 == 6){activity.discardPile.add(new Integer(activity.topCardRaw));}
        	else{activity.discardPile.add(new Integer(activity.topCardValue));}
        	activity.topCardValue = (int) activity.oneMeldCards.get(1).getTag();
        	activity.topCardRaw = (int) activity.oneMeldCards.get(1).getTag();
        	activity.daraImage.setImageResource(activity.getResources().
				getIdentifier("card" + activity.topCardValue, "drawable", activity.getPackageName()));

            activity.oneLayout.removeView(activity.oneMeldCards.get(1));
			activity.oneMeldCards.remove(activity.oneMeldCards.get(1));

			activity.typeImage.setImageResource(activity.getResources().
				getIdentifier("type_" + activity.topCardValue/10, "drawable", activity.getPackageName()));
            
        	}
        		
        	else if(value==2){
            	ImageButton thiscard = activity.oneMeldCards.get(2);
            	if(Entry.soundEnabled){
            	activity.playSoundPool.play(activity.playSoundId, 1.0f, 1.0f, 0, 0, 1.0f);}
            	
            	int[] nowcard = new int[2];
                thiscard.getLocationInWindow(nowcard);
                int[] nxtcard = new int[2];
                activity.daraImage.getLocationInWindow(nxtcard);
            	activity.animateCardMove(nowcard, nxtcard, activity.daraImage, true);

        	if (activity.topCardValue%10 == 6){activity.discardPile.add(new Integer(activity.topCardRaw));}
        	else{activity.discardPile.add(new Integer(activity.topCardValue));}
        	activity.topCardValue = (int) activity.oneMeldCards.get(2).getTag();
        	activity.topCardRaw = (int) activity.oneMeldCards.get(2).getTag();
        	activity.daraImage.setImageResource(activity.getResources().
				getIdentifier("card" + activity.topCardValue, "drawable", activity.getPackageName()));

            activity.oneLayout.removeView(activity.oneMeldCards.get(2));
			activity.oneMeldCards.remove(activity.oneMeldCards.get(2));

			activity.typeImage.setImageResource(activity.getResources().
				getIdentifier("type_" + activity.topCardValue/10, "drawable", activity.getPackageName()));
            
       	}
        
        // oneMeldCount drops for the card just played, before the branches below read it.
        activity.oneMeldCount--;
        
        // oneCount tracks one cards on the table row; when it is 0 nothing can be flipped and the
        // else branch deals to the table instead.
        if(activity.oneCount!=0){
        	
        	activity.oneCount--;
            
        	// The button is kept in thiscard so FlipBackDeckTask still has it after the removals
        	// below.
        	ImageButton thiscard = activity.oneCards.getFirst();

        	if (activity.topCardValue%10 == 6){activity.discardPile.add(new Integer(activity.topCardRaw));}
        	else{activity.discardPile.add(new Integer(activity.topCardValue));}
        	// Only topCardValue changes now; topCardRaw keeps the played card until
        	// FlipBackDeckTask copies this button's tag.
        	activity.topCardValue = (int) activity.oneCards.getFirst().getTag();
            
        	new Handler().postDelayed(new FlipBackDeckTask(this, thiscard), 500);

			activity.twoLayout.removeView(activity.oneCards.getFirst());
			// twoLayout and phoneCards must drop the button before oneCards does, since each of
			// the three calls finds it through oneCards.getFirst().
			activity.phoneCards.remove(activity.oneCards.getFirst());
			activity.oneCards.remove(activity.oneCards.getFirst());
			// If the last one card was played, an empty hand is a win; otherwise handSizeA+2
			// cards are dealt to the hand.
			if (activity.oneMeldCount == 0){
				// Cards that are not one cards can remain in oneLayout with oneMeldCount at 0, so
				// a win also needs the hand row to have no child at all.
				if (activity.oneLayout.getChildCount() == 0){
					activity.turnEnded = 1;
					Entry.sessionWins += 1;
	            	// Scores read losses first, e.g. 1 loss and 4 wins show 1--:--4, a space and
	            	// the Intent's name extra.
	            	activity.nameText.setText(Entry.sessionLosses + "--:--" + Entry.sessionWins 
					+ " " + activity.getIntent().getExtras().getString("name"));
	            	activity.showResultDialog("You Win!!", "makhlitilya mangol , brabo brabo brabo");
					activity.playResultSound(true);
				}
				else{
					// canPlay stays 0 until ResetAfterDealTask sets it back after the deal.
					activity.canPlay = 0;
					
					int i;
					for(i=0; i<activity.handSizeA+2; i++){
                		// An empty deck is refilled from discardPile; since the drawn card is then
                		// removed from both lists, a card is never drawn twice. If both are empty,
                		// nextInt(0) throws.
                		if(activity.deck.size()==0){
                			activity.deck.addAll(activity.discardPile);
                		}
                		// nextInt(size) gives an index from 0 to size-1, e.g. 0 to 39 for a
                		// 40-card deck.
                		activity.currentCard = activity.deck.get(activity.random.nextInt(activity.deck.size()));
                		
                		ImageButton nxtcard = activity.createCardButton
                				(activity.oneLayout, activity.currentCard);
                		nxtcard.setVisibility(View.INVISIBLE);
                		// Only values ending in 1 or 0 are tracked: 21 joins oneMeldCards, 30
                		// joins zeroMeldCards, 23 joins neither.
                		if(activity.currentCard%10 == 1){activity.oneMeldCount++; 
                		activity.oneMeldCards.add(nxtcard);}
                		if(activity.currentCard%10 == 0){activity.zeroDiscardCount++;
                		activity.zeroMeldCards.add(nxtcard);}
                		// Each pass posts a scroll at the same 900 ms, while reveals are staggered
                		// at 1000 + i*400 ms, so the fourth card (i = 3) shows at 2200 ms.
                		Handler handler = new Handler();
			    		handler.postDelayed(new ScrollToBottomTask(this), 900);
			    		handler.postDelayed(new ShowDealtCardTask2(this, nxtcard), 1000 + i*400);
                		
                		// Boxing makes this List.remove(Object), which drops one entry equal to
                		// the value instead of the element at index currentCard.
                		activity.deck.remove(new Integer(activity.currentCard));
                		activity.discardPile.remove(new Integer(activity.currentCard));
                	}
					// Turn processing waits until after the last card; with handSizeA 2, four
					// cards are dealt and the wait is 1500 + 3*400 = 2700 ms.
					new Handler().postDelayed(new ResetAfterDealTask(this), 1500 + (activity.handSizeA+1)*400);						
				}
			}
			
			else{
				activity.handSizeB = 1;
				// With handSizeA at 8, the deals in this method would give 10 hand cards or 8
				// table cards.
				activity.handSizeA = 8;
				activity.dimBoard();
				// playerDrawCount sets how many cards the value 3 branch draws; that branch puts
				// it back to 2 after its draw.
				activity.playerDrawCount = 6;
				// meldMenu is rebuilt now and reopened by RefreshPileTask after 1000 ms.
				activity.buildMeldMenu();
				new Handler().postDelayed(new RefreshPileTask(this), 1000);
		}}
		else{
			// canPlay stays 0 until ClearFlagTask runs after the last table card appears.
			activity.canPlay = 0;
			int i;
			// No table card was left to flip, so handSizeA face-down cards are dealt to the
			// table with the same refill and removal rules as above.
			for(i=0; i<activity.handSizeA; i++){
        		if(activity.deck.size()==0){
        			activity.deck.addAll(activity.discardPile);
        		}
        		activity.currentCard = activity.deck.get(activity.random.nextInt(activity.deck.size()));
        		
        		ImageButton nxtcard = activity.createCardButton
        				(activity.twoLayout, activity.currentCard);
        		nxtcard.setVisibility(View.INVISIBLE);
        		// Table cards show the cardBack drawable rather than their own face.
        		nxtcard.setImageResource(activity.getResources().getIdentifier(activity.cardBack
        				, "drawable", activity.getPackageName()));
        		// Only table deals add to phoneCards; the hand deals in this method do not.
        		activity.phoneCards.add(nxtcard);
        		// These counts feed the oneCount and zeroCount checks of later plays, e.g. a dealt
        		// 31 makes a table one card available to flip.
        		if(activity.currentCard%10 == 1){activity.oneCount++; 
        		activity.oneCards.add(nxtcard);}
        		if(activity.currentCard%10 == 0){activity.zeroCount++;
        		activity.zeroCards.add(nxtcard);}
        		Handler handler = new Handler();
			    handler.postDelayed(new ScrollDeckTask(this), 390);
			    handler.postDelayed(new ShowPileCardTask(this, nxtcard), 400 + i*400);
        		
        		activity.deck.remove(new Integer(activity.currentCard));
        		activity.discardPile.remove(new Integer(activity.currentCard));
        	}

			// Touch returns 500 ms after the last card appears, e.g. with handSizeA 3 it returns
			// at 900 + 2*400 = 1700 ms.
			new Handler().postDelayed(new ClearFlagTask(this), 900 + (activity.handSizeA-1)*400);
				}
        // handSizeA is reset to 6 unless a pending state was set on this play.
        if(activity.handSizeB==0){activity.handSizeA = 6;}
        
        }
        
        else{
            
        	int i;
        	// The draw option deals playerDrawCount cards to the hand, then resets playerDrawCount to 2.
        	for(i=0; i<activity.playerDrawCount; i++){
        		if(activity.deck.size()==0){
        			activity.deck.addAll(activity.discardPile);
        		}
        		activity.currentCard = activity.deck.get(activity.random.nextInt(activity.deck.size()));
        		
        		ImageButton thiscard = activity.createCardButton(activity.oneLayout, activity.currentCard);
        		thiscard.setVisibility(View.INVISIBLE);
        		if(activity.currentCard%10 == 1){activity.oneMeldCount++; activity.oneMeldCards.add(thiscard);}
        		if(activity.currentCard%10 == 0){activity.zeroDiscardCount++; activity.zeroMeldCards.add(thiscard);}
        		Handler handler = new Handler();
        		handler.postDelayed(new ScrollHandTask(this), 300);
        		// Reveals at 400 + i*400 ms, so with playerDrawCount 6 cards appear from 400 to
        		// 2400 ms.
        		handler.postDelayed(new ShowDealtCardTask(this, thiscard), 400 + i*400);
        		
        		activity.deck.remove(new Integer(activity.currentCard));       
        		activity.discardPile.remove(new Integer(activity.currentCard));
        	}
        	// Uses playerDrawCount before its reset to 2, so the reset follows the last dealt card.
        	new Handler().postDelayed(new ResetBoardAfterDealTask(this), 800 + (activity.playerDrawCount-1)*400);
        	activity.playerDrawCount = 2;
        }}
}
