// Stand-in for the ad network's interstitial, whose SDK no registry serves: it fetches no ad,
// it only keeps the state and calls the listener as a loaded and shown ad would.
package com.inmobi.androidsdk;

import android.app.Activity;
import android.util.Log;

public class IMAdInterstitial {
	public enum State {
		INIT, READY, ACTIVE
	}

	private final String mAppId;
	private State mState = State.INIT;
	private IMAdInterstitialListener mListener;

	public IMAdInterstitial(Activity activity, String appId) {
		mAppId = appId;
	}

	public void setIMAdInterstitialListener(IMAdInterstitialListener listener) {
		mListener = listener;
	}

	public State getState() {
		return mState;
	}

	/** With an app id the ad is READY at once; without one the request fails. */
	public void loadNewAd() {
		if (mAppId == null || mAppId.length() == 0) {
			mListener.onAdRequestFailed(this, IMAdRequest.ErrorCode.INVALID_APP_ID);
			return;
		}
		mState = State.READY;
		mListener.onAdRequestLoaded(this);
	}

	/** Shows the ad in whatever state it is: the caller checks for READY. */
	public void show() {
		mState = State.ACTIVE;
		Log.i("IMAdInterstitial", "Showing interstitial for app id " + mAppId);
		mListener.onShowAdScreen(this);
	}
}
