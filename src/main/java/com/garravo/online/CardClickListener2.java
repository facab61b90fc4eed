/*
 * Handles a pick from discardMenu. Values 0 to 2 move the matching zeroMeldCards button to
 * daraImage, so it becomes topCardValue and topCardRaw while the old top goes to discardPile;
 * value 3 only restores the board and back image. An emptied oneLayout is a win. Otherwise, if
 * zeroCount is not 0, the first zeroCards button becomes the new top and is removed from
 * twoLayout, phoneCards and zeroCards, and FlipBackTask finishes its images 600 ms later. Then an
 * empty table is a loss, a zeroDiscardCount of 0 schedules turn processing, and any other count
 * rebuilds and later reopens discardMenu.
 */
package com.garravo.online;

import android.os.Handler;
import android.widget.ImageButton;

class CardClickListener2 implements CardChoiceListener {
    // Plays the card chosen from the hand menu, then flips
    // the next table card when one is left
	
	final MainActivity activity;
	
	CardClickListener2(MainActivity a){
		activity = a;
	}
    
    @Override
    public void onItemSelected(ActionMenu menu, int position, int value) {
        activity.discardMenu.getItem(position);
        activity.restoreBoard();
        // daraBackImage takes the current topCardRaw image before any branch replaces that field;
        // topCardRaw 23, for instance, loads the drawable named card23.
        activity.daraBackImage.setImageResource(activity.getResources().
        		getIdentifier("card" + activity.topCardRaw, "drawable", activity.getPackageName()));
 
        // Value 3 skips playing a card entirely; values 0 to 2 index zeroMeldCards, so that list
        // must hold at least value+1 cards.
        if(value!=3){
        	if(value==0){
        		ImageButton replaceCardButton = activity.zeroMeldCards.get(0);
        		if(Entry.soundEnabled){
        		// SoundPool.play at full left and right volume, priority 0, no loop and normal
        		// rate.
        		activity.playSoundPool.play(activity.playSoundId, 1.0f, 1.0f, 0, 0, 1.0f);}
                // getLocationInWindow fills each int[2] with window x and y, so the animation runs
                // from the picked hand button to daraImage.
                int[] nxtcard = new int[2];
                replaceCardButton.getLocationInWindow(nxtcard);
                int[] thiscard = new int[2];
                activity.daraImage.getLocationInWindow(thiscard);	
        		activity.animateCardMove(nxtcard, thiscard, activity.daraImage, true);
        	
		// When the top card was a Type choice (ending in 6), the real card kept in topCardRaw is
		// the one discarded.
		if (activity.topCardValue%10 == 6){activity.discardPile.add(new Integer(activity.topCardRaw));}
		else{activity.discardPile.add(new Integer(activity.topCardValue));}
		// Both top fields take the played button's tag; the (int) cast unboxes it, so the tag must
		// be an Integer or a ClassCastException is thrown.
		activity.topCardValue = (int) activity.zeroMeldCards.get(0).getTag();

        activity.topCardRaw = (int) activity.zeroMeldCards.get(0).getTag();
        activity.daraImage.setImageResource(activity.getResources().
				getIdentifier("card" + activity.topCardValue, "drawable", activity.getPackageName()));

        // Passing the button itself calls List.remove(Object), which drops that button and not an
        // element picked by index.
        activity.oneLayout.removeView(activity.zeroMeldCards.get(0));
		activity.zeroMeldCards.remove(activity.zeroMeldCards.get(0));

		// Integer division yields the Type, e.g. topCardValue 23 loads type_2 and 5 loads type_0.
		activity.typeImage.setImageResource(activity.getResources().
				getIdentifier("type_" + activity.topCardValue/10, "drawable", activity.getPackageName()));
            
        	}
       
        	else if(value==1){
            
            	// Same steps as the value 0 branch, applied to zeroMeldCards index 1.
            	ImageButton replaceCardButton = activity.zeroMeldCards.get(1);
            	if(Entry.soundEnabled){
            	activity.playSoundPool.play(activity.playSoundId, 1.0f, 1.0f, 0, 0, 1.0f);}
            	int[] nxtcard = new int[2];
            	replaceCardButton.getLocationInWindow(nxtcard);
            	int[] thiscard = new int[2];
            	activity.daraImage.getLocationInWindow(thiscard);
            	activity.animateCardMove(nxtcard, thiscard, activity.daraImage, true);
        	
        	if (activity.topCardValue%10 == 6){activity.discardPile.add(new Integer(activity.topCardRaw));}
        	else{activity.discardPile.add(new Integer(activity.topCardValue));}
        	activity.topCardValue = (int) activity.zeroMeldCards.get(1).getTag();
        	activity.topCardRaw = (int) activity.zeroMeldCards.get(1).getTag();
        	activity.daraImage.setImageResource(activity.getResources().
				getIdentifier("card" + activity.topCardValue, "drawable", activity.getPackageName()));

            activity.oneLayout.removeView(activity.zeroMeldCards.get(1));
			activity.zeroMeldCards.remove(activity.zeroMeldCards.get(1));

			activity.typeImage.setImageResource(activity.getResources().
				getIdentifier("type_" + activity.topCardValue/10, "drawable", activity.getPackageName()));
            
        	}
       
        	else if(value==2){
            	// Same steps again for zeroMeldCards index 2.
            	ImageButton replaceCardButton = activity.zeroMeldCards.get(2);
            	if(Entry.soundEnabled){
            	activity.playSoundPool.play(activity.playSoundId, 1.0f, 1.0f, 0, 0, 1.0f);}
            	
            	int[] nxtcard = new int[2];
                replaceCardButton.getLocationInWindow(nxtcard);
                int[] thiscard = new int[2];
                activity.daraImage.getLocationInWindow(thiscard);
            	activity.animateCardMove(nxtcard, thiscard, activity.daraImage, true);

        	if (activity.topCardValue%10 == 6){activity.discardPile.add(new Integer(activity.topCardRaw));}
        	else{activity.discardPile.add(new Integer(activity.topCardValue));}
        	activity.topCardValue = (int) activity.zeroMeldCards.get(2).getTag();
        	activity.topCardRaw = (int) activity.zeroMeldCards.get(2).getTag();
        	activity.daraImage.setImageResource(activity.getResources().
				getIdentifier("card" + activity.topCardValue, "drawable", activity.getPackageName()));

            activity.oneLayout.removeView(activity.zeroMeldCards.get(2));
			activity.zeroMeldCards.remove(activity.zeroMeldCards.get(2));

			activity.typeImage.setImageResource(activity.getResources().
				getIdentifier("type_" + activity.topCardValue/10, "drawable", activity.getPackageName()));
            
       	}
        // The picked button was removed at once, so a hand layout left with no child is the end
        // of the hand; this branch shows the win dialog.
        if (activity.oneLayout.getChildCount() == 0){
            	activity.turnEnded = 1; 
            	Entry.sessionWins += 1;
            	// Scores show losses before wins, e.g. 2 losses and 3 wins give 2--:--3 then a
            	// space and the name extra from the launching Intent.
            	activity.nameText.setText(Entry.sessionLosses + "--:--" + Entry.sessionWins 
				+ " " + activity.getIntent().getExtras().getString("name"));
            	activity.showResultDialog("You Win!!", "makhlitilya mangol , brabo brabo brabo");
            activity.playResultSound(true);
    }
        else
        {   
            // zeroDiscardCount drops by one for the card just played.
            activity.zeroDiscardCount--;
            // With zeroCount at 0 there is no table zero card to flip, so the else branch only
            // sets turnEnded.
            if(activity.zeroCount!=0){
            	
            activity.zeroCount--;
            
        	// The first table card becomes the new top; the old top goes to discardPile first, keeping
        	// the Type-choice rule used above.
        	ImageButton replaceCardButton = activity.zeroCards.getFirst();

        	if (activity.topCardValue%10 == 6){activity.discardPile.add(new Integer(activity.topCardRaw));}
        	else{activity.discardPile.add(new Integer(activity.topCardValue));}
        	// Only topCardValue changes here; topCardRaw keeps the played card until FlipBackTask
        	// copies the flipped button's tag 600 ms later.
        	activity.topCardValue = (int) activity.zeroCards.getFirst().getTag();
            
            // replaceCardButton is captured before the removals below so the delayed task still
            // holds the button and its tag.
            new Handler().postDelayed(new FlipBackTask(this, replaceCardButton), 600);

			activity.twoLayout.removeView(activity.zeroCards.getFirst());
			
			// Removed from phoneCards before zeroCards, because getFirst() is read from
			// zeroCards each time.
			activity.phoneCards.remove(activity.zeroCards.getFirst());
			activity.zeroCards.remove(activity.zeroCards.getFirst());
			
			// No table child left ends the game as a loss.
			if (activity.twoLayout.getChildCount() == 0){
            	activity.playResultSound(false);
				Entry.sessionLosses += 1;
            	activity.nameText.setText(Entry.sessionLosses + "--:--" + Entry.sessionWins 
						+ " " + activity.getIntent().getExtras().getString("name"));
				activity.showResultDialog("You Lose!! ", "sga3 wtoul 3mrk ghatb9a sga3");
			}
            else{
            	
            	// With zeroDiscardCount at 0, canPlay is set to 1 at once while turn processing
            	// waits 1200 ms.
            	if(activity.zeroDiscardCount==0){
            		new Handler().postDelayed(new ResetBoardAfterDrawTask(this), 1200);
            		activity.canPlay = 1;
            	}
            	else{
                	
                	// discardMenu is rebuilt now; DrawCardsTask dims the board and shows it 900 ms
                	// later.
                	activity.buildDiscardMenu();
            	new Handler().postDelayed(new DrawCardsTask(this), 900);}
			}}
			else{
				activity.turnEnded = 1;
			}
        }  
        
        }
        
    }

}
