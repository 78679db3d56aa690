/*
 * Checks the start menu and where its buttons lead, driving FrozenBubble through Robolectric with
 * the main looper idled by hand so that delayed work runs only when a test lets time pass. Each
 * test starts from a freshly set-up activity, taps a button, and then either inspects the intent
 * that was started or builds the target activity from it. GameStyle.mCurrentStyle is a static
 * field shared with the level screens, so tests that depend on it set it themselves first.
 */
package com.solnotix.bubbleshooter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import android.content.Intent;
import android.view.View;

import com.inmobi.androidsdk.IMAdInterstitial;
import com.solnotix.integrate.GuideActivity2;

@RunWith(RobolectricTestRunner.class)
public class FrozenBubbleTest {
	private static final int[] BUTTONS = { R.id.episode1, R.id.arcade, R.id.gamecenter,
			R.id.button_rating };

	private ActivityController<FrozenBubble> controller;
	private FrozenBubble activity;

	@Before
	public void start() {
		controller = Robolectric.buildActivity(FrozenBubble.class).setup();
		activity = controller.get();
	}

	private static void idle(long ms) {
		ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
	}

	/** Taps a menu button once the menu shows and returns the intent it started. */
	private Intent tap(int id) {
		// Letting 5000 ms pass first makes the buttons visible, as the launch test shows, before
		// they are clicked.
		idle(5000);
		activity.findViewById(id).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	private void noMarketApp() {
		// With this set, starting an activity that no installed app resolves throws
		// ActivityNotFoundException, so the market intents below take their failure path.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
	}

	@Test
	public void launchShowsMenuAfterLoadingOnce() {
		View loading = activity.findViewById(R.id.loading_view);
		for (int id : BUTTONS)
			assertEquals(View.INVISIBLE, activity.findViewById(id).getVisibility());
		assertEquals(View.VISIBLE, loading.getVisibility());
		// At 4900 ms the loading view still shows, and at 5000 ms it is gone, which pins the
		// switch to the menu to exactly 5000 ms after setup.
		idle(4900);
		assertEquals(View.VISIBLE, loading.getVisibility());
		idle(100);
		assertEquals(View.GONE, loading.getVisibility());
		for (int id : BUTTONS)
			assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());

		// Making it visible again and idling a further 5000 ms after a pause and resume shows that
		// the switch is scheduled only once, not on every resume.
		loading.setVisibility(View.VISIBLE);
		controller.pause().resume();
		idle(5000);
		assertEquals(View.VISIBLE, loading.getVisibility());
	}

	@Test
	public void interstitialIsShownAfterFirstResume() {
		idle(1200);
		// Exactly one line under this tag means show() ran once, and its message carries the
		// app_id string that the ad was built with.
		assertEquals(1, ShadowLog.getLogsForTag("IMAdInterstitial").size());
		assertTrue(ShadowLog.getLogsForTag("IMAdInterstitial").get(0).msg.contains(
				activity.getString(R.string.app_id)));
	}

	@Test
	public void listenerLeavesAdThatIsNotReadyUnshown() {
		IMAdInListener listener = new IMAdInListener();
		IMAdInterstitial ad = new IMAdInterstitial(activity, "id");
		ad.setIMAdInterstitialListener(listener);
		// Loaded is reported while the ad is still INIT, because loadNewAd was never called, so
		// the listener must not call show(); show() would move it to ACTIVE and log.
		listener.onAdRequestLoaded(ad);
		assertEquals(IMAdInterstitial.State.INIT, ad.getState());
		assertTrue(ShadowLog.getLogsForTag("IMAdInterstitial").isEmpty());
	}

	@Test
	public void moreGamesOpensMarketSearchOrDoesNothing() {
		Intent intent = tap(R.id.gamecenter);
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://search?q=pub:\"SeaApp\"", intent.getDataString());
		noMarketApp();
		activity.findViewById(R.id.gamecenter).performClick();
		// Without a market app, More Games fails quietly, unlike Rate below, which shows a toast.
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void rateOpensStorePageOrShowsToast() {
		Intent intent = tap(R.id.button_rating);
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=com.solnotix.bubbleshoot", intent.getDataString());
		noMarketApp();
		activity.findViewById(R.id.button_rating).performClick();
		assertEquals("Market Not Work", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void episode1SetsSeason1AndOpensLevelScreen() {
		GameStyle.mCurrentStyle = GameStyle.SEASON2;
		// The style is set to SEASON2 first, and GuideActivity2 falls back to the current style
		// when the "style" extra is absent, so reaching SEASON1 proves the intent carries that
		// extra.
		Intent intent = tap(R.id.episode1);
		assertNotNull(activity.getPackageManager().resolveActivity(intent, 0));
		GuideActivity2 guide = Robolectric.buildActivity(GuideActivity2.class, intent).create()
				.get();
		assertEquals(GameStyle.SEASON1, GameStyle.mCurrentStyle);
		assertEquals(MainActivity.class.getName(),
				shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
		assertTrue(guide.isFinishing());
	}

	@Test
	public void arcadeOpensLevelScreenAtLevel0() {
		GameStyle.mCurrentStyle = GameStyle.SEASON1;
		Intent intent = tap(R.id.arcade);
		assertNotNull(activity.getPackageManager().resolveActivity(intent, 0));
		ShootBubbleActivity arcade = Robolectric.buildActivity(ShootBubbleActivity.class, intent)
				.setup().get();
		LevelSelector selector = arcade.findViewById(R.id.level_selector);
		assertEquals(0, selector.level);
		// flag is 1 when showLevel passed level data and -1 for Coming Soon.
		assertEquals(1, selector.flag);
		assertEquals(7, selector.mData[7][0]);
	}
}
