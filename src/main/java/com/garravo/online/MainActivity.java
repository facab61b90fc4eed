/*
 * Runs one game between the player's hand and the phone's hand on a 40-card deck. Each card is an
 * int from 0 to 39, read as type rank/10 and value rank%10, and a card may be played when either
 * part matches the top card. onCreate builds the board through setupBoard, deals cardsPerHand
 * cards to each side with staggered animations and schedules the first turn. onClick then handles
 * the player's draws and plays, and playComputerTurn makes the phone's move. Values 1, 0 and 6
 * branch into the penalty methods and the type menu, while delayed Handler tasks and the shared
 * gates boardActive, canPlay and turnEnded pace the turns.
 */
package com.garravo.online;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Random;

/**
 * Game screen: the player's hand (oneLayout) plays against the phone's hand
 * (twoLayout) on a shared top card (dara).
 */
public class MainActivity extends Activity implements View.OnClickListener {

	int handSizeB = 0;
	int handSizeA = 6;
	/**
	 * Starts at 0, so no card tap is accepted until restoreBoard first runs.
	 */
	int boardActive = 0;
	boolean hasStarted = false;
	int unusedFlag = 0;
	String colorTheme = "coffee";
	/**
	 * The last playable 6 seen in the phone's hand, kept aside so it is played only when no other
	 * card matches.
	 */
	ImageButton pendingButton = null;
	int pendingCardValue;
	int reserveCounter = 0;
	ImageView daraImage;
	ImageView daraBackImage;
	float screenWidth;
	int unusedCounter = 0;
	int currentCard = 0;
	/**
	 * The card actually lying on the pile; topCardValue may differ from it after a 6 or a penalty
	 * reply.
	 */
	int topCardRaw = 0;
	/**
	 * zeroCount and oneCount count the phone's value-0 and value-1 cards and must stay equal to
	 * the sizes of zeroCards and oneCards.
	 */
	int zeroCount = 0;
	int oneCount = 0;
	int spareCounter = 0;
	/**
	 * oneMeldCount and zeroDiscardCount count the player's value-1 and value-0 cards, matching
	 * oneMeldCards and zeroMeldCards.
	 */
	int oneMeldCount = 0;
	/**
	 * Set to 1 by a play that keeps the turn with the player or ends the game; onClick reads it to
	 * decide whether the phone moves next, then resets it.
	 */
	int turnEnded = 0;
	int zeroDiscardCount = 0;
	boolean spareFlag = false;
	int[] cartaLocation = new int[2];
	String playerName = "Moi";
	String cardBack = "back";
	/**
	 * The rank that match checks use; after a 6 it is the chosen type times 10 plus 6, for example
	 * 36 for type 3.
	 */
	int topCardValue = 0;
	/**
	 * Cleared on every accepted tap, so a second tap is ignored until a handler or a branch sets
	 * it back to 1.
	 */
	int canPlay = 1;
	int pendingTypeCount = 0;
	
	final int codeOne = 1;
	final int codeTwo = 2;
	final int codeThree = 3;
	final int codeFour = 4;
	ActionMenu discardMenu;
	ActionMenu typeMenu;
	ActionMenu meldMenu;
	ImageView typeImage;
	/**
	 * Cards left to draw, removed by value on every deal; when it empties it is refilled from
	 * discardPile.
	 */
	LinkedList<Integer> deck = new LinkedList<Integer>();
	/**
	 * Starts as a copy of the full deck. Drawn cards leave both lists and each covered top card is
	 * added here, so after the deck runs dry it holds only the covered cards.
	 */
	LinkedList<Integer> discardPile = new LinkedList<Integer>();
	/**
	 * Every face-down button in the phone's hand, in deal order; oneCards and zeroCards hold the
	 * subsets with values 1 and 0.
	 */
	LinkedList<ImageButton> phoneCards = new LinkedList<ImageButton>();
	LinkedList<ImageButton> oneCards = new LinkedList<ImageButton>();
	LinkedList<ImageButton> oneMeldCards = new LinkedList<ImageButton>();
	LinkedList<ImageButton> zeroCards = new LinkedList<ImageButton>();
	LinkedList<ImageButton> zeroMeldCards = new LinkedList<ImageButton>();
	String startMode = "moi";
	LinearLayout oneLayout;
	LinearLayout twoLayout;
	/**
	 * Set to 4 when the phone has answered a value 1 with its own and to 2 when only one such card
	 * is in play.
	 */
	int playerDrawCount = 2;
	Random random = new Random();
	ImageButton cartaButton;
	RelativeLayout lLayout1;
	LinearLayout mainLayout;
	RelativeLayout rLayout;
	/**
	 * Read from preferences; it sets the deal count and, through onCreate, the delay before the
	 * first turn.
	 */
	int cardsPerHand = 5;
	SoundPool playSoundPool;
	SoundPool drawSoundPool;
	int playSoundId = 0;
	int drawSoundId = 0;
	/**
	 * Static, so these players outlive the activity; setupBoard releases the previous game's set
	 * before creating new ones.
	 */
	static MediaPlayer winSound1;
	static MediaPlayer winSound2;
	static MediaPlayer winSound3;
	static MediaPlayer winSound4;
	static MediaPlayer winSound5;
	static MediaPlayer loseSound1;
	static MediaPlayer loseSound2;
	static MediaPlayer loseSound3;
	static MediaPlayer loseSound4;
	static MediaPlayer loseSound5;
	Button soundButton;
	TextView restText;
	TextView nameText;
	HorizontalScrollView scrollView1;
	HorizontalScrollView scrollView2;
	
