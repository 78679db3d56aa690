/*
 * Checks the level screen from the loaded cells through taps to drawn pixels, opening MainActivity
 * under a chosen style each time. Drawing tests render the LevelSelector into a bitmap of a fixed
 * size so that pixel positions are predictable.
 */
package com.solnotix.bubbleshooter;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private MainActivity activity;

	private LevelSelector open(int style) {
		// Set before building, because onCreate loads the levels only for SEASON1; for any other
		// style mLevels stays empty.
		GameStyle.mCurrentStyle = style;
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		return activity.findViewById(R.id.level_selector);
	}

	private static Bitmap draw(LevelSelector selector, int w, int h) {
		// An explicit layout fixes the view's size, and the pixel positions asserted below depend
		// on that size.
		selector.layout(0, 0, w, h);
		Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		selector.draw(new Canvas(bmp));
		return bmp;
	}

	@Test
	public void levelCellsLandAtColumnAndRow() {
		LevelSelector selector = open(GameStyle.SEASON1);
		assertEquals(0, selector.level);
		for (int col = 0; col < 8; col++)
			assertEquals(col, selector.mData[col][0]);
		// Level 0's second text line starts with '-', which loads as -1, while the first line
		// holds 0 to 7 in order.
		assertEquals(-1, selector.mData[0][1]);
		assertEquals(7, selector.mData[1][1]);
		assertEquals(-1, selector.mData[7][11]);
	}

	@Test
	public void tapsGoThroughLevelsThenComingSoonThenBack() {
		LevelSelector selector = open(GameStyle.SEASON1);
		// The levels file holds three levels: taps go 0, 1, 2, then to 3, where 3 > 3 is false and
		// 3 < 3 is false, so it shows Coming Soon; the next tap gives 4 > 3, which wraps to 0.
		selector.performClick();
		assertEquals(1, selector.level);
		assertEquals(1, selector.mData[0][0]);
		selector.performClick();
		assertEquals(5, selector.mData[0][0]);
		selector.performClick();
		assertEquals(3, selector.level);
		assertEquals(-1, selector.flag);
		selector.performClick();
		assertEquals(0, selector.level);
		assertEquals(1, selector.flag);
	}

	@Test
	public void otherStyleShowsComingSoonAtOnce() {
		LevelSelector selector = open(GameStyle.SEASON2);
		// With no levels, showLevel(0) sees 0 > 0 as false and 0 < 0 as false, so level 0 is shown
		// as Coming Soon.
		assertEquals(-1, selector.flag);
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void drawsBubblesInCellsWithOddRowsShiftedLeft() {
		// A width of 90 gives bubbles of 10 px and margins of 10 px.
		Bitmap bmp = draw(open(GameStyle.SEASON1), 90, 150);
		assertEquals(activity.bubble_1.getPixel(0, 0), bmp.getPixel(15, 15));
		// Row 1, column 1 holds bubble_8 from x = 15, half a bubble left of row 0's column 1.
		assertEquals(activity.bubble_8.getPixel(0, 0), bmp.getPixel(16, 25));
		// Row 1's column 0 spans x 5 to 15 and is -1, so the background shows at x = 8.
		assertEquals(activity.background2.getPixel(0, 0), bmp.getPixel(8, 25));
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void comingSoonIsCentred() {
		Bitmap bmp = draw(open(GameStyle.SEASON2), 320, 400);
		int left = 320, right = -1;
		for (int y = 150; y < 205; y++)
			for (int x = 0; x < 320; x++)
				if (Color.red(bmp.getPixel(x, y)) > 0x80) {
					left = Math.min(left, x);
					right = Math.max(right, x);
				}
		assertTrue(left < right);
		// The red text's left margin must match its right margin within 4 px: for example, left
		// 100 and right 219 give 319 − 219 = 100.
		assertEquals(left, 319 - right, 4);
	}
}
