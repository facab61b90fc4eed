/*
 * Main menu screen. It restores five game settings (color, card back, starting player, card count,
 * player name) from the private "MyPref" preferences, lets values from the launching intent
 * replace them, spins the logo, and sends each button tap to another screen or an outside action.
 * The play, settings and online screens get the same five values as extras, under the same keys
 * used for storage, so settings move between screens both as extras and through the preferences
 * file. onPause writes the five values back, and public static fields hold state that lasts for
 * the whole process.
 */
package com.garravo.online;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

public class Entry extends Activity implements View.OnClickListener, Animation.AnimationListener {

	/**
	 * All seven are found and given this activity as click listener in initViews, but only the
	 * play, how-to-play and settings buttons get the custom font.
	 */
	Button playButton, howToPlayButton, noterButton,  settingsButton,
			contactButton,tellFriendButton,onlineButton;

	public static boolean soundEnabled = true;
	ImageView logoView;
	/**
	 * Defaults used only when neither "MyPref" nor the intent supplies a value; each of these five
	 * fields is stored and passed under its own key ("color", "back", "name", "sStart",
	 * "countCard").
	 */
	String colorName = "green", cardBack = "back", playerName = "User",
			startingPlayer = "moi";
	int cardCount = 5;
	Animation rotateAnimation;

