package com.garravo.online;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * Rules screen opened by Entry's "how to play" button; the text is the rules string of the layout.
 */
public class HowToPlay extends Activity {

	TextView rulesText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Called before setContentView below, because Android throws when a window feature is
		// requested after the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.how_to_play);

		Typeface type = Typeface.createFromAsset(getAssets(),
				"fonts/sweet.ttf");
		rulesText = (TextView) findViewById(R.id.tvRules);
		rulesText.setTypeface(type);
	}
}