	/**
	 * The tag holds the rank that every match check reads back. The button is added to the hand
	 * before its width is set, because a new view has no layout params until a parent supplies
	 * them. Its width is a sixth of the screen, so 180 pixels on a 1080-pixel screen.
	 */
	ImageButton createCardButton(LinearLayout hand, int rank) {
		ImageButton btn = new ImageButton(this);
		btn.setImageResource(getResources().getIdentifier("card" + rank, "drawable", getPackageName()));
		btn.setTag(rank);
		btn.setSoundEffectsEnabled(false);
		hand.addView(btn);
		btn.setAdjustViewBounds(true);
		btn.setPadding(2, 0, 2, 0);
		btn.setOnClickListener(this);
		btn.getLayoutParams().width = (int) screenWidth/6;
		return btn;
	}
	/**
	 * Moves the player's card onto the pile, then branches on its value: 1 and 0 start the phone's
	 * reply, and 6 asks for a type.
	 */
	private void playCard(ImageButton btn) {
		int [] btnCoord = new int[2];	
		btn.getLocationInWindow(btnCoord);
		int [] daraCoord = new int[2];	
		daraImage.getLocationInWindow(daraCoord);
		animateCardMove(btnCoord, daraCoord, daraImage, true);
		int rank = (Integer)btn.getTag();
		// A 6 on top may carry a synthetic value such as 26, so the real card topCardRaw is
		// discarded instead; any other top card is discarded as it is.
		if(topCardValue%10==6){
			discardPile.add(new Integer(topCardRaw));
		}
		else{
			discardPile.add(new Integer(topCardValue));
		}
		// The card being covered is shown on the back image before the new top replaces it.
		daraBackImage.setImageResource(getResources().getIdentifier("card" + topCardRaw, "drawable", getPackageName()));
		topCardValue = rank;
		topCardRaw = rank;
		daraImage.setImageResource(getResources().getIdentifier("card" + topCardValue, "drawable", getPackageName()));
		if (Entry.soundEnabled) playSoundPool.play(playSoundId, 1, 1, 0, 0, 1);
		// The button is only hidden here and handed to a delayed task, so it is still a child of
		// oneLayout when onClick checks for a win.
		btn.setVisibility(View.INVISIBLE);
		Handler h = new Handler();
		h.postDelayed(new RemoveButtonTask(this, btn), 200);
		typeImage.setImageResource(getResources().getIdentifier("type_" + rank / 10, "drawable", getPackageName()));
		if (rank % 10 == 1){ oneMeldCards.remove(btn); drawOnePenalty();}
		if (rank % 10 == 0){ zeroMeldCards.remove(btn);drawZeroPenalty(); }
		// A child count other than 1 means other cards remain besides this still-attached button,
		// so a winning 6 skips the type menu. Otherwise the board is dimmed, the menu opens after
		// 250 ms, and turnEnded keeps onClick from starting the phone's turn.
		if (rank % 10 == 6 && oneLayout.getChildCount()!=1) {
			dimBoard();
			h.postDelayed(new ShowTypeMenuTask(this), 250);
			turnEnded=1;
			canPlay=0;
		}
	}
	
	void showResultDialog(String message, String detail) {
		// Opens ScoreDialog carrying the extras this activity was started with plus the message
		// text.
		final Intent scoreDialogIntent = new Intent(this, ScoreDialog.class);
		scoreDialogIntent.putExtras(getIntent().getExtras());
		scoreDialogIntent.putExtra("message", message);
		startActivity(scoreDialogIntent);
	}
	