	public void initViews() {
		Typeface type = Typeface.createFromAsset(getAssets(),
				"fonts/sweet.ttf");

		playButton = (Button) findViewById(R.id.bPlay);
		playButton.setOnClickListener(this);

		howToPlayButton = (Button) findViewById(R.id.bHowToPlay);
		howToPlayButton.setOnClickListener(this);

		settingsButton = (Button) findViewById(R.id.bSetting);
		settingsButton.setOnClickListener(this);

		contactButton = (Button) findViewById(R.id.bContact);
		contactButton.setOnClickListener(this);

		tellFriendButton = (Button) findViewById(R.id.bTellFriend);
		tellFriendButton.setOnClickListener(this);

		noterButton = (Button) findViewById(R.id.bnoter);
		noterButton.setOnClickListener(this);
		
		onlineButton = (Button) findViewById(R.id.bOnline);
		onlineButton.setOnClickListener(this);

		playButton.setTypeface(type);
		howToPlayButton.setTypeface(type);
		settingsButton.setTypeface(type);

		logoView = (ImageView) findViewById(R.id.imgLogo);

		// Values passed by the launching activity override the saved preferences.
		try {
			Intent intent = getIntent();
			// When the intent has no extras, getExtras() returns null, this first call throws, the
			// catch swallows it, and every field keeps the value loaded from preferences.
			colorName = intent.getExtras().getString("color");
			cardBack = intent.getExtras().getString("back");
			startingPlayer = intent.getExtras().getString("sStart");
			cardCount = intent.getExtras().getInt("countCard");
			playerName = intent.getExtras().getString("name");

		} catch (Exception e) {

		}
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		if (animation == rotateAnimation) {
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

	@Override
	public void onClick(View v) {

		// Dispatches on the id of the tapped view; ids not listed here do nothing.
		switch (v.getId()) {
		case R.id.bPlay:
			// The game screen gets the current settings as extras; this menu stays open
			// underneath.
			Intent intent = new Intent(Entry.this, MainActivity.class);
			intent.putExtra("color", colorName);
			intent.putExtra("back", cardBack);
			intent.putExtra("sStart", startingPlayer);
			intent.putExtra("countCard", cardCount);
			intent.putExtra("name", playerName);
			startActivity(intent);
			break;

		case R.id.bSetting:
			Intent i = new Intent(Entry.this, Setting.class);
			i.putExtra("color", colorName);
			i.putExtra("back", cardBack);
			i.putExtra("sStart", startingPlayer);
			i.putExtra("countCard", cardCount);
			i.putExtra("name", playerName);
			startActivity(i);
			// finish() takes this menu off the back stack. onPause still runs on the way out, so
			// the current values are still written to "MyPref".
			finish();
			
			break;
		case R.id.bnoter:
			 // Builds a store link from this app's package name; if no app can handle the market
			 // scheme, startActivity throws ActivityNotFoundException and a toast is shown
			 // instead.
			 Uri uri = Uri.parse("market://details?id=" + this.getPackageName());                
	            Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);                
	            try {                    
	            	startActivity(myAppLinkToMarket);                
	            	} 
	            catch (ActivityNotFoundException e) {                    
	            	Toast.makeText(this, " unable to find market app", Toast.LENGTH_LONG).show();                
	            	}
			break;

		case R.id.bHowToPlay:
			Intent ii = new Intent(Entry.this, HowToPlay.class);
			startActivity(ii);
			break;

		case R.id.bContact:
			Intent iC = new Intent(Entry.this, ScoreDialog.class);
			// The same dialog activity is reused for contact, and the "message" extra tells it
			// which content to show.
			iC.putExtra("message","Contact");
			startActivity(iC);
			
			break;
		case R.id.bTellFriend:
			try {
				// Share text goes through a system chooser; any exception while starting it is
				// caught and ignored, so the tap then does nothing visible.
				Intent iM = new Intent(Intent.ACTION_SEND);
				iM.setType("text/plain");
				iM.putExtra(android.content.Intent.EXTRA_SUBJECT,
						"Cartes Hez2");

				iM.putExtra(
						Intent.EXTRA_TEXT,
						"\nUn jeu 100% marocaine (y)\n\n"+"https://play.google.com/store/apps/details?id=com.example.hez2 \n\n");
				startActivity(Intent.createChooser(iM,
						"partagez Hez2 avec vos amis"));
			} catch (Exception e) {
			}
			break;

		case R.id.bOnline:
			// The online screen gets the same five extras as the play screen.
			Intent iO = new Intent(Entry.this, OnlineMain.class);
			iO.putExtra("color", colorName);
			iO.putExtra("back", cardBack);
			iO.putExtra("sStart", startingPlayer);
			iO.putExtra("countCard", cardCount);
			iO.putExtra("name", playerName);
			startActivity(iO);
			
			break;

		}
	}
	/**
	 * Static, so these counters belong to the class rather than to one Entry and keep their values
	 * for as long as the process lives.
	 */
	public static   int sessionWins = 0;
	public static   int sessionLosses = 0;
	public static   int sessionDraws = 0;
	public static   int tourCount = 0;
	/**
	 * Set in onCreate, so it refers to the most recently created Entry.
	 */
	public static Entry instance = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, otherwise Android throws; that
		// is why this comes first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.entry);

		instance = this;
		// Must run before initViews, so that intent extras read there overwrite the stored values,
		// not the other way round.
		loadPreferences();

		initViews();
		// Runs after initViews because logoView is only looked up there; starting the animation
		// earlier would hit a null view.
		rotateAnimation = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.rotate);
		rotateAnimation.setAnimationListener(this);
		logoView.startAnimation(rotateAnimation);
	}


	/**
	 * Each read passes the field's current value as the default. On a first run with an empty
	 * "MyPref", cardCount stays 5 and colorName stays "green".
	 */
	private void loadPreferences() {
		SharedPreferences preferences = getSharedPreferences("MyPref",
				MODE_PRIVATE);
		cardBack = preferences.getString("back", cardBack);
		startingPlayer = preferences.getString("sStart", startingPlayer);
		colorName = preferences.getString("color", colorName);
		cardCount = preferences.getInt("countCard", cardCount);
		playerName = preferences.getString("name", playerName);

	}

	@Override
	protected void onPause() {
		// Saved on pause, before the next screen's onCreate reads "MyPref" (onStop comes after it).
		super.onPause();
		SharedPreferences settings = getSharedPreferences("MyPref", MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString("back", cardBack);
		editor.putString("sStart", startingPlayer);
		editor.putString("color", colorName);
		editor.putInt("countCard", cardCount);
		editor.putString("name", playerName);
		
		// commit() writes to storage synchronously, so the values are saved by the time onPause
		// returns.
		editor.commit();

	}
}
