package com.garravo.online;

import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;

class DeckDrawListener implements CardChoiceListener {
    
    // Plays the card chosen from the table menu and deals the follow-up cards
	
	final MainActivity2 activity;
	
	DeckDrawListener(MainActivity2 a){
		activity = a;
	}
    
    @Override
    public void onChoice(ActionMenu menu, int position, int value) {
        activity.tableMenu.select(position);
        activity.restoreBoard();
        activity.cardBackView.setImageResource(activity.getResources().
        		getIdentifier("card"+ activity.topCardCopy, "drawable", activity.getPackageName()));
        // Values 0 to 2 index oneHandCards, so that list must hold at least value+1 cards; value 3
        // draws pendingMode cards instead.
        if(value!=3){
        	if(value==0){
        		ImageButton thiscard = activity.oneHandCards.get(0);
        		if(Entry.soundEnabled){
        		activity.playSound.play(activity.playSoundId, 1.0f, 1.0f, 0, 0, 1.0f);}
                int[] nowcard = new int[2];
                thiscard.getLocationInWindow(nowcard);
                int[] nxtcard = new int[2];
                activity.cardView.getLocationInWindow(nxtcard);	
        		activity.animateCardMove(nowcard, nxtcard, activity.cardView, true);
        	
		if (activity.topCard%10 == 6){activity.discard.add(new Integer(activity.topCardCopy));}
		else{activity.discard.add(new Integer(activity.topCard));}
		activity.topCard = (int) activity.oneHandCards.get(0).getTag();
        activity.topCardCopy = (int) activity.oneHandCards.get(0).getTag();
        activity.cardView.setImageResource(activity.getResources().
				getIdentifier("card" + activity.topCard, "drawable", activity.getPackageName()));

        activity.handLayout.removeView(activity.oneHandCards.get(0));
		activity.oneHandCards.remove(activity.oneHandCards.get(0));

		activity.typeView.setImageResource(activity.getResources().
				getIdentifier("type_" + activity.topCard/10, "drawable", activity.getPackageName()));
            
        	}
       
        	else if(value==1){
            
            	ImageButton thiscard = activity.oneHandCards.get(1);
            	if(Entry.soundEnabled){
            	activity.playSound.play(activity.playSoundId, 1.0f, 1.0f, 0, 0, 1.0f);}
            	int[] nowcard = new int[2];
            	thiscard.getLocationInWindow(nowcard);
            	int[] nxtcard = new int[2];
            	activity.cardView.getLocationInWindow(nxtcard);
            	activity.animateCardMove(nowcard, nxtcard, activity.cardView, true);
        	
        	if (activity.topCard%10 == 6){activity.discard.add(new Integer(activity.topCardCopy));}
        	else{activity.discard.add(new Integer(activity.topCard));}
        	activity.topCard = (int) activity.oneHandCards.get(1).getTag();
        	activity.topCardCopy = (int) activity.oneHandCards.get(1).getTag();
        	activity.cardView.setImageResource(activity.getResources().
				getIdentifier("card" + activity.topCard, "drawable", activity.getPackageName()));

            activity.handLayout.removeView(activity.oneHandCards.get(1));
			activity.oneHandCards.remove(activity.oneHandCards.get(1));

			activity.typeView.setImageResource(activity.getResources().
				getIdentifier("type_" + activity.topCard/10, "drawable", activity.getPackageName()));
            
        	}
        		
        	else if(value==2){
            	ImageButton thiscard = activity.oneHandCards.get(2);
            	if(Entry.soundEnabled){
            	activity.playSound.play(activity.playSoundId, 1.0f, 1.0f, 0, 0, 1.0f);}
            	
            	int[] nowcard = new int[2];
                thiscard.getLocationInWindow(nowcard);
                int[] nxtcard = new int[2];
                activity.cardView.getLocationInWindow(nxtcard);
            	activity.animateCardMove(nowcard, nxtcard, activity.cardView, true);

        	if (activity.topCard%10 == 6){activity.discard.add(new Integer(activity.topCardCopy));}
        	else{activity.discard.add(new Integer(activity.topCard));}
        	activity.topCard = (int) activity.oneHandCards.get(2).getTag();
        	activity.topCardCopy = (int) activity.oneHandCards.get(2).getTag();
        	activity.cardView.setImageResource(activity.getResources().
				getIdentifier("card" + activity.topCard, "drawable", activity.getPackageName()));

            activity.handLayout.removeView(activity.oneHandCards.get(2));
			activity.oneHandCards.remove(activity.oneHandCards.get(2));

			activity.typeView.setImageResource(activity.getResources().
				getIdentifier("type_" + activity.topCard/10, "drawable", activity.getPackageName()));
            
       	}
        
        // oneHandCount drops for the card just played, before the branches below read it.
        activity.oneHandCount--;
        
        if(activity.oneTableCount!=0){
        	
        	activity.oneTableCount--;
            
        	ImageButton thiscard = activity.oneTableCards.getFirst();

        	if (activity.topCard%10 == 6){activity.discard.add(new Integer(activity.topCardCopy));}
        	else{activity.discard.add(new Integer(activity.topCard));}
        	activity.topCard = (int) activity.oneTableCards.getFirst().getTag();
            
        	// The flip runs after 500 ms on a button that is removed from the layout and both
        	// lists below.
        	new Handler().postDelayed(new FlipBackDeckTask(this, thiscard), 500);

			activity.tableLayout.removeView(activity.oneTableCards.getFirst());
			activity.tableCards.remove(activity.oneTableCards.getFirst());
			activity.oneTableCards.remove(activity.oneTableCards.getFirst());
			// If the last one card was played, an empty hand is a win; otherwise pendingType+2
			// cards are dealt to the hand.
			if (activity.oneHandCount == 0){
				if (activity.handLayout.getChildCount() == 1){
					activity.turnPending = 1;
					Entry.sessionLosses += 1;
	            	activity.nameView.setText(Entry.sessionDraws + "--:--" + Entry.sessionLosses 
					+ " " + activity.getIntent().getExtras().getString("name"));
	            	activity.showScoreDialog("You Win!!", "makhlitilya mangol , brabo brabo brabo");
					activity.playResultSound(true);
				}
				else{
					activity.canTouch = 0;
					
					int i;
					for(i=0; i<activity.pendingType+2; i++){
                		// An empty deck is refilled from discard; since the drawn card is then
                		// removed from both lists, a card is never drawn twice. If both are empty,
                		// nextInt(0) throws.
                		if(activity.deck.size()==0){
                			activity.deck.addAll(activity.discard);
                		}
                		activity.chosenCard = activity.deck.get(activity.random.nextInt(activity.deck.size()));
                		
                		ImageButton nxtcard = activity.createCardButton
                				(activity.handLayout, activity.chosenCard);
                		nxtcard.setVisibility(View.INVISIBLE);
                		// Only cards ending in 0 or 1 are counted in a hand list; any other card
                		// still joins the layout but is counted in neither.
                		if(activity.chosenCard%10 == 1){activity.oneHandCount++; 
                		activity.oneHandCards.add(nxtcard);}
                		if(activity.chosenCard%10 == 0){activity.zeroHandCount++;
                		activity.zeroHandCards.add(nxtcard);}
                		Handler handler = new Handler();
			    		handler.postDelayed(new ScrollToBottomTask(this), 900);
			    		// Each card appears 400 ms after the previous one, e.g. the third (i = 2)
			    		// at 1000 + 800 = 1800 ms.
			    		handler.postDelayed(new ShowDealtCardTask2(this, nxtcard), 1000 + i*400);
                		
                		activity.deck.remove(new Integer(activity.chosenCard));
                		activity.discard.remove(new Integer(activity.chosenCard));
                	}
					// Turn processing waits until after the last card; with pendingType 2, four
					// cards are dealt and the wait is 1500 + 3*400 = 2700 ms.
					new Handler().postDelayed(new ResetAfterDealTask(this), 1500 + (activity.pendingType+1)*400);						
				}
			}
			
			else{
				// One cards are still in hand, so a pending state is set and the table menu is
				// shown again after 1000 ms.
				activity.pendingFlag = 1;
				activity.pendingType = 8;
				activity.dimBoard();
				activity.pendingMode = 6;
				activity.buildTableMenu();
				new Handler().postDelayed(new RefreshPileTask(this), 1000);
		}}
		else{
			activity.canTouch = 0;
			int i;
			// No table card was left to flip, so pendingType face-down cards are dealt to the
			// table with the same refill and removal rules as above.
			for(i=0; i<activity.pendingType; i++){
        		if(activity.deck.size()==0){
        			activity.deck.addAll(activity.discard);
        		}
        		activity.chosenCard = activity.deck.get(activity.random.nextInt(activity.deck.size()));
        		
        		ImageButton nxtcard = activity.createCardButton
        				(activity.tableLayout, activity.chosenCard);
        		nxtcard.setVisibility(View.INVISIBLE);
        		// The card shows the back image, while the tag set by createCardButton keeps its
        		// value.
        		nxtcard.setImageResource(activity.getResources().getIdentifier(activity.backName
        				, "drawable", activity.getPackageName()));
        		activity.tableCards.add(nxtcard);
        		if(activity.chosenCard%10 == 1){activity.oneTableCount++; 
        		activity.oneTableCards.add(nxtcard);}
        		if(activity.chosenCard%10 == 0){activity.zeroTableCount++;
        		activity.zeroTableCards.add(nxtcard);}
        		Handler handler = new Handler();
			    handler.postDelayed(new ScrollDeckTask(this), 390);
			    handler.postDelayed(new ShowPileCardTask(this, nxtcard), 400 + i*400);
        		
        		activity.deck.remove(new Integer(activity.chosenCard));
        		activity.discard.remove(new Integer(activity.chosenCard));
        	}

			// Touch returns 500 ms after the last card appears, e.g. with pendingType 3 it returns
			// at 900 + 2*400 = 1700 ms.
			new Handler().postDelayed(new ClearFlagTask(this), 900 + (activity.pendingType-1)*400);
				}
        // pendingType is reset to 6 unless a pending state was set on this play.
        if(activity.pendingFlag==0){activity.pendingType = 6;}
        
        }
        
        else{
            
        	int i;
        	// The draw option deals pendingMode cards to the hand, then resets pendingMode to 2.
        	for(i=0; i<activity.pendingMode; i++){
        		if(activity.deck.size()==0){
        			activity.deck.addAll(activity.discard);
        		}
        		activity.chosenCard = activity.deck.get(activity.random.nextInt(activity.deck.size()));
        		
        		ImageButton thiscard = activity.createCardButton(activity.handLayout, activity.chosenCard);
        		thiscard.setVisibility(View.INVISIBLE);
        		if(activity.chosenCard%10 == 1){activity.oneHandCount++; activity.oneHandCards.add(thiscard);}
        		if(activity.chosenCard%10 == 0){activity.zeroHandCount++; activity.zeroHandCards.add(thiscard);}
        		Handler handler = new Handler();
        		handler.postDelayed(new ScrollHandTask(this), 300);
        		handler.postDelayed(new ShowDealtCardTask(this, thiscard), 400 + i*400);
        		
        		activity.deck.remove(new Integer(activity.chosenCard));       
        		activity.discard.remove(new Integer(activity.chosenCard));
        	}
        	activity.pendingMode = 2;
        	// Uses pendingMode after its reset to 2, so the delay is always 800 + 400 = 1200 ms.
        	new Handler().postDelayed(new ResetBoardAfterDealTask(this), 800 + (activity.pendingMode-1)*400);
        }}
}
