/*
 * Listener for interstitial ads that puts an ad on screen once it has loaded; every other
 * callback, including a failed request, does nothing.
 */
package com.solnotix.bubbleshooter;

import com.inmobi.androidsdk.IMAdInterstitial;
import com.inmobi.androidsdk.IMAdInterstitialListener;
import com.inmobi.androidsdk.IMAdRequest;

public class IMAdInListener implements IMAdInterstitialListener
{

	@Override
	public void onAdRequestFailed(IMAdInterstitial ad, IMAdRequest.ErrorCode code) {
		
	}

	@Override
	public void onAdRequestLoaded(IMAdInterstitial ad) {
		// Shows the ad only when its state is READY; in any other state the loaded ad stays
		// hidden.
		if (IMAdInterstitial.State.READY.equals(ad.getState())) {
			ad.show();
		}
	}

	@Override
	public void onDismissAdScreen(IMAdInterstitial ad) {
		
	}

	@Override
	public void onLeaveApplication(IMAdInterstitial ad) {
		
	}

	@Override
	public void onShowAdScreen(IMAdInterstitial ad) {
		
	}

}