	void addOnlinePoints(int amount) {
		OnlineMain.points+=amount;
	}
	void reportToOnline() {
		OnlineMain.sendResult(MainActivity.this);
	}
	/**
	 * Adds to the shared OnlineMain.points and then reports; a player win gives 3, and a phone win
	 * found in playComputerTurn gives 1.
	 */
	public void awardPoints(int amount) {
		addOnlinePoints(amount);
		reportToOnline();
	}
	final void showInterstitial(){
	// When no ad has loaded yet, nothing is shown.
	if (interstitialAd.isLoaded()) {
		interstitialAd.show();
    }
}
	private InterstitialAd interstitialAd;
	@Override 
	public void onBackPressed(){
		// Overridden without calling super, so Back opens the confirmation dialog instead of
		// closing the game.
		showResultDialog("Sure??", "");
	}
	@Override
	public void onClick(View view) {
		// The sound toggle also reaches the gated block below, where the bSound case gives back
		// the canPlay that block clears.
		if (view.equals(soundButton)){
			if (Entry.soundEnabled){
				Entry.soundEnabled=false;
				soundButton.setBackgroundResource(R.drawable.nosound);
			}
			else {
				Entry.soundEnabled=true;
				soundButton.setBackgroundResource(R.drawable.sound);
			}
		}
		// Input is taken only while boardActive is 1 (set by restoreBoard, cleared by dimBoard),
		// never from the phone's hand, and only while canPlay is 1. canPlay is cleared at once so
		// a second tap cannot start another move.
		if (boardActive==1 && !(view.getParent().equals(twoLayout))&&canPlay==1) 
		{
			canPlay=0;
			Handler hnd = new Handler();
			int viewId = view.getId();
			switch (viewId) {
			case R.id.bSound:canPlay=1;
				break;
			case R.id.ibCarta:
				if(Entry.soundEnabled) drawSoundPool.play(drawSoundId, 1, 1, 0, 0, 1);
				// A drawn card always comes from deck, so an empty deck is first refilled with the
				// covered cards in discardPile.
				if (deck.size()==0){
					deck.addAll(discardPile);
				}
				currentCard=deck.get(random.nextInt(deck.size()));
				ImageButton b = createCardButton(oneLayout, currentCard);
				// The new card stays hidden until CardRevealTaskD shows it 200 ms later; canPlay
				// stays 0 through the wait before TurnEndTaskE runs.
				b.setVisibility(View.INVISIBLE);
				if (currentCard % 10 == 1){oneMeldCount++;oneMeldCards.add(b);}
				if (currentCard % 10 == 0){zeroDiscardCount++;zeroMeldCards.add(b);}
				// Passing an Integer object makes LinkedList remove by value; a plain int would
				// remove by index.
				deck.remove(new Integer(currentCard));
				discardPile.remove(new Integer(currentCard));
				hnd.postDelayed(new ScrollDownTaskD(this), 2);
				hnd.postDelayed(new CardRevealTaskD(this, b), 200);
				hnd.postDelayed(new TurnEndTaskE(this), 1200);
				break;
			default:
				int rank = (Integer)view.getTag();
				// Example: with 23 on top, 27 matches by type 2 and 13 by value 3, while 17 is
				// refused and the turn stays open.
				if (topCardValue/10!=rank/10&&topCardValue%10!=rank%10) {canPlay=1;break;}
										
				playCard((ImageButton)view);
				//checks if player won
				if (oneLayout.getChildCount()==1){
					turnEnded=1;
					Entry.sessionWins++;
					nameText.setText(Entry.sessionLosses+"--:--"+Entry.sessionWins+" "+playerName);
					awardPoints(3);
					showResultDialog("You Win!!","makhlitilya mangol , brabo brabo brabo");
					playResultSound(true);
				}
				//opponent's turn
				if(turnEnded==0) {
					hnd.postDelayed(new TurnEndTaskF(this), 1200);
				}
				else {canPlay=1;turnEnded=0;}
				break;
			}
		}
	}

	public void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature must run before any content is set, so it comes ahead of
		// super.onCreate and setContentView.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_main);
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
		AdView adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
			.addTestDevice("YOUR_TEST_DEVICE_ID").build();
		adView.loadAd(adRequest);
		interstitialAd.loadAd(adRequest);
		interstitialAd.setAdListener(new InterstitialLoadedListener(this));
		// instance is set before setupBoard because setupBoard passes it to OnlineMain.attachGame.
		instance=this;
		OnlineMain.gameRunning=true;
		new ActionMenu(this, ActionMenu.HORIZONTAL);
		setupBoard();
		buildTypeMenu();
		//initializes hands
		for (int i = 0; i < cardsPerHand; i++) {
			if (deck.size() == 0) { // refill from the discard pile
				deck.addAll(discardPile);
			}
			currentCard = deck.get(random.nextInt(deck.size()));
			ImageButton b = createCardButton(oneLayout, currentCard);
			if (currentCard % 10 == 1){oneMeldCount++;oneMeldCards.add(b);}
			if (currentCard % 10 == 0){zeroDiscardCount++;zeroMeldCards.add(b);}
			deck.remove(new Integer(currentCard));
			discardPile.remove(new Integer(currentCard));
			b.setVisibility(View.INVISIBLE);
			Handler h = new Handler();
			h.postDelayed(new SlideInTask(this, b), i * 400 + 400);
			// opposite hand cards
			if (deck.size() == 0) { // refill from the discard pile
				deck.addAll(discardPile);
			}
			currentCard = deck.get(random.nextInt(deck.size()));
			b = createCardButton(twoLayout, currentCard);
			// Phone cards keep their rank in the tag but show the card back.
			b.setImageResource(getResources().getIdentifier(cardBack, "drawable", getPackageName()));
			phoneCards.add(b);
			if (currentCard % 10 == 1){oneCount++;oneCards.add(b);}
			if (currentCard % 10 == 0){zeroCount++;zeroCards.add(b);}
			deck.remove(new Integer(currentCard));
			discardPile.remove(new Integer(currentCard));
			b.setVisibility(View.INVISIBLE);
			h.postDelayed(new SlideAltTask(this, b), cardsPerHand * 400 + (i+1) * 400);
		}
		
