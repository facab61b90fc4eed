/*
 * Settings screen for table colour, card back, who starts, cards per player and the player name.
 * setupViews binds the views and takes cardCount from the layout's number text. loadPreferences
 * then overrides the fields from the MyPref store before the views are filled from them. Each
 * arrow button in onClick steps one setting through a fixed cycle and changes the field and the
 * view together. The back key writes all five values to the store; the save button instead passes
 * them as extras to Entry and finishes.
 */
package com.garravo.online;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Setting extends Activity implements View.OnClickListener {

	Button btnSaveAndLeft,btnPreviousTable,btnNextTable,btnNextCard,btnPrevCard,btnPrevStart,btnNextNum,btnNextStart,btnPrevNum;

	ImageView tableImage,cardImage;
	TextView  startText, label1,label2,label3,label4,numText,nameLabel;
	EditText nameEdit;
	LinearLayout nameLayout;
	/**
	 * Defaults used when MyPref lacks a key. A value must be one the cycles in onClick know, or
	 * those arrows do nothing.
	 */
	String tableColor="coffee";
	String cardBack="back";
	String startMode="moi";
	String playerName="Moi";

	int cardCount=5;						//number of cards per player at start	

	private void setupViews()
	{
		Typeface tf = Typeface.createFromAsset(getAssets(),"fonts/sweet.ttf");
		tableImage = (ImageView)findViewById(R.id.ivTable);
		btnSaveAndLeft = (Button)findViewById(R.id.bSaveandleft);
		btnSaveAndLeft.setOnClickListener(this);
		nameLayout=(LinearLayout)findViewById(R.id.layoutName);
		cardImage = (ImageView)findViewById(R.id.ivCardBack);

		btnNextTable = (Button)findViewById(R.id.bNextTable);
		btnNextTable.setOnClickListener(this);
		btnNextTable.setTypeface(tf);
		btnPreviousTable = (Button)findViewById(R.id.bPreviousTable);
		btnPreviousTable.setOnClickListener(this);
		btnPreviousTable.setTypeface(tf);
		btnNextCard = (Button)findViewById(R.id.bNextCard);
		btnNextCard.setOnClickListener(this);
		btnNextCard.setTypeface(tf);
		btnPrevCard = (Button)findViewById(R.id.bPrevCard);
		btnPrevCard.setOnClickListener(this);
		btnPrevCard.setTypeface(tf);
		btnPrevNum= (Button)findViewById(R.id.bPrevNum);
		btnPrevNum.setOnClickListener(this);
		btnPrevNum.setTypeface(tf);
		btnNextNum= (Button)findViewById(R.id.bNextNum);
		btnNextNum.setOnClickListener(this);
		btnNextNum.setTypeface(tf);
		

		btnNextStart= (Button)findViewById(R.id.bNextStart);
		btnNextStart.setOnClickListener(this);
		btnNextStart.setTypeface(tf);

		btnPrevStart= (Button)findViewById(R.id.bPrevStart);
		btnPrevStart.setOnClickListener(this);
		btnPrevStart.setTypeface(tf);
		startText= (TextView)findViewById(R.id.tvStart);
		startText.setTypeface(tf);
		
		nameEdit= (EditText)findViewById(R.id.etName);
		nameEdit.setText("Moi");
		
		numText= (TextView)findViewById(R.id.tvNum);
		numText.setTypeface(tf);
		
		nameLabel= (TextView)findViewById(R.id.tvName);
		nameLabel.setTypeface(tf);
		
		// The layout's number text must parse as an integer; it replaces the default 5 and becomes
		// the fallback for loadPreferences.
		cardCount = Integer.parseInt(numText.getText()+"");		//number of cards per player at game start
		label1= (TextView)findViewById(R.id.tv1);
		label1.setTypeface(tf);
		label4= (TextView)findViewById(R.id.tv4);
		label4.setTypeface(tf);
		label3= (TextView)findViewById(R.id.tv3);
		label3.setTypeface(tf);
		label2= (TextView)findViewById(R.id.tv2);
		label2.setTypeface(tf);


		btnSaveAndLeft.setTypeface(tf);

		loadPreferences();			//loads prior settings

		// The views are written only after loadPreferences, so they show the stored values rather
		// than the layout's.
		numText.setText(cardCount+"");
		Log.e("sColor",tableColor);
		startText.setText(startMode);
		nameEdit.setText(playerName);

		//display real image corresponding to current setting
		if(tableColor.equals("black"))
			tableImage.setImageResource(R.drawable.black);
		else if(tableColor.equals("yellow"))
			tableImage.setImageResource(R.drawable.yellow);
		else if(tableColor.equals("green"))
			tableImage.setImageResource(R.drawable.az);
		else if(tableColor.equals("coffee"))
			tableImage.setImageResource(R.drawable.coffee);


		
		// An unknown stored name matches no branch here or in the table chain above, which leaves
		// the layout's image in place.
		if(cardBack.equals("yugioh"))
			cardImage.setImageResource(R.drawable.yugioh);
		else if(cardBack.equals("maroc"))
			cardImage.setImageResource(R.drawable.maroc);
		else if(cardBack.equals("back"))
			cardImage.setImageResource(R.drawable.back);
		else if(cardBack.equals("barcacard"))
			cardImage.setImageResource(R.drawable.barcacard);
		else if(cardBack.equals("real"))
			cardImage.setImageResource(R.drawable.real);

	}


	private void loadPreferences() 
	{
		// load saved settings or use default values if none specified
		
		SharedPreferences somePrefs = getSharedPreferences("MyPref", MODE_PRIVATE); 
		// The same keys are used by onBackPressed and for the extras sent to Entry; each current
		// field value serves as the default.
		cardBack = somePrefs.getString("back", cardBack);
		startMode= somePrefs.getString("sStart", startMode);
		tableColor = somePrefs.getString("color",tableColor);
		cardCount = somePrefs.getInt("countCard", cardCount);
		playerName =  somePrefs.getString("name",playerName);
		
		
	}
	public void onBackPressed() 		//back button pressed , settings is automatically saved
	{

		// save settings for later sessions
		playerName = nameEdit.getText().toString();
		// commit writes synchronously before finish. super.onBackPressed is not called, so finish
		// alone closes the screen.
		SharedPreferences somePrefs = getSharedPreferences("MyPref", MODE_PRIVATE); 
		SharedPreferences.Editor editor = somePrefs.edit();
		editor.putString("back", cardBack);  
		editor.putString("sStart", startMode);
		editor.putString("color",tableColor);
		editor.putInt("countCard", cardCount);
		editor.putString("name", playerName);
		editor.commit();
		
		finish();
	}

	public void onClick(View v) {

		switch(v.getId())
		{
		case R.id.bPrevStart:
		{
			// Prev cycles moi, Tour, phone and back to moi, and Next runs the other way. The match
			// is on the displayed text, and startMode is kept equal to it.
			if(startText.getText().equals("moi"))
			{
				startText.setText("Tour");
				startMode= "Tour";
			}
			else if(startText.getText().equals("Tour"))
			{
				startText.setText("phone");
				startMode= "phone";
			}
			else if(startText.getText().equals("phone"))
			{
				startText.setText("moi");
				startMode= "moi";
			}
			
		}break;
		
		case R.id.bNextStart:
		{
			if(startText.getText().equals("moi"))
			{
				startText.setText("phone");
				startMode= "phone";
			}
			else if(startText.getText().equals("phone"))
			{
				startText.setText("Tour");
				startMode= "Tour";
			}
			else if(startText.getText().equals("Tour"))
			{
				startText.setText("moi");
				startMode= "moi";
			}
			
		}break;
		
		case R.id.bPrevNum:
		{
			// A count starting in range moves between 3 and 10: at 4, Prev gives 3 and then stops;
			// at 9, Next gives 10 and then stops.
			if(cardCount>=4)
			{
				cardCount--;
				numText.setText(cardCount+"");
			}
			
		}break;
		
		case R.id.bNextNum:
		{
			if(cardCount<=9)
			{
				cardCount++;
				numText.setText(cardCount+"");
			}
		}break;
		
		case R.id.bPreviousTable: 
		{
			// Prev steps black, coffee, yellow, green and back to black; the view and tableColor
			// change together.
			if(tableColor.equals("black"))
			{
				tableImage.setImageResource(R.drawable.coffee);
				tableColor = "coffee";
			}
			else if(tableColor.equals("coffee"))
			{
				tableImage.setImageResource(R.drawable.yellow);
				tableColor = "yellow";
			}
			else if(tableColor.equals("yellow"))
			{
				// The green setting uses the az drawable, here and in setupViews.
				tableImage.setImageResource(R.drawable.az);
				tableColor = "green";
			}
			else if(tableColor.equals("green"))
			{
				tableImage.setImageResource(R.drawable.black);
				tableColor = "black";
			}

		}break;
		case R.id.bNextTable: 
		{

			// Next runs the reverse cycle: black, green, yellow, coffee and back to black.
			if(tableColor.equals("black"))
			{
				tableImage.setImageResource(R.drawable.az);
				tableColor = "green";
			}
			else if(tableColor.equals("green"))
			{
				tableImage.setImageResource(R.drawable.yellow);
				tableColor = "yellow";
			}
			else if(tableColor.equals("yellow"))
			{
				tableImage.setImageResource(R.drawable.coffee);
				tableColor = "coffee";
			}
			else if(tableColor.equals("coffee"))
			{
				tableImage.setImageResource(R.drawable.black);
				tableColor = "black";
			}

		}break;
		case R.id.bPrevCard: 
		{
			
			// Prev steps maroc, real, back, yugioh, barcacard and round to maroc.
			if(cardBack.equals("maroc"))
			{
				cardImage.setImageResource(R.drawable.real);
				cardBack = "real";
			}
			else if(cardBack.equals("real"))
			{
				cardImage.setImageResource(R.drawable.back);
				cardBack = "back";
			}
			else if(cardBack.equals("back"))
			{
				cardImage.setImageResource(R.drawable.yugioh);
				cardBack = "yugioh";
			}
			else if(cardBack.equals("yugioh"))
			{
				cardImage.setImageResource(R.drawable.barcacard);
				cardBack = "barcacard";
			}
			else if(cardBack.equals("barcacard"))
			{
				cardImage.setImageResource(R.drawable.maroc);
				cardBack = "maroc";
			}	

		}break;
		case R.id.bNextCard:
		{

			// Next walks the same ring backwards: maroc, barcacard, yugioh, back, real and round
			// to maroc.
			if(cardBack.equals("maroc"))
			{
				cardImage.setImageResource(R.drawable.barcacard);
				cardBack = "barcacard";
			}

			else if(cardBack.equals("barcacard"))
			{
				cardImage.setImageResource(R.drawable.yugioh);
				cardBack = "yugioh";
			}

			else if(cardBack.equals("yugioh"))
			{
				cardImage.setImageResource(R.drawable.back);
				cardBack = "back";
			}
			else if(cardBack.equals("back"))
			{
				cardImage.setImageResource(R.drawable.real);
				cardBack = "real";
			}
			else if(cardBack.equals("real"))
			{
				cardImage.setImageResource(R.drawable.maroc);
				cardBack = "maroc";
			}

		}break;
		case R.id.bSaveandleft:
		{
			// pass the settings on to the entry activity
			playerName = nameEdit.getText().toString();
			 // This path sends the values only as extras under the preference keys and writes
			 // nothing to MyPref, so only the back key stores them.
			 Intent intent = new Intent(this, Entry.class);
			intent.putExtra("color", tableColor);
			intent.putExtra("back", cardBack);
			intent.putExtra("sStart", startMode);
			intent.putExtra("countCard", cardCount);

			intent.putExtra("name", playerName);
			startActivity(intent);
			//go to entry activity&finish
			finish();
		}
		break;
		
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.setting);

		setupViews();

	}
}
