/*
 * Feeds a ViewPager pages that each inflate the preview item layout and show one of four drawables
 * chosen by position modulo four. Each view is added to the container when it is created and
 * removed when it is destroyed.
 */
package com.sytavel.themes;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sytavel.themes.spacebot.R;

public class PreviewAdapter extends PagerAdapter {

	private static final int[] PREVIEWS = { R.drawable.preview1, R.drawable.preview2, R.drawable.preview3, R.drawable.preview4 };

	private LayoutInflater inflater;

	public PreviewAdapter(Context context) {
		inflater = LayoutInflater.from(context);
	}

	// Page p shows preview p % 4, round and round both ways from page 400.
	@Override
	public int getCount() {
		// An effectively endless count lets the pager scroll far in either direction without
		// reaching an end.
		return Integer.MAX_VALUE;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = inflater.inflate(R.layout.viewpager_item_preview, container, false);
		((ImageView) view.findViewById(R.id.imageView)).setImageResource(PREVIEWS[position % PREVIEWS.length]);
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the view itself as the page key, so an identity check is enough.
		return view == object;
	}
}
