// Stand-in for the ad network's ad request, whose SDK no registry serves: only its error codes.
package com.inmobi.androidsdk;

public class IMAdRequest {
	public enum ErrorCode {
		INVALID_APP_ID
	}
}
