/*
 * Draws a row of page dots: it adds one ImageView per page to the given layout, and setFocus gives
 * the chosen dot the pointdown drawable and every other dot point.
 */
package com.sytavel.themes;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sytavel.themes.spacebot.R;

public class GalleryIndicator {

	private ImageView[] points;

	public GalleryIndicator(LinearLayout layout, int count) {
		points = new ImageView[count];
		for (int i = 0; i < count; i++) {
			points[i] = new ImageView(layout.getContext());
			points[i].setPadding(6, 0, 6, 0);
			layout.addView(points[i]);
		}
		setFocus(0);
	}

	public void setFocus(int index) {
		// An index outside 0..count-1 leaves every dot plain.
		for (int i = 0; i < points.length; i++) {
			points[i].setImageResource(i == index ? R.drawable.pointdown : R.drawable.point);
		}
	}
}
