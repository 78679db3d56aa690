// Stand-in for the ad network's interstitial listener, whose SDK no registry serves.
package com.inmobi.androidsdk;

public interface IMAdInterstitialListener {
	void onAdRequestFailed(IMAdInterstitial ad, IMAdRequest.ErrorCode code);

	void onAdRequestLoaded(IMAdInterstitial ad);

	void onDismissAdScreen(IMAdInterstitial ad);

	void onLeaveApplication(IMAdInterstitial ad);

	void onShowAdScreen(IMAdInterstitial ad);
}
