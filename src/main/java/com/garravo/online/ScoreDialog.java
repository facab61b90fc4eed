/*
 * Shows a result or contact screen as a transparent, full-screen dialog activity. setupViews,
 * called from onCreate after the layout is set, reads the "message" extra and picks the image,
 * texts, visible buttons and endState from it; onClick then acts on that choice. The system back
 * key and btnBack finish the game screen behind the dialog through the static instance fields of
 * MainActivity or OnlineMain. btnBack and btnReplay both pause the ten static win and lose sounds,
 * and Replay restarts MainActivity only when endState is 0.
 */
package com.garravo.online;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class ScoreDialog extends Activity implements View.OnClickListener {
	LinearLayout layout;
	ImageView resultImage;
	Button btnBack, btnReplay,btnMessage,btnRate,btnFb;
	/**
	 * Stays 0 for the two match-result texts and for Contact, where Replay is hidden. The other
	 * messages set it to 1, so Replay then only closes the dialog.
	 */
	int endState = 0;		//result dialog is from finished match
	
	private TextView gameOverText;
	TextView contactText;
	/**
	 * Holds the message extra; onClick checks it again to decide whether the result image reacts.
	 */
	String message="";

	private void setupViews()
	{
		// Touching outside is first blocked for every message, and the branches that allow it turn
		// it back on. setFinishOnTouchOutside exists only from Honeycomb on, hence the version
		// check.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)   
		{   
			this.setFinishOnTouchOutside(false);   
		}  
		
		getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;		//pop-up animation style

		layout = (LinearLayout)findViewById(R.id.LinearLayout1);
		Typeface tf = Typeface.createFromAsset(getAssets(),"fonts/sweet.ttf");
		resultImage = (ImageView)findViewById(R.id.ivScoreResult);
		resultImage.setOnClickListener(this);

		gameOverText = (TextView)findViewById(R.id.tvGameOver);

		btnBack = (Button)findViewById(R.id.btnBack);
		btnBack.setOnClickListener(this);
		btnBack.setTypeface(tf);
		btnReplay = (Button)findViewById(R.id.btnReplay);
		btnReplay.setOnClickListener(this);
		btnReplay.setTypeface(tf);
		btnRate = (Button)findViewById(R.id.bRate);
		btnRate.setOnClickListener(this);
		btnMessage = (Button)findViewById(R.id.bMessage);
		btnMessage.setOnClickListener(this);
		btnFb = (Button)findViewById(R.id.bFb);
		btnFb.setOnClickListener(this);


		gameOverText.setTypeface(tf);

		contactText=(TextView) findViewById(R.id.tvContactmsg);
		contactText.setTypeface(tf);
		//set the game over string and result image
		message = getIntent().getExtras().getString("message");
		gameOverText.setText(message);

		// Each branch matches the whole string exactly, so "You Lose!! " needs its trailing space,
		// as in the text CardClickListener gives showResultDialog. The intent must carry a message
		// string; with no extras or no such key, these lines throw NullPointerException.
		if (message.equals("You Lose!! "))
		{

			resultImage.setImageResource(R.drawable.lose);
			// Only the losing result swaps the layout background.
			layout.setBackgroundResource(R.drawable.circleredquit);
			
		}
		else if (message.equals("You Win!!"))
		{
			
			resultImage.setImageResource(R.drawable.win);
		}
		else if(message.equals("Contact"))
		{
		
			contactText.setText("pour vos remarques , merci de me contacter à :" +"\n"+" feedback@mail.example"+"\n"+" fb.com/example.profile");
			resultImage.setImageResource(R.drawable.contact);
			// The contact view hides both game buttons, shows the contact text with three contact
			// buttons, and allows closing by an outside touch.
			btnBack.setVisibility(View.GONE);
			btnReplay.setVisibility(View.GONE);
			contactText.setVisibility(View.VISIBLE);
			btnFb.setVisibility(View.VISIBLE);
			btnRate.setVisibility(View.VISIBLE);
			btnMessage.setVisibility(View.VISIBLE);

			this.setFinishOnTouchOutside(true);   
			
			
		}
		else if(message.equals("Win"))
		{
			// "Win" and "Lose" replace the title text and turn Replay into a Cancel that only
			// closes, since endState becomes 1.
			gameOverText.setText("Gagné");
			resultImage.setImageResource(R.drawable.win);
			endState = 1;
			btnReplay.setText("Cancel");
			btnBack.setVisibility(View.GONE);
			this.setFinishOnTouchOutside(true);   
		}   
		else if(message.equals("Lose"))
		{
			gameOverText.setText("Perdu");
			resultImage.setImageResource(R.drawable.lose);
			endState = 1;
			btnReplay.setText("Cancel");
			btnBack.setVisibility(View.GONE);
			this.setFinishOnTouchOutside(true);   
		}   
		else
		{
			// Any other text shows the quit image; Back stays visible and Replay reads Cancel.
			resultImage.setImageResource(R.drawable.quit);
			endState = 1;
			btnReplay.setText("Cancel");
			this.setFinishOnTouchOutside(true);   
		}
	}
	public void onBackPressed()
	{
		super.onBackPressed();		//results dialog will be dismissed , show always after game on other cases

		
		try
		{
			// If MainActivity.instance is null, this throws NullPointerException and the catch
			// below runs instead.
			MainActivity.instance.finish();
		}
		catch(Exception e)
		{
			// Neither screen is open behind the contact screen started from Entry.
			if (OnlineMain.instance != null) OnlineMain.instance.finish();
		}
	}
	public void onClick(View v) {

		switch(v.getId())
		{
		case R.id.bRate:
			// Opens the store page for this package; if no app handles the market scheme, a toast
			// says so.
			final Uri uri = Uri.parse("market://details?id=" + getPackageName());
			final Intent rateAppIntent = new Intent(Intent.ACTION_VIEW, uri);

			try
			{
				startActivity(rateAppIntent);
			}
			catch (ActivityNotFoundException e)
			{
				Toast.makeText(ScoreDialog.this, " unable to find market app", Toast.LENGTH_LONG).show();
			}break;
			
			
		case R.id.bMessage:
			// The message/rfc822 type with a chooser asks for mail apps; with none installed, a
			// toast is shown.
			Intent intent = new Intent(android.content.Intent.ACTION_SEND);
			intent.setType("message/rfc822");
			intent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { "feedback@mail.example" });
			intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "about Hez2");

			try {
			    startActivity(Intent.createChooser(intent, "Send mail..."));
			} catch ( android.content.ActivityNotFoundException ex) {
			    Toast.makeText(getBaseContext(), 
			        "There are no email clients installed.",
			        Toast.LENGTH_SHORT).show();
			}
			
			break;
		case R.id.bFb:
			try
			{
				// Tries the app scheme first and falls back to the web page if that start throws.
				startActivity( new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/100000002")));
			}
			catch( final Exception e )
			{
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/100000002")));
			}
			
			break;
		case R.id.btnBack:
			// finish only schedules the close, so the rest of this case still runs.
			finish();
			
			try
			{
				// Offline play finishes MainActivity and zeroes the session score in Entry, while
				// online play finishes OnlineMain. An exception on the offline path also ends with
				// OnlineMain being finished.
				if(OnlineMain.playingOffline)
				{
					// finish main activity and reset the session score
					MainActivity.instance.finish();
					Entry.sessionLosses = 0;
					Entry.sessionWins = 0;
				}
				else
					OnlineMain.instance.finish();
			}
			catch (Exception e) {

				OnlineMain.instance.finish();
			}
			// The sounds are static fields; an exception from any one of them is swallowed and
			// skips the pauses after it.
			try
			{
				//pause winning and losing sounds
				MainActivity.winSound1.pause();
				MainActivity.winSound2.pause();
				MainActivity.winSound3.pause();
				MainActivity.winSound4.pause();
				MainActivity.winSound5.pause();
				MainActivity.loseSound1.pause();
				MainActivity.loseSound2.pause();
				MainActivity.loseSound3.pause();
				MainActivity.loseSound4.pause();
				MainActivity.loseSound5.pause();
			}
			catch (Exception e) {
			}
			break;
		case R.id.btnReplay:
			try
			{
				//pause winning and losing sounds	
				MainActivity.winSound1.pause();
				MainActivity.winSound2.pause();
				MainActivity.winSound3.pause();
				MainActivity.winSound4.pause();
				MainActivity.winSound5.pause();
				MainActivity.loseSound1.pause();
				MainActivity.loseSound2.pause();
				MainActivity.loseSound3.pause();
				MainActivity.loseSound4.pause();
				MainActivity.loseSound5.pause();
			}
			catch (Exception e) {
			}

			finish();
			if(endState == 0) //came from finished match
			{
				MainActivity.instance.finish();
				Intent bundleIntent = new Intent(this, MainActivity.class);		//start new game
				// The new game gets exactly the extras this dialog was started with, so it starts
				// from the same inputs.
				bundleIntent.putExtras(getIntent().getExtras());
				startActivity(bundleIntent);
			}
			break;
		case R.id.ivScoreResult:
		{
			// The result image reacts only on the contact screen, where it opens a profile by app
			// scheme with a web fallback.
			if(message.equals("Contact"))
			{
				try
				{
					startActivity( new Intent(Intent.ACTION_VIEW, Uri.parse("fb://profile/100000001")));
				}
				catch( final Exception e )
				{
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/100000001")));
				}
			}
		} break;
		}

	}

	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		
		
		// Window features must be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// A transparent window background lets the screen behind show around the dialog layout.
		this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		
		setContentView(R.layout.activity_score_dialog);

		// Runs after setContentView, because its findViewById calls need the inflated layout.
		setupViews();
	}

}
