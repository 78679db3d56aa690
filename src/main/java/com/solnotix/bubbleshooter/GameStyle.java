/*
 * Two season style codes and a shared, mutable current-style value.
 */
package com.solnotix.bubbleshooter;

public class GameStyle {
	public final static int SEASON1 = 1;
	public final static int SEASON2 = 2;
	public static int  mCurrentStyle = SEASON1;
	
}
