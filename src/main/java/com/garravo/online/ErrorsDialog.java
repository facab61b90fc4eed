/*
 * Full-screen activity with a transparent window that shows the opponent's name and a quit
 * message, and closes itself when OK is tapped. The name is read once from the static
 * OnlineMain.opponentName when the screen is created.
 */
package com.garravo.online;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

public class ErrorsDialog extends Activity implements OnClickListener {

	TextView opponentNameView, quitMessageView;
	Button okButton;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bOk:
			finish();
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// A transparent window background lets the previous screen show around the layout, so it
		// looks like a dialog.
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		setContentView(R.layout.errors_dialog);

		Typeface type = Typeface.createFromAsset(getAssets(),
				"fonts/sweet.ttf");

		okButton = (Button) findViewById(R.id.bOk);
		okButton.setOnClickListener(this);
		okButton.setTypeface(type);

		opponentNameView = (TextView) findViewById(R.id.tvNameAdversaire);
		// Shows whatever the static field holds at creation; later changes to it are not reflected
		// here.
		opponentNameView.setText(OnlineMain.opponentName);
		opponentNameView.setTypeface(type);

		quitMessageView = (TextView) findViewById(R.id.tvAQuitter);
		quitMessageView.setTypeface(type);

	}

}