		//who start first
		if (startMode.equals("phone") || (startMode.equals("Tour") && Entry.tourCount%2==0)) {
			Handler h = new Handler();
			h.postDelayed(new TurnEndTaskD(this), cardsPerHand * 800 + 500);
			canPlay=1;
		}
		else 
		{
			Handler h = new Handler();
			h.postDelayed(new TurnResetTask(this), cardsPerHand * 800 + 100);
		}
				
	}
	public void buildTypeMenu() {
		// The item ids 0 to 3 are the card types, matching the rank/10 used to name the type
		// drawables.
		IconListItem b0 = new IconListItem(0, getResources().getDrawable(R.drawable.type_0));
		IconListItem b1 = new IconListItem(1, getResources().getDrawable(R.drawable.type_1));
		IconListItem b2 = new IconListItem(2, getResources().getDrawable(R.drawable.type_2));
		IconListItem b3 = new IconListItem(3, getResources().getDrawable(R.drawable.type_3));
		typeMenu = new ActionMenu(this, ActionMenu.HORIZONTAL);
		typeMenu.addActionItem(b0);
		typeMenu.addActionItem(b1);
		typeMenu.addActionItem(b2);
		typeMenu.addActionItem(b3);
		typeMenu.setOnActionItemClickListener(new TypeChoiceListener(this));
		typeMenu.setOnDismissListener(new NoOpCallback(this));
	}

	public void buildDiscardMenu() {
		// Needs at least one card in zeroMeldCards, since get(0) is called without a check;
		// callers reach it only while zeroDiscardCount is not 0. Item id 3 is the no-action
		// choice, and ids 0 to 2 are list positions.
		discardMenu = new ActionMenu(this, ActionMenu.HORIZONTAL);
		IconListItem b3 = new IconListItem(3, getResources().getDrawable(R.drawable.noaction));
		IconListItem b0 = new IconListItem(0, zeroMeldCards.get(0).getDrawable());
        IconListItem b1 = null;
        // A missing position throws, is caught and leaves the item null; b1 and b2 are added only
        // when the list size is 2 or 3.
        try{b1 = new IconListItem(1, zeroMeldCards.get(1).getDrawable());} catch(Exception e){}
        IconListItem b2 = null;
        try{b2 = new IconListItem(2, zeroMeldCards.get(2).getDrawable());} catch(Exception e){}
		discardMenu.addActionItem(b3);
		discardMenu.addActionItem(b0);
		if(zeroMeldCards.size()==2) discardMenu.addActionItem(b1);
		if(zeroMeldCards.size()==3){discardMenu.addActionItem(b1);discardMenu.addActionItem(b2);}
		discardMenu.setOnActionItemClickListener(new CardClickListener(this));
		discardMenu.setOnDismissListener(new ActivityListenerA(this));
	}
	public void dimBoard(){
		boardActive=0;
		try{
		    // View.setAlpha exists only from API 11, so older devices skip the dimming but still
		    // lose input through boardActive.
		    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
		    	mainLayout.setAlpha(0.35f);
		    }
		}catch (Exception e){}
		}
	public void restoreBoard(){
		boardActive=1;
		try{
		    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
		    	mainLayout.setAlpha(1);
		    }
		}catch (Exception e){}
		}
	public void buildMeldMenu() {
		// Built like the discard menu but over oneMeldCards, with the no-action item placed last;
		// it needs at least one card in the list.
		meldMenu = new ActionMenu(this, ActionMenu.HORIZONTAL);
		IconListItem b3 = new IconListItem(3, getResources().getDrawable(R.drawable.noaction));
        IconListItem b0 = new IconListItem(0, oneMeldCards.get(0).getDrawable());
        IconListItem b1 = null;
        try{b1 = new IconListItem(1, oneMeldCards.get(1).getDrawable());} catch(Exception e){}
        IconListItem b2 = null;
        try{b2 = new IconListItem(2, oneMeldCards.get(2).getDrawable());} catch(Exception e){}
		meldMenu.addActionItem(b0);
		if(oneMeldCards.size()==2) meldMenu.addActionItem(b1);
		if(oneMeldCards.size()==3){meldMenu.addActionItem(b1);meldMenu.addActionItem(b2);}
		meldMenu.addActionItem(b3);
		meldMenu.setOnActionItemClickListener(new CardTurnListener(this));
		meldMenu.setOnDismissListener(new ActivityListenerB(this));
	}
/**
 * The running game screen, set in onCreate before setupBoard.
 */
