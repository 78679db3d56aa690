/*
 * Draws one level's preview card. The background fills the view, then flag chooses what goes on
 * it: a bubble grid, "Coming Soon!" (-1), "Locked" (-2), or nothing else. The 1-based level number
 * is always drawn near the bottom. The constructors require a MainActivity host, which supplies
 * background2 and the bitmaps bubble_1 to bubble_8. onSizeChanged derives all sizes from the
 * width, and onDraw draws nothing until then.
 */
package com.solnotix.bubbleshooter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class LevelSelector extends View {
	private final Paint mPaint = new Paint();
	/**
	 * A cell holding -1 is skipped; values 0 to 7 pick bubble_1 to bubble_8, and any other value
	 * draws nothing.
	 */
	byte[][] mData = null;
	/**
	 * A positive value draws the grid, -1 and -2 draw their captions, and 0 or any other value
	 * leaves only the background and the number.
	 */
	int flag = 0;
	int level = 0;
	public Bitmap tBmp = null;

	float mLeft = 0.0f, mTop = 0.0f;
	float mBubbleSize = 0.0f;
	float mFontSize = 0.0f;

	int mWidth = 0, mHeight = 0;
	boolean mReady = false;

	MainActivity mContext;

	private class GetFriendsTask extends
			AsyncTask<Integer, String, Boolean> {

		@Override
		public void onPreExecute() {
		}

		@Override
		protected Boolean doInBackground(Integer... params) {
			
			return null;
		}

		@Override
		protected void onProgressUpdate(String... values) {
			super.onProgressUpdate(values);
			// Runs on the UI thread; marks the view drawable and requests a redraw.
			mReady = true;
			invalidate();
		}

		@Override
		protected void onPostExecute(Boolean result) {
			
			publishProgress("1.0");
			
		}
	}

	public LevelSelector(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The host must be a MainActivity, or this cast throws ClassCastException.
		mContext = (MainActivity) context;
	}

	public LevelSelector(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = (MainActivity) context;
	}

	/**
	 * Clears the grid, so newFlag must not be positive: onDraw would index the null mData.
	 */
	public void setLevel(int lvl, int newFlag) {
		mData = null;
		flag = newFlag;
		level = lvl;
	}

	/**
	 * data is indexed [column][row] and needs at least 8 columns of 12 rows.
	 */
	public void setLevel(int lvl, byte[][] data) {
		flag = 1;
		mData = data;
		level = lvl;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		mWidth = w;
		mHeight = h;

		Log.w("LevelSelectorActivity", "Width: " + mWidth);
		
		// Sizes scale against a 160-pixel reference width. For example, a width of 480 gives scale
		// 3 and font size 60.
		float mWidthScale = (float) mWidth / 160;

		mFontSize = 20 * mWidthScale;
		// Integer division happens before widening to float: 480 / 9 gives 53, so bubble size,
		// left margin and top margin are all 53.0.
		mBubbleSize = mWidth / 9;
		mLeft = mWidth / 9;
		mTop = mWidth / 9;
		// Setting this only once the size is known keeps onDraw from drawing with zero sizes.
		mReady = true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		if (!mReady)
			return;
		// A null source rect stretches the whole bitmap over the full view.
		canvas.drawBitmap(mContext.background2, null,
				new RectF(0, 0, mWidth, mHeight), mPaint);
		if (flag > 0) {
			// The outer loop i is the row (12 rows) and the inner loop j is the column (8
			// columns), matching the [column][row] indexing.
			for (int i = 0; i < 12; i++) {
				for (int j = 0; j < 8; j++) {
					if (mData[j][i] == -1)
						continue;

					int x0, y0;
					// odd rows are shifted left by half a bubble
					if (i % 2 == 0) {
						// With a bubble size of 53, row 0, column 2 lands at (159, 53), while row
						// 1, column 2 lands at x = 53 - 26.5 + 106 = 132 (truncated) and y = 106.
						// Rows are a full bubble apart vertically.
						x0 = (int) (mLeft + mBubbleSize * j);
						y0 = (int) (mTop + mBubbleSize * i);
					} else {
						x0 = (int) (mLeft - mBubbleSize / 2 + mBubbleSize * j);
						y0 = (int) (mTop + mBubbleSize * i);
					}
					int bubble = mData[j][i];
					if (bubble == 0) {
						canvas.drawBitmap(mContext.bubble_1, null, new RectF(
								x0, y0, x0 + mBubbleSize, y0 + mBubbleSize),
								mPaint);
					} else if (bubble == 1) {

						canvas.drawBitmap(mContext.bubble_2, null, new RectF(
								x0, y0, x0 + mBubbleSize, y0 + mBubbleSize),
								mPaint);
					} else if (bubble == 2) {

						canvas.drawBitmap(mContext.bubble_3, null, new RectF(
								x0, y0, x0 + mBubbleSize, y0 + mBubbleSize),
								mPaint);
					} else if (bubble == 3) {

						canvas.drawBitmap(mContext.bubble_4, null, new RectF(
								x0, y0, x0 + mBubbleSize, y0 + mBubbleSize),
								mPaint);
					} else if (bubble == 4) {

						canvas.drawBitmap(mContext.bubble_5, null, new RectF(
								x0, y0, x0 + mBubbleSize, y0 + mBubbleSize),
								mPaint);
					} else if (bubble == 5) {

						canvas.drawBitmap(mContext.bubble_6, null, new RectF(
								x0, y0, x0 + mBubbleSize, y0 + mBubbleSize),
								mPaint);
					} else if (bubble == 6) {

						canvas.drawBitmap(mContext.bubble_7, null, new RectF(
								x0, y0, x0 + mBubbleSize, y0 + mBubbleSize),
								mPaint);
					}

					else if (bubble == 7) {
						canvas.drawBitmap(mContext.bubble_8, null, new RectF(
								x0, y0, x0 + mBubbleSize, y0 + mBubbleSize),
								mPaint);
					}
				}
			}
		} else if (flag == -1) {
			Paint p = new Paint();
			p.setColor(Color.WHITE);
			p.setTextSize(mFontSize);
			p.setAntiAlias(true);
			// Centers the text by subtracting half its measured width; the baseline sits at half
			// the view height.
			float len = p.measureText("Coming Soon!");
			canvas.drawText("Coming Soon!", mWidth / 2 - len / 2, mHeight / 2,
					p);
		} else if (flag == -2) {
			Paint p = new Paint();
			p.setColor(Color.WHITE);
			p.setTextSize(mFontSize);
			p.setAntiAlias(true);
			float len = p.measureText("Locked");
			canvas.drawText("Locked", mWidth / 2 - len / 2, mHeight / 2, p);
		}

		// Shows level + 1, so level 0 reads "1". The baseline sits one font size above the bottom
		// edge.
		Paint p = new Paint();
		p.setColor(Color.WHITE);
		p.setTextSize(mFontSize);
		p.setAntiAlias(true);
		float len = p.measureText(String.valueOf(level + 1));
		canvas.drawText(String.valueOf(level + 1), mWidth / 2 - len / 2,
				mHeight - mFontSize, p);
	}

}
