package com.garravo.online;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.media.AudioManager;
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
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.common.api.n;
import com.google.android.gms.games.internal.a.g;
import com.google.android.gms.games.internal.a.j;
import com.google.android.gms.games.internal.a.l;
import com.google.android.gms.games.multiplayer.realtime.Room;
import com.google.android.gms.games.multiplayer.realtime.d;
import com.google.android.gms.games.multiplayer.realtime.f;
import com.google.android.gms.games.multiplayer.realtime.m;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

/**
 * Online match screen: the own hand (handLayout, face up) against the opponent's (tableLayout,
 * face down) in an auto-match room of Google Play games, and the static hub that the offline game
 * reports its points to.
 *
 * Every message is one reliable byte[] sent to the other participant. Cards are 0..39 (suit = card /
 * 10, value = card % 10).
 * <ul>
 * <li>A move: [0] lastCard, the card the sender played in this move, -1 when it played none (a draw,
 * a 0 let pass, a penalty taken); [1] lastCardType, the value to match after it (the card, or
 * suit*10+6 after a 6); [2] drawTotal, the penalty the sender's 1 passes on, 0 for none; [3]
 * skipCount, 1 = the sender let the receiver's 0 pass, 2 = the sender took the penalty; [4] the
 * sender's holdings, its 1s * 10 + its 0s; [5] 1 when the receiver moves next, else 0; [6]
 * roundStage, 1 when the sender has emptied its hand; [7] count, then [8..8+count) the cards that
 * changed hands: the penalty when drawTotal is above 0 (the receiver takes it, or may answer it when
 * it moves next), else the cards the sender took (the card it drew, or the penalty of skipCount 2).</li>
 * <li>The deal, sent once by the participant whose id sorts first: [0] DEAL (100), [1] the top
 * card, [2] n, the cards each, [3..3+n) the receiver's hand, [3+n..3+2n) the dealer's hand.</li>
 * </ul>
 */
public class OnlineMain extends Activity implements View.OnClickListener, m, d {

	/** First byte of the deal: never a card nor -1. */
	static final byte DEAL = 100;
	/**
	 * The leaderboard that both sendResult and finishRound submit points to.
	 */
	static final String LEADERBOARD_ID = "points";

	/**
	 * Set in onCreate so that the offline game's sendResult can reach this screen's Games client.
	 */
	static OnlineMain instance = null;
	static String opponentName = "";
	/**
	 * Shared by the offline and online games: 3 per win, 1 per loss, never reset here.
	 */
	static int points = 0;
	static boolean gameRunning = false;
	static boolean playingOffline = false;

	LinearLayout mainLayout;
	LinearLayout handLayout;
	LinearLayout tableLayout;
	HorizontalScrollView handScroll;
	HorizontalScrollView tableScroll;
	ImageView lastCardView;
	ImageView topCardView;
	ImageView typeView;
	ImageButton drawPileButton;
	TextView playerLabel;
	TextView opponentLabel;
	Button soundButton;
	ActionMenu meldMenu;
	ActionMenu discardMenu;
	ActionMenu typeMenu;
	SoundPool cardSoundPool;
	SoundPool flySoundPool;
	int cardSoundId = 0;
	int flySoundId = 0;

	/**
	 * Buttons of held 1s (A) and held 0s (B); menus A and B take their first three.
	 */
	LinkedList<ImageButton> handCardsA = new LinkedList<ImageButton>();
	LinkedList<ImageButton> handCardsB = new LinkedList<ImageButton>();
	/**
	 * Packed into message[4] as handCountA * 10 + handCountB; for example, two 1s and one 0 send
	 * 21.
	 */
	int handCountA = 0;
	int handCountB = 0;
	/**
	 * The value to match (suit*10+6 after a 6), while topCard stays the real card shown on top.
	 */
	int currentCard = 0;
	int topCard = 0;
	int lastCard = -1;
	int lastCardType = 0;
	int pendingCard = 0;
	LinkedList<Integer> playedHistory = new LinkedList<Integer>();
	LinkedList<Integer> drawPile = new LinkedList<Integer>();
	/**
	 * A penalty this side may still answer from menu A; 0 when there is none.
	 */
	int pendingDraw = 0;
	int drawTotal = 0;
	/**
	 * shownCardsA holds the cards the opponent takes, and shownCardsB the cards this side takes.
	 */
	LinkedList<Integer> shownCardsA = new LinkedList<Integer>();
	LinkedList<Integer> shownCardsB = new LinkedList<Integer>();
	/**
	 * The opponent's 1s * 10 + its 0s, the same packing as message[4].
	 */
	int opponentHoldings = 0;
	boolean playerTurn = false;
	int skipCount = 0;
	int roundStage = 0;
	/**
	 * Above 0 only while the match runs; a won match, a lost match and a left room all set it to
	 * 0.
	 */
	int timeLeft = 0;
	/** Input is taken only while boardActive is 1 (refreshUi), not while a menu is open (dimBoard). */
	int boardActive = 0;