public static MainActivity instance=null;
	private void setupBoard() {
		// read preferences
		int i=0;
		// Preferences are loaded first because cardBack, startMode, colorTheme and playerName are
		// all used further down.
		loadPreferences();
		OnlineMain.attachGame(instance);
		// deck
		while ( i < 40) {
			// Fills the deck with ranks 0 to 39, four types of ten values.
			deck.add(i, i);
			i++;
		}

		// custom font
		Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/sweet.ttf");
		discardPile.addAll(deck);
		// get all views
		lLayout1 = (RelativeLayout) findViewById(R.id.lLayout1);
		try{
		    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
		    	lLayout1.setAlpha(0.8f);
		    }
		}catch (Exception e){}
		oneLayout = (LinearLayout) findViewById(R.id.oneLayout);
		twoLayout = (LinearLayout) findViewById(R.id.twoLayout);
		//scroll views
		scrollView1 = (HorizontalScrollView) findViewById(R.id.scrollView1);
		scrollView2 = (HorizontalScrollView) findViewById(R.id.scrollView2);
		rLayout = (RelativeLayout) findViewById(R.id.rLayout);
		mainLayout=(LinearLayout) findViewById(R.id.mainLayout);
		// dara, dara_back, and carta image
		daraImage = (ImageView) findViewById(R.id.ivDara);
		daraBackImage = (ImageView) findViewById(R.id.ivDaraBack);
		cartaButton = (ImageButton) findViewById(R.id.ibCarta);
		cartaButton.setOnClickListener(this);
		cartaButton.setSoundEffectsEnabled(false);
		typeImage = (ImageView) findViewById(R.id.ivType);
		//customize rest text
		restText = (TextView) findViewById(R.id.tvRest);
		restText.setTypeface(tf);
		//customize score and name text
		nameText = (TextView) findViewById(R.id.tvName);
		nameText.setTypeface(tf);
		soundButton=(Button) findViewById(R.id.bSound);
		soundButton.setOnClickListener(this);
		if (!Entry.soundEnabled){
			soundButton.setBackgroundResource(R.drawable.nosound);
		}
		nameText.setText(Entry.sessionLosses+"--:--"+Entry.sessionWins+" "+playerName);
		
		// screen
		Display d = getWindowManager().getDefaultDisplay();
		Point size = new Point();
		try {
		    // Display.getSize needs API 13; older devices give their width and height instead.
		    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2){
		        d.getSize(size);
		    } else {
		        size.x = d.getWidth();
		        size.y = d.getHeight();
		    }
		} catch (NoSuchMethodError e){
		    size.x = d.getWidth();
		    size.y = d.getHeight();
		}
		screenWidth = size.x;
		
		//customize card width
		cartaButton.getLayoutParams().width = (int) screenWidth/6;
		daraImage.getLayoutParams().width = (int) screenWidth/6;
		daraBackImage.getLayoutParams().width = (int) screenWidth/6;
		if(colorTheme.equals("black")){
			mainLayout.setBackgroundResource(R.drawable.black);
		}
		else if(colorTheme.equals("yellow")){
			mainLayout.setBackgroundResource(R.drawable.yellow);
		}
		else if(colorTheme.equals("coffee")){
			mainLayout.setBackgroundResource(R.drawable.coffee);
		}
		else if(colorTheme.equals("green")){
			mainLayout.setBackgroundResource(R.drawable.az);
		}
		// The Tour count rises once per game built, and onCreate reads its parity to pick who
		// starts.
		if(startMode.equals("Tour")){
			Entry.tourCount++;
		}
		if(startMode.equals("phone")){
			// canPlay starts at 0 when the phone opens; onCreate's phone branch sets it back to 1
			// while boardActive still blocks input.
			canPlay=0;
		}
		cartaButton.getLocationInWindow(cartaLocation);
		do {
			//setup first card to dara
			currentCard = deck.get(random.nextInt(deck.size()));
		}while (currentCard % 10 == 0||currentCard % 10 == 1||currentCard % 10 == 6);
		deck.remove(new Integer(currentCard));
		discardPile.remove(new Integer(currentCard));
		topCardValue = currentCard;
		topCardRaw = currentCard;
		daraImage.setImageResource(getResources().getIdentifier("card" + topCardValue, "drawable", getPackageName()));
		typeImage.setImageResource(getResources().getIdentifier("type_" + topCardValue / 10, "drawable", getPackageName()));
		//set cartaButton Back Image
		cartaButton.setImageResource(getResources().getIdentifier(cardBack, "drawable", getPackageName()));
		
		// The last game's result sounds are released before this game's are made.
		if (winSound1 != null) {
			winSound1.release();
			winSound2.release();
			winSound3.release();
			winSound4.release();
			winSound5.release();
			loseSound1.release();
			loseSound2.release();
			loseSound3.release();
			loseSound4.release();
			loseSound5.release();
		}
		winSound1 = MediaPlayer.create(MainActivity.this, R.raw.kabour_sound_win_1);
		winSound2 = MediaPlayer.create(MainActivity.this, R.raw.kabour_sound_win_2);
		winSound3 = MediaPlayer.create(MainActivity.this, R.raw.kabour_sound_win_3);
		winSound4 = MediaPlayer.create(MainActivity.this, R.raw.kabour_sound_win_4);
		winSound5 = MediaPlayer.create(MainActivity.this, R.raw.kabour_sound_win_5);
		loseSound1 = MediaPlayer.create(MainActivity.this, R.raw.kabour_sound_lose_1);
		loseSound2 = MediaPlayer.create(MainActivity.this, R.raw.kabour_sound_lose_2);
		loseSound3 = MediaPlayer.create(MainActivity.this, R.raw.kabour_sound_lose_3);
		loseSound4 = MediaPlayer.create(MainActivity.this, R.raw.kabour_sound_lose_4);
		loseSound5 = MediaPlayer.create(MainActivity.this, R.raw.kabour_sound_lose_5);
		
		//sound play
		playSoundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		playSoundId = playSoundPool.load(this, R.raw.play, 1);
		drawSoundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		drawSoundId = drawSoundPool.load(this, R.raw.draw, 1);
	}	

	//load preferences
	private void loadPreferences() {
		SharedPreferences pref = getSharedPreferences("MyPref", MODE_PRIVATE);
		// Each field's own initial value is the default, and the keys are the same ones onStop
		// writes back.
		cardBack = pref.getString("back", cardBack);
		startMode = pref.getString("sStart", startMode);		
		colorTheme = pref.getString("color",colorTheme);
		cardsPerHand = pref.getInt("countCard", cardsPerHand);
		playerName = pref.getString("name", playerName);
	}
	public void animateCardMove(int[] btnCoords, int[] daraCoords, View drawnView, boolean isPlayed) {
		// extra adds the hand height minus the pile height for the player's cards only.
		int extra = 0;
		if(isPlayed){extra = oneLayout.getHeight()-daraImage.getHeight();}
		// The target view is drawn offset by (button − pile) and slides back to its own place over
		// 200 ms. A button at (300, 1500) with the pile at (500, 800) starts 200 pixels left and
		// 700 pixels lower, plus extra.
		Animation animation1 = new TranslateAnimation(btnCoords[0] - daraCoords[0], 0.0F,
		btnCoords[1] - daraCoords[1]+extra, 0.0F);
		animation1.setDuration(200);
		animation1.setFillEnabled(true);
		drawnView.startAnimation(animation1);
	}
	/**
	 * Plays one of five random sounds: the first set when false is passed,
	 * the second set when true is passed.
	 */
	public void playResultSound(boolean phoneLost){
		// r runs from 1 to 5, so exactly one player starts. The unbraced sound check guards the
		// whole if/else. A player win passes true and picks a lose sound; a phone win passes false
		// and picks a win sound.
		int r = random.nextInt(5)+1;
		if (Entry.soundEnabled)
		if(!phoneLost){
			if(r==1){
				winSound1.start();
			}
			if(r==2){
				winSound2.start();
			}
			if(r==3){
				winSound3.start();
			}
			if(r==4){
				winSound4.start();
			}
			if(r==5){
				winSound5.start();
			}
		}
		else{
			if(r==1){
				loseSound1.start();
			}
			if(r==2){
				loseSound2.start();
			}
			if(r==3){
				loseSound3.start();
			}
			if(r==4){
				loseSound4.start();
			}
			if(r==5){
				loseSound5.start();
			}
		}
	}	
	public void refreshTopSuit(){
		// Picks the type for a 6 the phone played: the type of its first value-1 card if it has
		// one, else of its first card. A first card of 21 gives type 2 and a top value of 26.
		if(oneCount!=0){
			typeImage.setImageResource(getResources().getIdentifier("type_" + ((Integer) oneCards.getFirst().getTag()) / 10, "drawable", getPackageName()));
			topCardValue=((Integer) oneCards.getFirst().getTag()) / 10 * 10 + 6;
		}
		else{ try{
			typeImage.setImageResource(getResources().getIdentifier("type_" + ((Integer) phoneCards.getFirst().getTag()) / 10, "drawable", getPackageName()));
			topCardValue=((Integer) phoneCards.getFirst().getTag()) / 10 * 10 + 6;
		}catch (Exception e){}
		}
	}
	final void playComputerTurn() {
		// The covered card is shown on the back image before the phone changes the top.
		daraBackImage.setImageResource(getResources().getIdentifier("card" + topCardRaw, "drawable", getPackageName()));
		ImageButton btn=null;
		ArrayList<ImageButton> potentialPlays = new ArrayList<ImageButton>();
		boolean cardPlayed=false;
		boolean pendingFlag=false;
		//find potential cards
		for (ImageButton button : phoneCards) {
			int rank2 = (Integer) button.getTag();
			if (topCardValue/10==rank2/10||topCardValue%10==rank2%10){
				potentialPlays.add(button);
			}
		}
		//play the first matching card, keeping a 6 for when nothing else fits
		for (ImageButton button : potentialPlays) {	
			int rank2 = (Integer) button.getTag();
			if(rank2%10==6){//check if 6 included in potential cards
				pendingButton=button;
				btn=button;
				pendingFlag=true;
				pendingCardValue=rank2;
				continue;
			}
			int [] btnCoord = new int[2];	
			button.getLocationInWindow(btnCoord);
			int [] daraCoord = new int[2];	
			daraImage.getLocationInWindow(daraCoord);
			animateCardMove(btnCoord, daraCoord, daraImage, false);
			// As in playCard, a 6 on top is discarded by its real rank.
			if(topCardValue%10==6){
				discardPile.add(new Integer(topCardRaw));
			}
			else{
				discardPile.add(new Integer(topCardValue));
			}
			topCardValue=rank2; topCardRaw=rank2;
			if (Entry.soundEnabled) playSoundPool.play(playSoundId, 1, 1, 0, 0, 1);
			daraImage.setImageResource(getResources().getIdentifier("card" + topCardValue, "drawable", getPackageName()));			
			btn=button;
			btn.setVisibility(View.INVISIBLE);
			Handler h = new Handler();
			h.postDelayed(new RemoveCardFromBoard(this, btn), 400);
			phoneCards.remove(btn);
			cardPlayed=true;
			if(rank2%10==6){
				refreshTopSuit();
			}
			else {
				typeImage.setImageResource(getResources().getIdentifier("type_" + rank2 / 10, "drawable", getPackageName()));
			}
			// A phone 0 lets the player answer with one of theirs; a phone 1 makes the player
			// answer with a 1 or draw two.
			if (rank2 % 10 == 0){ zeroCards.remove(btn);zeroCount--;continueZeroPenalty();}
			if (rank2 % 10 == 1){ oneCards.remove(btn);oneCount--;drawTwoPenalty();}
			// The played button is only hidden and removed later, so one child means the phone has
			// just emptied its hand.
			if (twoLayout.getChildCount()==1){
				playResultSound(false);
				Entry.sessionLosses++;
				nameText.setText(Entry.sessionLosses+"--:--"+Entry.sessionWins+" "+playerName);
				awardPoints(1);
				showResultDialog("You Lose!! ","sga3 wtoul 3mrk ghatb9a sga3");
				cardPlayed=true;
			}
			break;
		}
		// With no match at all, the phone draws one face-down card, refilling the deck first if it
		// is empty.
		if ((cardPlayed==false)&&(pendingFlag==false)) {
			if (deck.size()==0){
				deck.addAll(discardPile);
			}
			currentCard=deck.get(random.nextInt(deck.size()));
			if(Entry.soundEnabled) drawSoundPool.play(drawSoundId, 1, 1, 0, 0, 1);
			ImageButton b = createCardButton(twoLayout, currentCard);
			b.setVisibility(View.INVISIBLE);
			b.setImageResource(getResources().getIdentifier(cardBack, "drawable", getPackageName()));
			phoneCards.add(b);
			if (currentCard%10==1){oneCount++;oneCards.add(b);}
			if (currentCard%10==0){zeroCount++;zeroCards.add(b);}
			deck.remove(new Integer(currentCard));
			discardPile.remove(new Integer(currentCard));
			Handler h = new Handler();
			h.postDelayed(new ScrollPanelTask(this), 2);
			h.postDelayed(new ShowButtonTask(this, b), 200);
		}
		else if((cardPlayed==false)&&(pendingFlag==true)){
			int [] btnCoord = new int[2];	
			pendingButton.getLocationInWindow(btnCoord);
			int [] daraCoord = new int[2];	
			daraImage.getLocationInWindow(daraCoord);
			animateCardMove(btnCoord, daraCoord, daraImage, false);
			if(topCardValue%10==6){
				discardPile.add(new Integer(topCardRaw));
			}
			else{
				discardPile.add(new Integer(topCardValue));
			}
			topCardValue=pendingCardValue; topCardRaw=pendingCardValue;
			if (Entry.soundEnabled) playSoundPool.play(playSoundId, 1, 1, 0, 0, 1);
			daraImage.setImageResource(getResources().getIdentifier("card" + topCardValue, "drawable", getPackageName()));
			pendingButton.setVisibility(View.INVISIBLE);
			Handler h = new Handler();
			h.postDelayed(new RemoveViewTask(this), 400);
			phoneCards.remove(pendingButton);
			if (pendingCardValue%10==6){
				hasStarted=true;
				refreshTopSuit();
			}
			if (twoLayout.getChildCount()==1){
				playResultSound(false);
				Entry.sessionLosses++;
				nameText.setText(Entry.sessionLosses+"--:--"+Entry.sessionWins+" "+playerName);
				awardPoints(1);
				showResultDialog("You Lose!! ","sga3 wtoul 3mrk ghatb9a sga3");
			}
		}
	}
	private void drawZeroPenalty() {
		// The player's own 0 has just left the hand. The phone replies with its first 0 if it has
		// one; it is taken out of the layout at once, so an empty hand means the phone has won.
		zeroDiscardCount--;
		if (zeroCount!=0) {
			zeroCount--;
			ImageButton b = zeroCards.getFirst();
			if(topCardValue%10==6){
				discardPile.add(new Integer(topCardRaw));
			}
			else{
				discardPile.add(new Integer(topCardValue));
			}
			// Only topCardValue follows the phone's reply; topCardRaw still holds the player's 0.
			topCardValue = (Integer)b.getTag();
				Handler h = new Handler();
				h.postDelayed(new CardFlipTask(this, b), 600);
				twoLayout.removeView(b);
				phoneCards.remove(b);
				zeroCards.remove(b);
			if (twoLayout.getChildCount() == 0) {
				playResultSound(false);
				Entry.sessionLosses++;
				nameText.setText(Entry.sessionLosses+"--:--"+Entry.sessionWins+" "+playerName);
				showResultDialog("You Lose!! ","sga3 wtoul 3mrk ghatb9a sga3");
			} else if (zeroDiscardCount != 0) {
				turnEnded=1;
				dimBoard();
				buildDiscardMenu();
				h.postDelayed(new CheckChildPanelTask(this), 900);
			} else {
				h.postDelayed(new RefreshTask(this), 1200);
				turnEnded=1;
				canPlay=1;
			}
		}else{
			// The phone has no 0, so turnEnded alone makes onClick give the turn straight back to
			// the player.
			turnEnded=1;
		}
	}
	public void continueZeroPenalty() {
		// Runs after the phone plays a 0: if the player holds one, the discard menu opens after
		// 300 ms; otherwise canPlay returns at once.
		if (zeroDiscardCount != 0) {
			dimBoard();
			buildDiscardMenu();
			Handler h = new Handler();
			h.postDelayed(new ShowDiscardMenuTask(this), 300);
		} else {
			Handler h = new Handler();
			h.postDelayed(new RefreshTwoTask(this), 1200);
			canPlay=1;
		}
	}
	private void drawOnePenalty() {
		// The player's own 1 has just left the hand. If the phone holds a 1, it answers with its
		// first one, and the flip task runs after 800 ms.
		oneMeldCount--;
		if (oneCount!=0) {
			oneCount--;
			ImageButton b = oneCards.getFirst();
			if(topCardValue%10==6){
				discardPile.add(new Integer(topCardRaw));
			}
			else{
				discardPile.add(new Integer(topCardValue));
			}
			topCardValue = (Integer)b.getTag();
				Handler h = new Handler();
				h.postDelayed(new CardFlipSoundTask(this, b), 800);
				twoLayout.removeView(b);
				phoneCards.remove(b);
				oneCards.remove(b);		
			// Checked before the phone's hand size, so a player who still holds a 1 is offered the
			// meld menu first.
			if (oneMeldCount != 0) {
				turnEnded=1;
				dimBoard();
				playerDrawCount = 4;
				buildMeldMenu();
				h.postDelayed(new ShowMeldMenuTask(this), 1000);
			} else if (twoLayout.getChildCount()==0) {
				playResultSound(false);
				Entry.sessionLosses++;
				nameText.setText(Entry.sessionLosses+"--:--"+Entry.sessionWins+" "+playerName);
				showResultDialog("You Lose!! ","sga3 wtoul 3mrk ghatb9a sga3");
			}else{
				turnEnded=1;
				// The player takes four cards, two for each 1 played. They appear at 1200 to 2400
				// ms, and RefreshThreeTask runs at 2700 ms, after the last one.
				for (int i = 0; i < 4; i++) {
					if (deck.size() == 0) { // refill from the discard pile
						deck.addAll(discardPile);
					}
					currentCard = deck.get(random.nextInt(deck.size()));
					b = createCardButton(oneLayout, currentCard);
					b.setVisibility(View.INVISIBLE);
					if (currentCard % 10 == 1){oneMeldCount++;oneMeldCards.add(b);}
					if (currentCard % 10 == 0){zeroDiscardCount++;zeroMeldCards.add(b);}
					h.postDelayed(new ScrollBottomPanelTask(this), 1150);
					h.postDelayed(new ButtonSlideTask(this, b), 1200 + i * 400);
					deck.remove(new Integer(currentCard));
					discardPile.remove(new Integer(currentCard));
				}
				h.postDelayed(new RefreshThreeTask(this), 2700);
				canPlay=1;
			}
		} else {
			turnEnded=1;
			// The phone has no 1, so it draws two face-down cards at 400 and 800 ms, and turnEnded
			// keeps the turn with the player.
			for (int i = 0; i < 2; i++) {
				if (deck.size() == 0) { // refill from the discard pile
					deck.addAll(discardPile);
				}
				currentCard = deck.get(random.nextInt(deck.size()));
				ImageButton b = createCardButton(twoLayout, currentCard);
				b.setVisibility(View.INVISIBLE);
				b.setImageResource(getResources().getIdentifier(cardBack, "drawable", getPackageName()));
				phoneCards.add(b);
				if (currentCard % 10 == 1){oneCount++;oneCards.add(b);}
				if (currentCard % 10 == 0){zeroCount++;zeroCards.add(b);}
				Handler h = new Handler();
				h.postDelayed(new ScrollTopPanelTask(this), 390);
				h.postDelayed(new SlideOutTask(this, b), 400 + i * 400);
				deck.remove(new Integer(currentCard));
				discardPile.remove(new Integer(currentCard));
			}			
		}
	}
	private void drawTwoPenalty() {
		// Runs after the phone plays a 1: a player holding a 1 gets the rebuilt meld menu after
		// 500 ms; otherwise the player draws two cards at 400 and 800 ms, and input returns.
		if (oneMeldCount!=0) {
			handSizeA = 4;
			handSizeB = 0;
			dimBoard();
			playerDrawCount=2;
			Handler h = new Handler();
			h.postDelayed(new RebuildMeldMenuTask(this), 500);
		} else {
				for (int i = 0; i < 2; i++) {
					if (deck.size() == 0) { // refill from the discard pile
						deck.addAll(discardPile);
					}
					currentCard = deck.get(random.nextInt(deck.size()));
					ImageButton b = createCardButton(oneLayout, currentCard);
					b.setVisibility(View.INVISIBLE);
					if (currentCard % 10 == 1){oneMeldCount++;oneMeldCards.add(b);}
					if (currentCard % 10 == 0){zeroDiscardCount++;zeroMeldCards.add(b);}
					Handler h = new Handler();
					h.postDelayed(new ScrollOtherPanelTask(this), 390);
					h.postDelayed(new SlideReverseTask(this, b), 400 + i * 400);
					deck.remove(new Integer(currentCard));
					discardPile.remove(new Integer(currentCard));
				}
				Handler h = new Handler();
				h.postDelayed(new RefreshFourTask(this), 1200);
				canPlay=1;
		}
		}
	
	@Override
	public void onPause(){
	    super.onPause();
	    // Both pools are released on pause; onResume builds new ones before any sound is played
	    // again.
	    drawSoundPool.release();
	    playSoundPool.release();
	}

	@Override
	protected void onResume() {
	    super.onResume();
		// The pools made in setupBoard, or already released in onPause, are let go first.
		playSoundPool.release();
		drawSoundPool.release();
		playSoundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		playSoundId = playSoundPool.load(this, R.raw.play, 1);
		drawSoundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		drawSoundId = drawSoundPool.load(this, R.raw.draw, 1);
	}
	@Override
	public void onStop(){
	    super.onStop();
	    drawSoundPool.release();
	    playSoundPool.release();
		// Writes back under the same keys loadPreferences reads, so the next game starts with
		// these settings.
		SharedPreferences pref = getSharedPreferences("MyPref", MODE_PRIVATE); 
		SharedPreferences.Editor edit = pref.edit();// Store values
		edit.putString("back", cardBack);
		edit.putString("sStart", startMode);		
		edit.putString("color", colorTheme);
		edit.putInt("countCard", cardsPerHand);
		edit.putString("name", playerName);
		edit.commit();
		// Marks the game as stopped for OnlineMain, the reverse of the flag set in onCreate.
		OnlineMain.gameRunning=false;
	}
}
