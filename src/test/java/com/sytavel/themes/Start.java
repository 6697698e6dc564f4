package com.sytavel.themes;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

// The start, not a test: it does Android's part; -Dlauncher=true installs the launcher.
@RunWith(RobolectricTestRunner.class)
public class Start {

	// Creates the manifest's MAIN/LAUNCHER activity, as a tap on the icon does.
	static Activity tapIcon() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent main = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		return Robolectric.buildActivity(Class.forName(main.getComponent().getClassName()).asSubclass(Activity.class), main).setup().get();
	}

	static void installLauncher() {
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(
				new ComponentName(ThemeMainActivity.LAUNCHER_PACKAGE_NAME, ThemeMainActivity.LAUNCHER_MAIN_ACTIVITY));
	}

	@Test
	public void run() throws Exception {
		if (Boolean.getBoolean("launcher"))
			installLauncher();
		tapIcon();
		ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
		// The app retargets the intent after sending it, so only what was sent is printed.
		for (Intent sent : app.getBroadcastIntents())
			System.out.println("broadcast: " + sent.getAction() + " " + sent.getExtras());
		Intent started;
		while ((started = app.getNextStartedActivity()) != null) {
			System.out.println("start: " + started.toUri(0));
			if (started.getComponent().getClassName().equals(DownloadGuidActivity.class.getName())) {
				Robolectric.buildActivity(DownloadGuidActivity.class, started).setup();
				System.out.println("shown: DownloadGuidActivity");
			}
		}
	}
}