	String colorTheme = "green";
	String cardBack = "back";
	String playerName = "User";
	/**
	 * 5 unless the "countCard" extra says otherwise; the deal needs 2 * cardsPerHand + 1 of the 40
	 * cards.
	 */
	int cardsPerHand = 5;
	float screenWidth;
	Random random = new Random();
	Handler handler = new Handler();
	private InterstitialAd interstitialAd;
	private AdRequest adRequest;
	/** The Games client, signed in under the player's name; the room is reached through rooms (l). */
	n apiClient;
	/**
	 * One instance, used for creating the room, sending, and leaving.
	 */
	final l rooms = new l();
	String roomId;
	String myId;
	String opponentId;

	/** The offline game has started: its saved points are loaded when they are higher. */
	static void attachGame(MainActivity game) {
		playingOffline = true;
		ScorePrefs prefs = new ScorePrefs(game);
		prefs.loadScore(game);
		if (prefs.score > points) {
			points = prefs.score;
		}
	}

	/** After each offline game: the points saved, and submitted when a Games client is signed in. */
	static void sendResult(MainActivity game) {
		ScorePrefs prefs = new ScorePrefs(game);
		prefs.score = points;
		prefs.saveScore(game);
		if (instance != null && instance.apiClient != null) {
			new g().a(instance.apiClient, LEADERBOARD_ID, (long) points);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The title bar must be removed before setContentView, or Android throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_main);
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
		AdView adView = (AdView) this.findViewById(R.id.adView);
		adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
			.addTestDevice("YOUR_TEST_DEVICE_ID").build();
		adView.loadAd(adRequest);
		// sendResult reads instance; playingOffline is reset because this is the online screen.
		instance = this;
		playingOffline = false;
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			colorTheme = extras.getString("color", colorTheme);
			cardBack = extras.getString("back", cardBack);
			cardsPerHand = extras.getInt("countCard", cardsPerHand);
			playerName = extras.getString("name", playerName);
		}
		setupBoard();
		buildTypeMenu();
		// TimerTick keeps ticking while timeLeft is above 0, that is while the match runs.
		timeLeft = 1;
		// Posted at once, not delayed; timeLeft must already be above 0 when it first runs.
		handler.post(new TimerTick(this, handler));
		// Sign in under the player's name and ask for an auto-matched room with one opponent.
		apiClient = new n(this, playerName);
		apiClient.connect();
		rooms.a(apiClient, new f(this, this, this));
	}

	private void setupBoard() {
		Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/sweet.ttf");
		mainLayout = (LinearLayout) findViewById(R.id.mainLayout);
		handLayout = (LinearLayout) findViewById(R.id.oneLayout);
		tableLayout = (LinearLayout) findViewById(R.id.twoLayout);
		handScroll = (HorizontalScrollView) findViewById(R.id.scrollView1);
		tableScroll = (HorizontalScrollView) findViewById(R.id.scrollView2);
		lastCardView = (ImageView) findViewById(R.id.ivDara);
		topCardView = (ImageView) findViewById(R.id.ivDaraBack);
		typeView = (ImageView) findViewById(R.id.ivType);
		drawPileButton = (ImageButton) findViewById(R.id.ibCarta);
		drawPileButton.setOnClickListener(this);
		drawPileButton.setSoundEffectsEnabled(false);
		// Looked up by name, so the "back" extra must name a drawable.
		drawPileButton.setImageResource(getResources().getIdentifier(cardBack, "drawable", getPackageName()));
		playerLabel = (TextView) findViewById(R.id.tvName);
		playerLabel.setTypeface(tf);
		// Losses first, then wins, then the name; for example, "0--:--0 Ali".
		playerLabel.setText(Entry.sessionLosses + "--:--" + Entry.sessionWins + " " + playerName);
		opponentLabel = (TextView) findViewById(R.id.tvRest);
		opponentLabel.setTypeface(tf);
		// Until an opponent comes, the opponent label says it is waiting.
		opponentLabel.setText("En attente d'un adversaire...");
		soundButton = (Button) findViewById(R.id.bSound);
		soundButton.setOnClickListener(this);
		if (!Entry.soundEnabled) {
			soundButton.setBackgroundResource(R.drawable.nosound);
		}
		Display display = getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		screenWidth = size.x;
		// Every card is a sixth of the screen width, as in MainActivity.
		drawPileButton.getLayoutParams().width = (int) screenWidth / 6;
		// For example, a width of 1080 px gives 180 px cards.
		lastCardView.getLayoutParams().width = (int) screenWidth / 6;
		topCardView.getLayoutParams().width = (int) screenWidth / 6;
		if (colorTheme.equals("black")) {
			mainLayout.setBackgroundResource(R.drawable.black);
		} else if (colorTheme.equals("yellow")) {
			mainLayout.setBackgroundResource(R.drawable.yellow);
		} else if (colorTheme.equals("coffee")) {
			mainLayout.setBackgroundResource(R.drawable.coffee);
		} else if (colorTheme.equals("green")) {
			mainLayout.setBackgroundResource(R.drawable.az);
		}
	}

	/**
	 * The tag holds the card (0..39) that onClick and playCard read back; table buttons get this
	 * listener too.
	 */
	ImageButton createCardButton(LinearLayout hand, int rank) {
		ImageButton btn = new ImageButton(this);
		// The image is named after the card; for example, card 23 is "card23". Face-down callers
		// replace it afterwards.
		btn.setImageResource(getResources().getIdentifier("card" + rank, "drawable", getPackageName()));
		btn.setTag(rank);
		btn.setSoundEffectsEnabled(false);
		hand.addView(btn);
		btn.setAdjustViewBounds(true);
		btn.setPadding(2, 0, 2, 0);
		btn.setOnClickListener(this);
		btn.getLayoutParams().width = (int) screenWidth / 6;
		return btn;
	}

	/**
	 * Item ids 0..3 are the suits, the same numbers as card / 10.
	 */
	public void buildTypeMenu() {
		typeMenu = new ActionMenu(this, ActionMenu.HORIZONTAL);
		typeMenu.addActionItem(new IconListItem(0, getResources().getDrawable(R.drawable.type_0)));
		typeMenu.addActionItem(new IconListItem(1, getResources().getDrawable(R.drawable.type_1)));
		typeMenu.addActionItem(new IconListItem(2, getResources().getDrawable(R.drawable.type_2)));
		typeMenu.addActionItem(new IconListItem(3, getResources().getDrawable(R.drawable.type_3)));
		typeMenu.setOnActionItemClickListener(new TypeChoiceHandler(this));
		typeMenu.setOnDismissListener(new EmptyCallbackC(this));
	}

	/** Menu A: up to three held 1s as items 0..2, then item 3, taking the penalty. */
	public void buildMeldMenu() {
		meldMenu = new ActionMenu(this, ActionMenu.HORIZONTAL);
		// Capped at three because id 3 is taken by the penalty item; ids 0..2 index handCardsA.
		for (int i = 0; i < handCardsA.size() && i < 3; i++) {
			meldMenu.addActionItem(new IconListItem(i, handCardsA.get(i).getDrawable()));
		}
		meldMenu.addActionItem(new IconListItem(3, getResources().getDrawable(R.drawable.noaction)));
		meldMenu.setOnActionItemClickListener(new PlayerCardChoiceA(this));
		meldMenu.setOnDismissListener(new EmptyCallbackA(this));
	}

	/** Menu B: item 3, letting the 0 pass, then up to three held 0s as items 0..2. */
	public void buildDiscardMenu() {
		discardMenu = new ActionMenu(this, ActionMenu.HORIZONTAL);
		discardMenu.addActionItem(new IconListItem(3, getResources().getDrawable(R.drawable.noaction)));
		// Same cap as menu A: ids 0..2 index handCardsB, and 3 stays the pass item.
		for (int i = 0; i < handCardsB.size() && i < 3; i++) {
			discardMenu.addActionItem(new IconListItem(i, handCardsB.get(i).getDrawable()));
		}
		discardMenu.setOnActionItemClickListener(new PlayerCardChoiceB(this));
		discardMenu.setOnDismissListener(new EmptyCallbackB(this));
	}

	public void dimBoard() {
		boardActive = 0;
		// setAlpha exists only from Honeycomb on; older devices lose the dimming, but boardActive
		// still blocks input.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			mainLayout.setAlpha(0.35f);
		}
	}

	/** After a menu pick, and whenever input comes back: the board back to full. */
	public void refreshUi() {
		boardActive = 1;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			mainLayout.setAlpha(1);
		}
	}

	/**
	 * After the opponent's card is shown: menu A when its 1 left the answer to this side, menu B
	 * likewise after its 0, otherwise input back on this side's turn.
	 */
	public void refreshBoard() {
		if (!playerTurn) {
			return;
		}
		// A pending penalty is checked first, so a 1 always gets menu A even when a 0 is held.
		if (pendingDraw > 0) {
			buildMeldMenu();
			meldMenu.showAt(lastCardView);
		} else if (currentCard % 10 == 0 && handCountB > 0) {
			buildDiscardMenu();
			discardMenu.showAt(lastCardView);
		} else {
			refreshUi();
		}
	}

	/** Colours the labels: yellow marks whose turn it is. */
	private void showTurn() {
		playerLabel.setTextColor(playerTurn ? Color.YELLOW : Color.BLACK);
		opponentLabel.setTextColor(playerTurn ? Color.BLACK : Color.YELLOW);
	}

	/** Ends every move and menu pick: labels, the move sent to the opponent, WinTask when out. */
	public void updateTurnView() {
		showTurn();
		// The cards that changed hands: the penalty passed on, else the cards this side took.
		List<Integer> moved = new LinkedList<Integer>();
		// With a penalty passed on, its cards are sent so that the receiver can take or answer
		// them.
		if (drawTotal > 0) {
			moved = shownCardsA;
		} else if (lastCard < 0 && skipCount != 1) {
			moved = shownCardsB;
		}
		// Eight fixed bytes plus one per card; a single draw gives 9 bytes.
		byte[] message = new byte[8 + moved.size()];
		message[0] = (byte) lastCard;
		message[1] = (byte) lastCardType;
		message[2] = (byte) drawTotal;
		message[3] = (byte) skipCount;
		message[4] = (byte) (handCountA * 10 + handCountB);
		// Inverted: this side no longer moving means the receiver moves next.
		message[5] = (byte) (playerTurn ? 0 : 1);
		message[6] = (byte) roundStage;
		message[7] = (byte) moved.size();
		for (int i = 0; i < moved.size(); i++) {
			// Cards 0..39 fit a signed byte unchanged.
			message[8 + i] = (byte) (int) moved.get(i);
		}
		send(message);
		// Reset after sending, so the next move starts as "no card played, no penalty, no pass".
		lastCard = -1;
		drawTotal = 0;
		skipCount = 0;
		if (roundStage == 1) {
			timeLeft = 0;
			// The same 1200 ms as LoseTask on the other side, so both ends close together.
			handler.postDelayed(new WinTask(this), 1200);
		}
	}

	private void send(byte[] message) {
		// Before the room exists, or after leaveRoom, the message is dropped.
		if (roomId != null) {
			rooms.a(apiClient, this, message, myId, opponentId);
		}
	}

	@Override
	public void onBackPressed() {
		showResultDialog("Sure??", "");
	}

	@Override
	public void onClick(View view) {
		// The sound toggle is handled before the input check, so it works on either turn and while
		// a menu is open.
		if (view.equals(soundButton)) {
			if (Entry.soundEnabled) {
				Entry.soundEnabled = false;
				soundButton.setBackgroundResource(R.drawable.nosound);
			} else {
				Entry.soundEnabled = true;
				soundButton.setBackgroundResource(R.drawable.sound);
			}
			return;
		}
		// Hand and pile taps count only on this side's turn, with no menu open and the match not
		// yet won.
		if (boardActive != 1 || !playerTurn || roundStage == 1) {
			return;
		}
		if (view.equals(drawPileButton)) {
			drawCard();
			return;
		}
		// Face-down table buttons share this listener; only cards in the own hand may be played.
		if (view.getParent() != handLayout) {
			return;
		}
		int rank = (Integer) view.getTag();
		// Legal only when the suit or the value matches currentCard; an illegal tap does nothing.
		if (currentCard / 10 != rank / 10 && currentCard % 10 != rank % 10) {
			// While a 6 is on, currentCard is suit*10+6; for example, 16 accepts 15 (the suit) and
			// 26 (a 6).
			return;
		}
		playCard((ImageButton) view);
	}

	/** A tap on the draw pile: one card from drawPile, refilled from the played cards when empty. */
	private void drawCard() {
		// Refilled only when fully empty.
		if (drawPile.isEmpty()) {
			drawPile.addAll(playedHistory);
		}
		shownCardsB.clear();
		// A random card of the pile, not the first; dealCards removes it from drawPile.
		shownCardsB.add(drawPile.get(random.nextInt(drawPile.size())));
		dealCards(1);
		// A draw always ends the turn.
		playerTurn = false;
		updateTurnView();
	}

	private void playCard(ImageButton btn) {
		int[] btnCoord = new int[2];
		btn.getLocationInWindow(btnCoord);
		int[] daraCoord = new int[2];
		lastCardView.getLocationInWindow(daraCoord);
		// The top card view slides in from the tapped button's place.
		animateCardMove(btnCoord, daraCoord, lastCardView, true);
		int rank = (Integer) btn.getTag();
		// While a 6 is on top, currentCard holds the chosen suit, so the real card is topCard.
		if (currentCard % 10 == 6) {
			playedHistory.add(Integer.valueOf(topCard));
		} else {
			playedHistory.add(Integer.valueOf(currentCard));
		}
		// The old top card is shown under the new one before topCard is replaced.
		topCardView.setImageResource(getResources().getIdentifier("card" + topCard, "drawable", getPackageName()));
		currentCard = rank;
		topCard = rank;
		lastCardView.setImageResource(getResources().getIdentifier("card" + rank, "drawable", getPackageName()));
		if (Entry.soundEnabled) cardSoundPool.play(cardSoundId, 1, 1, 0, 0, 1);
		btn.setVisibility(View.INVISIBLE);
		// 200 ms, the length of the slide in animateCardMove.
		handler.postDelayed(new RemoveCardFromHand(this, btn), 200);
		typeView.setImageResource(getResources().getIdentifier("type_" + rank / 10, "drawable", getPackageName()));
		if (rank % 10 == 1) { handCardsA.remove(btn); handCountA--; }
		if (rank % 10 == 0) { handCardsB.remove(btn); handCountB--; }
		lastCard = rank;
		lastCardType = rank;
		// The played button is hidden but removed later, so a count of 1 means the hand is empty.
		if (handLayout.getChildCount() == 1) {
			// Emptying the hand ends the match before the 6, 1 and 0 effects below, so a last
			// special card wins outright.
			roundStage = 1;
			playerTurn = false;
		} else if (rank % 10 == 6) {
			// The suit menu; TypeChoiceHandler sends the move once a suit is picked.
			dimBoard();
			// The board stays dimmed until a suit is picked; showTurn runs here because
			// updateTurnView is skipped.
			handler.postDelayed(new ShowTypeMenuOnline(this), 250);
			playerTurn = false;
			showTurn();
			return;
		} else if (rank % 10 == 1) {
			passPenalty();
		} else if (rank % 10 == 0) {
			// The opponent may answer only with a held 0; without one it is skipped.
			playerTurn = opponentHoldings % 10 == 0;
		} else {
			// Opponent's 0 count taken from holdings; for example, 21 means one 0 (it answers),
			// and 20 means none (this side again).
			playerTurn = false;
		}
		updateTurnView();
	}

	/** A 1 was played: the steps of PlayerCardChoiceA's play branch. */
	private void passPenalty() {
		// Stacked on the penalty being answered; for example, answering a 2 with a 1 passes 4 on.
		drawTotal = pendingDraw + 2;
		pendingDraw = 0;
		// The pile must hold more cards than the penalty, or it is replaced by the played cards.
		if (drawPile.size() <= drawTotal) {
			drawPile.clear();
			drawPile.addAll(playedHistory);
		}
		// Shuffled as a copy; the cards leave drawPile only when takeCards or dealCards runs.
		List<Integer> deck = new ArrayList<Integer>(drawPile);
		Collections.shuffle(deck);
		shownCardsA.clear();
		shownCardsB.clear();
		// The same cards in both lists, whichever side ends up taking them.
		for (int i = 0; i < drawTotal; i++) {
			shownCardsA.add(deck.get(i));
			shownCardsB.add(deck.get(i));
		}
		// The opponent answers only with a held 1; without one it takes the cards at once.
		if (opponentHoldings / 10 != 0) {
			// Its 1 count is holdings / 10; if it is above 0, it may answer.
			playerTurn = false;
		} else {
			takeCards(drawTotal);
			// It takes the penalty at once, so the turn comes back here.
			playerTurn = true;
		}
	}

	/** The opponent takes n cards: shownCardsA's cards, face down into tableLayout. */
	public void takeCards(int n) {
		// shownCardsA must hold at least n cards.
		for (int i = 0; i < n; i++) {
			int card = shownCardsA.get(i);
			ImageButton b = createCardButton(tableLayout, card);
			b.setImageResource(getResources().getIdentifier(cardBack, "drawable", getPackageName()));
			b.setVisibility(View.INVISIBLE);
			// Removed by value, not index, since card is boxed.
			drawPile.remove(Integer.valueOf(card));
			// Its holdings as this side now knows them.
			if (card % 10 == 1) opponentHoldings += 10;
			if (card % 10 == 0) opponentHoldings++;
			// Staggered 400 ms apart from 200 ms on; 3 cards fly at 200, 600 and 1000 ms.
			handler.postDelayed(new FlyCardOpponent(this, b), 200 + i * 400);
		}
		handler.postDelayed(new ScrollSecondLogDown(this), 2);
	}

	/** This side takes n cards: shownCardsB's cards, face up into handLayout. */
	public void dealCards(int n) {
		for (int i = 0; i < n; i++) {
			// shownCardsB must hold at least n cards.
			int card = shownCardsB.get(i);
			ImageButton b = createCardButton(handLayout, card);
			b.setVisibility(View.INVISIBLE);
			if (card % 10 == 1) { handCountA++; handCardsA.add(b); }
			if (card % 10 == 0) { handCountB++; handCardsB.add(b); }
			drawPile.remove(Integer.valueOf(card));
			handler.postDelayed(new FlyCardPlayer(this, b), 200 + i * 400);
		}
		handler.postDelayed(new ScrollLogDown(this), 2);
	}

	/**
	 * The view is animated from the button's offset back to its own place. A played card adds the
	 * hand's height correction.
	 */
	public void animateCardMove(int[] btnCoords, int[] daraCoords, View drawnView, boolean isPlayed) {
		int extra = 0;
		if (isPlayed) { extra = handLayout.getHeight() - lastCardView.getHeight(); }
		// Starts at the button's offset from the view and ends at 0, its own place.
		Animation animation1 = new TranslateAnimation(btnCoords[0] - daraCoords[0], 0.0F,
			btnCoords[1] - daraCoords[1] + extra, 0.0F);
		animation1.setDuration(200);
		animation1.setFillEnabled(true);
		drawnView.startAnimation(animation1);
	}

	void showResultDialog(String message, String detail) {
		final Intent scoreDialogIntent = new Intent(this, ScoreDialog.class);
		// The screen's extras are passed on so the dialog can start a match with the same
		// settings.
		scoreDialogIntent.putExtras(getIntent().getExtras());
		scoreDialogIntent.putExtra("message", message);
		startActivity(scoreDialogIntent);
	}

	/** The match is over: points and the session score as the offline game counts them. */
	public void finishRound(boolean won) {
		if (won) {
			// A win scores 3 and a loss 1; a win then a loss gives 4.
			points += 3;
			Entry.sessionWins++;
		} else {
			points += 1;
			Entry.sessionLosses++;
		}
		playerLabel.setText(Entry.sessionLosses + "--:--" + Entry.sessionWins + " " + playerName);
		timeLeft = 0;
		// Submitted after every match, won or lost.
		new g().a(apiClient, LEADERBOARD_ID, (long) points);
		// The listener is set first: the ad calls it once loaded, and it leaves the room.
		interstitialAd.setAdListener(new AdClosedListener(this));
		// AdClosedListener must be in place before loading starts.
		interstitialAd.loadAd(adRequest);
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		}
	}

	/** After the interstitial: leaves the room. */
	public void resumeAfterAd() {
		leaveRoom();
	}

	private void leaveRoom() {
		if (roomId != null) {
			rooms.a(apiClient, this, roomId);
			// Cleared so that a later call, such as onStop after resumeAfterAd, leaves nothing
			// twice.
			roomId = null;
		}
	}

	/** The dealer: shuffles 0..39, a top card that is not a 0, 1 or 6, cardsPerHand cards each. */
	private void deal() {
		List<Integer> deck = new ArrayList<Integer>();
		for (int i = 0; i < 40; i++) {
			deck.add(i);
		}
		Collections.shuffle(deck, random);
		int top = 0;
		// 28 of the 40 cards are not a 0, 1 or 6, so the loop always stops within the deck.
		while (deck.get(top) % 10 == 0 || deck.get(top) % 10 == 1 || deck.get(top) % 10 == 6) {
			top++;
		}
		// remove(int) removes by index and returns the card.
		int topValue = deck.remove(top);
		// Taken after the top card is gone: the first cardsPerHand go to the receiver and the next
		// cardsPerHand to the dealer.
		List<Integer> other = deck.subList(0, cardsPerHand);
		List<Integer> own = deck.subList(cardsPerHand, 2 * cardsPerHand);
		// For example, 5 cards each make 13 bytes.
		byte[] message = new byte[3 + 2 * cardsPerHand];
		message[0] = DEAL;
		message[1] = (byte) topValue;
		message[2] = (byte) cardsPerHand;
		for (int i = 0; i < cardsPerHand; i++) {
			// The receiver's hand comes first, because that side reads bytes 3..3+n as its own.
			message[3 + i] = (byte) (int) other.get(i);
			message[3 + cardsPerHand + i] = (byte) (int) own.get(i);
		}
		send(message);
		startMatch(topValue, own, other, true);
	}

	/** Lays out the deal on both sides: own cards face up, the opponent's face down, the pile. */
	private void startMatch(int top, List<Integer> own, List<Integer> other, boolean dealer) {
		drawPile.clear();
		for (int i = 0; i < 40; i++) {
			// Every card not on top and not dealt; with 5 each, 40 - 11 = 29 cards.
			if (i != top && !own.contains(i) && !other.contains(i)) {
				drawPile.add(i);
			}
		}
		currentCard = top;
		topCard = top;
		lastCardView.setImageResource(getResources().getIdentifier("card" + top, "drawable", getPackageName()));
		typeView.setImageResource(getResources().getIdentifier("type_" + top / 10, "drawable", getPackageName()));
		int n = own.size();
		for (int i = 0; i < n; i++) {
			int card = own.get(i);
			ImageButton b = createCardButton(handLayout, card);
			b.setVisibility(View.INVISIBLE);
			if (card % 10 == 1) { handCountA++; handCardsA.add(b); }
			if (card % 10 == 0) { handCountB++; handCardsB.add(b); }
			// Own cards fly at 400..n*400 ms and the opponent's after them; with n = 5, own cards
			// fly at 400..2000 ms and the opponent's at 2400..4000 ms.
			handler.postDelayed(dealer ? new FlyCardSoundFirst(this, b) : new FlyCardSoundThird(this, b), i * 400 + 400);
			card = other.get(i);
			b = createCardButton(tableLayout, card);
			b.setImageResource(getResources().getIdentifier(cardBack, "drawable", getPackageName()));
			b.setVisibility(View.INVISIBLE);
			if (card % 10 == 1) opponentHoldings += 10;
			if (card % 10 == 0) opponentHoldings++;
			handler.postDelayed(dealer ? new FlyCardSoundSecond(this, b) : new FlyCardSoundFourth(this, b), n * 400 + (i + 1) * 400);
		}
		// n*800 + 100 ms: just after the opponent's last card, at 4100 ms for n = 5.
		handler.postDelayed(new ScrollLogDownLater(this), n * 800 + 100);
		handler.postDelayed(new ScrollSecondLogDownLater(this), n * 800 + 100);
		// The dealer moves first.
		playerTurn = dealer;
		showTurn();
		// Both sides get input back; onClick still requires playerTurn.
		refreshUi();
	}

	/** The opponent's move (see the format at the top). */
	private void receiveMove(byte[] message) {
		// Signed: a sent -1 reads back as -1, so played >= 0 means a card was played.
		int played = message[0];
		int total = message[2];
		int count = message[7];
		LinkedList<Integer> cards = new LinkedList<Integer>();
		for (int i = 0; i < count; i++) {
			cards.add((int) message[8 + i]);
		}
		playerTurn = message[5] == 1;
		if (played >= 0) {
			topCardView.setImageResource(getResources().getIdentifier("card" + topCard, "drawable", getPackageName()));
			// As in playCard: after a 6, the real card is topCard, not the suit value.
			if (currentCard % 10 == 6) {
				playedHistory.add(Integer.valueOf(topCard));
			} else {
				playedHistory.add(Integer.valueOf(currentCard));
			}
			pendingCard = played;
			topCard = played;
			// Taken from the message, so a chosen suit after a 6 carries over.
			currentCard = message[1];
			// One face-down card leaves the opponent's hand: the first one already shown.
			View b = tableLayout.getChildAt(0);
			for (int i = 0; i < tableLayout.getChildCount(); i++) {
				if (tableLayout.getChildAt(i).getVisibility() == View.VISIBLE) {
					b = tableLayout.getChildAt(i);
					break;
				}
			}
			// Null only when tableLayout has no children.
			if (b != null) {
				b.setVisibility(View.INVISIBLE);
				handler.postDelayed(new RemoveCardFromTable(this, (ImageButton) b), 400);
			}
			if (Entry.soundEnabled) cardSoundPool.play(cardSoundId, 1, 1, 0, 0, 1);
		}
		if (total > 0) {
			// Its 1's penalty: answered from menu A when this side moves next, else taken at once.
			if (drawPile.size() <= total) {
				drawPile.clear();
				drawPile.addAll(playedHistory);
			}
			shownCardsB.clear();
			shownCardsB.addAll(cards);
			if (playerTurn) {
				// Left for menu A, which refreshBoard opens once the card is shown.
				pendingDraw = total;
			} else {
				// Not this side's turn: it takes the penalty at once.
				dealCards(count);
			}
		} else if (count > 0) {
			// The cards it took: a draw, or the penalty of this side's 1 (skipCount 2).
			if (drawPile.isEmpty()) {
				drawPile.addAll(playedHistory);
			}
			shownCardsA.clear();
			shownCardsA.addAll(cards);
			takeCards(count);
		}
		// Its holdings as it reports them, the cards it took included.
		opponentHoldings = message[4];
		// Overwrites the counts that takeCards just added, since the sender's own report already
		// holds them.
		if (message[6] == 1) {
			timeLeft = 0;
			playerTurn = false;
			// It played its last card: a loss here, shown after the same 1200 ms as its WinTask.
			handler.postDelayed(new LoseTask(this), 1200);
		}
		showTurn();
		if (played >= 0) {
			dimBoard();
			if (total > 0 && pendingDraw == 0) {
				// This side was dealt the penalty: the card is shown once the cards are in.
				handler.postDelayed(new CardImageRefreshB(this), 400 + count * 400);
			} else {
				// Penalty cards land at 200 + i*400 ms, so with count 2 the last lands at 600 ms
				// and the refresh waits until 1200 ms.
				handler.postDelayed(new CardImageRefresh(this), 400);
			}
		} else if (playerTurn) {
			refreshUi();
		}
	}

	/** Room created: it waits for an auto-matched opponent. */
	@Override
	public void a(int statusCode, Room room) {
		// Kept from creation on, so leaveRoom can leave even before an opponent joins.
		roomId = room.a();
	}

	/** Room connected: the participant whose id sorts first deals. */
	@Override
	public void b(int statusCode, Room room) {
		roomId = room.a();
		myId = new j().a(apiClient);
		// A room of two: the id that is not this side's is the opponent's.
		for (String id : room.b()) {
			if (!id.equals(myId)) {
				opponentId = id;
			}
		}
		opponentName = room.a(opponentId);
		opponentLabel.setText(opponentName);
		// Both sides compare the same two ids, so exactly one of them deals.
		if (myId.compareTo(opponentId) < 0) {
			deal();
		}
	}

	/** The opponent left: before the end of the match, ErrorsDialog tells it. */
	@Override
	public void c(Room room, String participantId) {
		roomId = null;
		// After the match has ended, an opponent leaving shows nothing.
		if (timeLeft > 0) {
			opponentName = room.a(participantId);
			timeLeft = 0;
			playerTurn = false;
			startActivity(new Intent(this, ErrorsDialog.class));
		}
	}

	@Override
	public void a(String senderParticipantId, byte[] payload) {
		if (payload[0] == DEAL) {
			int n = payload[2];
			List<Integer> own = new ArrayList<Integer>();
			List<Integer> other = new ArrayList<Integer>();
			for (int i = 0; i < n; i++) {
				// The receiver's hand is at 3.., and the dealer's at 3+n.., matching how deal
				// writes them.
				own.add((int) payload[3 + i]);
				other.add((int) payload[3 + n + i]);
			}
			startMatch(payload[1], own, other, false);
		} else {
			receiveMove(payload);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// The pools live from onResume to onPause and are rebuilt each time the screen comes back.
		flySoundPool.release();
		cardSoundPool.release();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// One stream each: a new sound cuts off the one still playing in the same pool.
		cardSoundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		cardSoundId = cardSoundPool.load(this, R.raw.play, 1);
		flySoundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		flySoundId = flySoundPool.load(this, R.raw.draw, 1);
	}

	/** Leaving the screen leaves the room; the opponent is told. */
	@Override
	public void onStop() {
		super.onStop();
		leaveRoom();
	}
}
