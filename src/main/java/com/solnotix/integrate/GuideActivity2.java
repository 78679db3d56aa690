package com.solnotix.integrate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.solnotix.bubbleshooter.GameStyle;
import com.solnotix.bubbleshooter.MainActivity;

/** Takes the "style" extra as the current style and opens the level screen. */
public class GuideActivity2 extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		GameStyle.mCurrentStyle = getIntent().getIntExtra("style", GameStyle.mCurrentStyle);
		startActivity(new Intent(this, MainActivity.class));
		finish();
	}
}
