/*
 * Shows a paged preview with a four-dot indicator and a button that opens the launcher's store
 * listing. Each click checks connectivity first. If there is a connection, it targets the Play
 * Store activity when that package is installed, or else any browsable handler of the web link.
 * With no connection it only shows a toast. Page positions are folded modulo 4 onto the indicator.
 */
package com.sytavel.themes;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.sytavel.themes.spacebot.R;

public class DownloadGuidActivity extends Activity {

	private static final String LAUNCHER_DOWNLOAD_URI = "https://play.google.com/store/apps/details?id=com.sytavel.launcher";
	
	private ViewPager previewPager;
	private ImageButton btndownload;
	private GalleryIndicator galleryIndicator;
	
	private static final String GOOGLE_PLAY_STORE_PACKAGE_NAME = "com.android.vending";
	private static final String GOOGLE_PLAY_STORE_CLASS_NAME = "com.android.vending.AssetBrowserActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.mycalender);

		LinearLayout layoutIndicator = findViewById(R.id.layoutIndicator);
		btndownload = findViewById(R.id.btndownload);
		previewPager = findViewById(R.id.viewPager);
		// Both checks run on every click rather than once in onCreate, so a connection or store
		// install that changes while the screen is open is picked up.
		btndownload.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if(isHaveInternet()){
					Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(LAUNCHER_DOWNLOAD_URI));
					// An explicit class sends the link straight to the store's activity. The
					// browsable category instead lets any app that can open web links handle it.
					if(isPlayStoreInstalled())
						it.setClassName(GOOGLE_PLAY_STORE_PACKAGE_NAME, GOOGLE_PLAY_STORE_CLASS_NAME);
					else
						it.addCategory(Intent.CATEGORY_BROWSABLE);
					it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(it);
				}
				else{
					Toast.makeText(getApplicationContext(), R.string.download_toast, Toast.LENGTH_SHORT).show();
				}
			}
		});
		
		PreviewAdapter preAdapter = new PreviewAdapter(this);
		
		galleryIndicator = new GalleryIndicator(layoutIndicator, 4);
		
		previewPager.setAdapter(preAdapter);
		// 400 % 4 is 0, so the starting page lines up with indicator dot 0, as does every fourth
		// page from there, such as 404 or 396.
		previewPager.setCurrentItem(400);
		previewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){

			@Override
			public void onPageSelected(int position) {
				galleryIndicator.setFocus(position % 4);
			}
			
		});
	}
	
	/**
	 * Returns false only when the package manager reports no package with the store's name. The
	 * activities flag asks for extra info that is never read here.
	 */
	private boolean isPlayStoreInstalled() {
		boolean result = true;
		try {
			getPackageManager().getPackageInfo(
	                GOOGLE_PLAY_STORE_PACKAGE_NAME,
	                PackageManager.GET_ACTIVITIES);
		} catch (PackageManager.NameNotFoundException e) {
			result = false;
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * True only when an active network exists and reports itself connected. A null network or any
	 * exception thrown during the lookup leaves the result false.
	 */
	private boolean isHaveInternet() {
		boolean result = false;
		try {
			ConnectivityManager manager = (ConnectivityManager) getSystemService(Activity.CONNECTIVITY_SERVICE);
			NetworkInfo info = manager.getActiveNetworkInfo();

			if (null != info && info.isConnected()) {
				result = true;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

}
