/*
 * Shows the game's menu screen and wires its four buttons to other screens. The buttons start
 * hidden. On the first onResume after creation, two delayed messages go to mHandler: at 1.2 s it
 * loads an interstitial ad, and at 5 s it hides the loading view, shows the buttons and attaches
 * their click listeners. The buttons start one of two game activities in the
 * "com.solnotix.bubbleshoot" package, open a store search, or open this app's store page.
 * MobclickAgent.onResume and onPause calls pair up across the lifecycle for analytics.
 */
package com.solnotix.bubbleshooter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.inmobi.androidsdk.IMAdInterstitial;
import com.umeng.analytics.MobclickAgent;

public class FrozenBubble extends Activity {
	public final static int HANDLER_SUBMIT_SCORE = 100000;
	private static final int WHAT_DISMISS_LOADING_VIEW = 1;
	private static final int WHAT_SHOW_FEATURE_SCREEN = 2;

	boolean beforeSubmitFirst;
	boolean isSubmitScore;

	ProgressDialog mInitDialog;

	@Override
	protected void onPause() {
		super.onPause();
		
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_activity);

		
		// Hides the buttons so none can be tapped before dismissLoadingView makes them visible and
		// gives them listeners.
		initUI();
		// The field initializer (false) runs before onCreate, so this true survives until the
		// first onResume and lets it schedule the timed messages exactly once per creation; later
		// resumes, such as returning from a game, schedule nothing.
		isStarting = true;
	}

	private void initUI() {
		View v = findViewById(R.id.episode1);
		v.setVisibility(View.INVISIBLE);

		v = findViewById(R.id.arcade);
		v.setVisibility(View.INVISIBLE);

		v = findViewById(R.id.gamecenter);
		v.setVisibility(View.INVISIBLE);

		v = findViewById(R.id.button_rating);
		v.setVisibility(View.INVISIBLE);
	}

	private void dismissLoadingView() {
		View v = findViewById(R.id.loading_view);
		// Null-checked so a layout without a loading view still reaches the code that reveals the
		// buttons; the view is hidden only while it is visible.
		if (v != null && v.getVisibility() == View.VISIBLE) {
			v.setVisibility(View.GONE);
		}

		v = findViewById(R.id.episode1);
		v.setVisibility(View.VISIBLE);
		v.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				// Explicit package and class, so this opens exactly that activity rather than
				// resolving any ACTION_VIEW handler.
				intent.setClassName("com.solnotix.bubbleshoot",
						"com.solnotix.integrate.GuideActivity2");

				Bundle begBundle = new Bundle();
				// Passes the style constant 1 under the "style" extra key.
				begBundle.putInt("style", GameStyle.SEASON1);
				intent.putExtras(begBundle);
				// Request codes 100 and 101 tell apart results from the guide screen and the
				// arcade screen.
				startActivityForResult(intent, 100);
			}

		});

		v = findViewById(R.id.arcade);
		v.setVisibility(View.VISIBLE);
		v.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent
						.setClassName("com.solnotix.bubbleshoot",
								"com.solnotix.bubbleshooter.ShootBubbleActivity");

				startActivityForResult(intent, 101);
			}

		});

		v = findViewById(R.id.gamecenter);
		v.setVisibility(View.VISIBLE);
		v.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				moreGame();
			}

		});

		v = findViewById(R.id.button_rating);
		v.setVisibility(View.VISIBLE);
		v.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				_internalDirectToMarket();
			}

		});
	}

	
	private boolean isStarting = false;
	@Override
	public void onStart() {
		super.onStart();
		getString(R.string.app_id);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		if (isStarting) {
			isStarting = false;
			// Both messages run later on the handler's thread; the ad request (1200 ms) starts
			// well before the menu appears (5000 ms).
			mHandler.sendEmptyMessageDelayed(WHAT_DISMISS_LOADING_VIEW, 5000);
			mHandler.sendEmptyMessageDelayed(WHAT_SHOW_FEATURE_SCREEN, 1200);
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	private void moreGame() {
		try {
			Uri uri1 = Uri
					.parse("market://search?q=pub:\"SeaApp\"");
			startActivity(new Intent(Intent.ACTION_VIEW, uri1));
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Created without a Looper argument, so it binds to the thread that builds the activity, and
	 * both messages touch views on the UI thread.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == WHAT_DISMISS_LOADING_VIEW) {
				dismissLoadingView();
			} else if (msg.what == WHAT_SHOW_FEATURE_SCREEN) {
				// A new interstitial is built for every WHAT_SHOW_FEATURE_SCREEN message, using
				// the app_id string resource as its id.
				IMAdInterstitial ad = new IMAdInterstitial(FrozenBubble.this,
						getString(R.string.app_id));
				ad.setIMAdInterstitialListener(new IMAdInListener());
				ad.loadNewAd();
			}
		}

	};

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	private void _internalDirectToMarket()// 直接跳转去Android Market
	{
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// Uses this app's own package name, so the store opens this app's details page; any
		// exception while starting it shows a long toast instead.
		String referrer = "market://details?id=" + this.getPackageName();
		intent.setData(Uri.parse(referrer));

		try {
			startActivity(intent);
		} catch (Exception e) {
			Toast toast = Toast.makeText(this, "Market Not Work",
					Toast.LENGTH_LONG);
			toast.show();
		}
	}
}
