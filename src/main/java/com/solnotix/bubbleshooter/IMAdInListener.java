package com.solnotix.bubbleshooter;

import com.inmobi.androidsdk.IMAdInterstitial;
import com.inmobi.androidsdk.IMAdInterstitialListener;
import com.inmobi.androidsdk.IMAdRequest;

/**
 * Interstitial listener that shows the ad as soon as it loads; every other callback ignores its
 * event.
 */
public class IMAdInListener implements IMAdInterstitialListener
{

	@Override
	public void onAdRequestFailed(IMAdInterstitial arg0, IMAdRequest.ErrorCode arg1) {
		
	}

	@Override
	public void onAdRequestLoaded(IMAdInterstitial mIMAdInterstitial) {
		// Shown only in READY state; otherwise the loaded ad stays unshown.
		if (IMAdInterstitial.State.READY.equals(mIMAdInterstitial.getState())) {
			mIMAdInterstitial.show();
		}
	}

	@Override
	public void onDismissAdScreen(IMAdInterstitial arg0) {
		
	}

	@Override
	public void onLeaveApplication(IMAdInterstitial arg0) {
		
	}

	@Override
	public void onShowAdScreen(IMAdInterstitial arg0) {
		
	}

}
