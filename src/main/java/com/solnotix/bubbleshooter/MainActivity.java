package com.solnotix.bubbleshooter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

/**
 * Level screen: a LevelSelector previews the levels of the current style, one per tap, then
 * "Coming Soon!", then the first level again.
 */
public class MainActivity extends Activity {
	public Bitmap background2, bubble_1, bubble_2, bubble_3, bubble_4, bubble_5,
			bubble_6, bubble_7, bubble_8;

	private final ArrayList<byte[][]> mLevels = new ArrayList<byte[][]>();
	private LevelSelector mSelector;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// LevelSelector reads these in onDraw.
		background2 = decode(R.drawable.background2);
		bubble_1 = decode(R.drawable.bubble_1);
		bubble_2 = decode(R.drawable.bubble_2);
		bubble_3 = decode(R.drawable.bubble_3);
		bubble_4 = decode(R.drawable.bubble_4);
		bubble_5 = decode(R.drawable.bubble_5);
		bubble_6 = decode(R.drawable.bubble_6);
		bubble_7 = decode(R.drawable.bubble_7);
		bubble_8 = decode(R.drawable.bubble_8);
		if (GameStyle.mCurrentStyle == GameStyle.SEASON1) {
			loadLevels();
		}
		setContentView(R.layout.level_screen);

		mSelector = findViewById(R.id.level_selector);
		mSelector.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showLevel(mSelector.level + 1);
			}

		});
		showLevel(0);
	}

	private Bitmap decode(int id) {
		return BitmapFactory.decodeResource(getResources(), id);
	}

	/**
	 * res/raw/levels: 12 lines of 8 cells a level, '0' to '7' a bubble colour, '-' empty, levels
	 * apart by a blank line. Each level becomes byte[column][row], -1 for empty.
	 */
	private void loadLevels() {
		BufferedReader in = new BufferedReader(new InputStreamReader(getResources()
				.openRawResource(R.raw.levels)));
		try {
			byte[][] level = new byte[8][12];
			int row = 0;
			String line;
			while ((line = in.readLine()) != null) {
				if (line.length() == 0)
					continue;
				for (int col = 0; col < 8; col++) {
					char c = line.charAt(col);
					level[col][row] = (byte) (c == '-' ? -1 : c - '0');
				}
				if (++row == 12) {
					mLevels.add(level);
					level = new byte[8][12];
					row = 0;
				}
			}
			in.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/** Past the last level comes "Coming Soon!", and after it the first level. */
	private void showLevel(int n) {
		int level = n > mLevels.size() ? 0 : n;
		if (level < mLevels.size()) {
			mSelector.setLevel(level, mLevels.get(level));
		} else {
			mSelector.setLevel(level, -1);
		}
		mSelector.invalidate();
	}
}
