package com.garravo.online;

import android.os.Handler;
import android.widget.ImageButton;

class CardClickListener2 implements CardChoiceListener {
    // Plays the card chosen from the hand menu, then flips
    // the next table card when one is left
	
	final MainActivity2 activity;
	
	CardClickListener2(MainActivity2 a){
		activity = a;
	}
    
    @Override
    public void onChoice(ActionMenu menu, int position, int value) {
        activity.handMenu.select(position);
        activity.restoreBoard();
        activity.cardBackView.setImageResource(activity.getResources().
        		getIdentifier("card" + activity.topCardCopy, "drawable", activity.getPackageName()));
 
        // Value 3 skips playing a card entirely; values 0 to 2 index zeroHandCards, so that list
        // must hold at least value+1 cards.
        if(value!=3){
        	if(value==0){
        		ImageButton replaceCardButton = activity.zeroHandCards.get(0);
        		if(Entry.soundEnabled){
        		activity.playSound.play(activity.playSoundId, 1.0f, 1.0f, 0, 0, 1.0f);}
                int[] nxtcard = new int[2];
                replaceCardButton.getLocationInWindow(nxtcard);
                int[] thiscard = new int[2];
                activity.cardView.getLocationInWindow(thiscard);	
        		activity.animateCardMove(nxtcard, thiscard, activity.cardView, true);
        	
		// When the top card was a Type choice (ending in 6), the real card kept in topCardCopy is
		// the one discarded.
		if (activity.topCard%10 == 6){activity.discard.add(new Integer(activity.topCardCopy));}
		else{activity.discard.add(new Integer(activity.topCard));}
		activity.topCard = (int) activity.zeroHandCards.get(0).getTag();

        activity.topCardCopy = (int) activity.zeroHandCards.get(0).getTag();
        activity.cardView.setImageResource(activity.getResources().
				getIdentifier("card" + activity.topCard, "drawable", activity.getPackageName()));

        // The view is removed from the layout before the list entry, since the same get(0) is used
        // to find it in both calls.
        activity.handLayout.removeView(activity.zeroHandCards.get(0));
		activity.zeroHandCards.remove(activity.zeroHandCards.get(0));

		activity.typeView.setImageResource(activity.getResources().
				getIdentifier("type_" + activity.topCard/10, "drawable", activity.getPackageName()));
            
        	}
       
        	else if(value==1){
            
            	ImageButton replaceCardButton = activity.zeroHandCards.get(1);
            	if(Entry.soundEnabled){
            	activity.playSound.play(activity.playSoundId, 1.0f, 1.0f, 0, 0, 1.0f);}
            	int[] nxtcard = new int[2];
            	replaceCardButton.getLocationInWindow(nxtcard);
            	int[] thiscard = new int[2];
            	activity.cardView.getLocationInWindow(thiscard);
            	activity.animateCardMove(nxtcard, thiscard, activity.cardView, true);
        	
        	if (activity.topCard%10 == 6){activity.discard.add(new Integer(activity.topCardCopy));}
        	else{activity.discard.add(new Integer(activity.topCard));}
        	activity.topCard = (int) activity.zeroHandCards.get(1).getTag();
        	activity.topCardCopy = (int) activity.zeroHandCards.get(1).getTag();
        	activity.cardView.setImageResource(activity.getResources().
				getIdentifier("card" + activity.topCard, "drawable", activity.getPackageName()));

            activity.handLayout.removeView(activity.zeroHandCards.get(1));
			activity.zeroHandCards.remove(activity.zeroHandCards.get(1));

			activity.typeView.setImageResource(activity.getResources().
				getIdentifier("type_" + activity.topCard/10, "drawable", activity.getPackageName()));
            
        	}
       
        	else if(value==2){
            	ImageButton replaceCardButton = activity.zeroHandCards.get(2);
            	if(Entry.soundEnabled){
            	activity.playSound.play(activity.playSoundId, 1.0f, 1.0f, 0, 0, 1.0f);}
            	
            	int[] nxtcard = new int[2];
                replaceCardButton.getLocationInWindow(nxtcard);
                int[] thiscard = new int[2];
                activity.cardView.getLocationInWindow(thiscard);
            	activity.animateCardMove(nxtcard, thiscard, activity.cardView, true);

        	if (activity.topCard%10 == 6){activity.discard.add(new Integer(activity.topCardCopy));}
        	else{activity.discard.add(new Integer(activity.topCard));}
        	activity.topCard = (int) activity.zeroHandCards.get(2).getTag();
        	activity.topCardCopy = (int) activity.zeroHandCards.get(2).getTag();
        	activity.cardView.setImageResource(activity.getResources().
				getIdentifier("card" + activity.topCard, "drawable", activity.getPackageName()));

            activity.handLayout.removeView(activity.zeroHandCards.get(2));
			activity.zeroHandCards.remove(activity.zeroHandCards.get(2));

			activity.typeView.setImageResource(activity.getResources().
				getIdentifier("type_" + activity.topCard/10, "drawable", activity.getPackageName()));
            
       	}
        // A hand layout left with one child counts as the end of the hand; this branch shows the
        // win dialog.
        if (activity.handLayout.getChildCount() == 1){
            	activity.turnPending = 1; 
            	Entry.sessionLosses += 1;
            	activity.nameView.setText(Entry.sessionDraws + "--:--" + Entry.sessionLosses 
				+ " " + activity.getIntent().getExtras().getString("name"));
            	activity.showScoreDialog("You Win!!", "makhlitilya mangol , brabo brabo brabo");
            activity.playResultSound(true);
    }
        else
        {   
            // zeroHandCount drops by one for the card just played.
            activity.zeroHandCount--;
            if(activity.zeroTableCount!=0){
            	
            activity.zeroTableCount--;
            
        	// The first table card becomes the new top; the old top goes to discard first, keeping
        	// the Type-choice rule used above.
        	ImageButton replaceCardButton = activity.zeroTableCards.getFirst();

        	if (activity.topCard%10 == 6){activity.discard.add(new Integer(activity.topCardCopy));}
        	else{activity.discard.add(new Integer(activity.topCard));}
        	activity.topCard = (int) activity.zeroTableCards.getFirst().getTag();
            
            // The flip animation runs 600 ms later and still needs the button's tag and position,
            // so the button is captured here before it leaves the layout and lists.
            new Handler().postDelayed(new FlipBackTask(this, replaceCardButton), 600);

			activity.tableLayout.removeView(activity.zeroTableCards.getFirst());
			
			// Removed from tableCards before zeroTableCards, because getFirst() is read from
			// zeroTableCards each time.
			activity.tableCards.remove(activity.zeroTableCards.getFirst());
			activity.zeroTableCards.remove(activity.zeroTableCards.getFirst());
			
			// One remaining table child ends the game as a loss.
			if (activity.tableLayout.getChildCount() == 1){
            	activity.playResultSound(false);
				Entry.sessionDraws += 1;
            	activity.nameView.setText(Entry.sessionDraws + "--:--" + Entry.sessionLosses 
						+ " " + activity.getIntent().getExtras().getString("name"));
				activity.showScoreDialog("You Lose!! ", "sga3 wtoul 3mrk ghatb9a sga3");
			}
            else{
            	
            	// With no zero cards left in hand, turn processing runs after 1200 ms; otherwise
            	// the hand menu is rebuilt and shown again after 900 ms.
            	if(activity.zeroHandCount==0){
            		new Handler().postDelayed(new ResetBoardAfterDrawTask(this), 1200);
            		activity.canTouch = 1;
            	}
            	else{
                	
                	activity.buildHandMenu();
            	new Handler().postDelayed(new DrawCardsTask(this), 900);}
			}}
			else{
				// No zero table card is left to flip, so the turn is marked pending.
				activity.turnPending = 1;
			}
        }  
        
        }
        
    }

}
