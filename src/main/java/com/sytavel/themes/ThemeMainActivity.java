/*
 * Acts as a redirect screen. Each time it resumes, it either hands this theme to the launcher or,
 * if the launcher's main activity cannot be resolved, opens the download guide. Both paths call
 * finish.
 */
package com.sytavel.themes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ThemeMainActivity extends Activity {

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Because this runs in onResume, the check repeats whenever the activity returns to the
		// foreground before it has finished.
		gotoLauncher(this);

	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	public void gotoLauncher(Context cxt) {
		if (!isLauncherInstalled(cxt)) {
			gotoDownloadLauncher();
		} else {
			// One intent is first broadcast with this package's name and a fixed class name as
			// extras. It is then pinned to the launcher's main activity and started, so receivers
			// and the launcher get identical extras.
			Intent intent = new Intent(ACTION_LAUNCHER_CLICK_THEME);
			intent.putExtra("theme", this.getPackageName());
			intent.putExtra("class_name", "com.sytavel.themes.template");
			ThemeMainActivity.this.sendBroadcast(intent);

			intent.setPackage(LAUNCHER_PACKAGE_NAME);
			intent.setClassName(LAUNCHER_PACKAGE_NAME, LAUNCHER_MAIN_ACTIVITY);
			startActivity(intent);
			finish();
		}
	}

	public static boolean isLauncherInstalled(Context cxt) {
		Intent intent = new Intent();
		intent.setClassName(LAUNCHER_PACKAGE_NAME, LAUNCHER_MAIN_ACTIVITY);
		// Resolving an explicit component with no flags gives null when no installed activity has
		// that package and class name.
		if (cxt.getPackageManager().resolveActivity(intent, 0) == null) {
			return false;
		} else {
			return true;
		}
	}

	private void gotoDownloadLauncher() {
		Intent it = new Intent(this, DownloadGuidActivity.class);
		startActivity(it);
		finish();
	}

	public static final boolean LOG = false;

	public static final String TAG = "ThemeMainActivity";

	public static final String ACTION_LAUNCHER_CLICK_THEME = "com.sytavel.launcher.click_theme";

	public static final String LAUNCHER_PACKAGE_NAME = "com.sytavel.launcher";

	public static final String LAUNCHER_MAIN_ACTIVITY = "com.iLoong.launcher.desktop.iLoongLauncher";
}
