/*
 * Robolectric tests of the theme app's entry flow. Tapping the icon either broadcasts to and
 * starts the launcher when it is installed, or opens DownloadGuidActivity. In the guide, the
 * preview pager and the dots must stay in step, and the download button must open the store or a
 * browser, or show a toast when offline. The helpers share the application shadow and the guide
 * that openGuide builds.
 */
package com.sytavel.themes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sytavel.themes.spacebot.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SpacebotTest {

	/**
	 * Records broadcasts and started activities, and getNextStartedActivity takes the started
	 * intents off one at a time.
	 */
	private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

	private Activity guide;

	/**
	 * Taps the icon with no launcher installed, then builds the guide from the intent that the tap
	 * started.
	 */
	private void openGuide() throws Exception {
		Start.tapIcon();
		guide = Robolectric.buildActivity(DownloadGuidActivity.class, app.getNextStartedActivity()).setup().get();
	}

	/**
	 * Compares drawable resource ids rather than images.
	 */
	private int shown(ImageView view) {
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	/**
	 * Returns the intent the click started, or null when it started none.
	 */
	private Intent clickDownload() {
		guide.findViewById(R.id.btndownload).performClick();
		return app.getNextStartedActivity();
	}

	private void assertPage(int preview, int dot) {
		ViewPager pager = guide.findViewById(R.id.viewPager);
		LinearLayout dots = guide.findViewById(R.id.layoutIndicator);
		// Runs queued main-thread work so the pager lays out the page set by setCurrentItem before
		// any positions are read.
		shadowOf(Looper.getMainLooper()).idle();
		int page = 0;
		// The shown page is the child whose left edge equals the scroll offset. If no child
		// matches, page stays 0 and the first assert fails.
		for (int i = 0; i < pager.getChildCount(); i++)
			if (pager.getChildAt(i).getLeft() == pager.getScrollX())
				page = shown((ImageView) pager.getChildAt(i));
		assertEquals(preview, page);
		assertEquals(4, dots.getChildCount());
		for (int i = 0; i < 4; i++)
			assertEquals(i == dot ? R.drawable.pointdown : R.drawable.point, shown((ImageView) dots.getChildAt(i)));
	}

	@Test
	public void withLauncherBroadcastsThenStartsIt() throws Exception {
		Start.installLauncher();
		Activity main = Start.tapIcon();
		// Exactly one broadcast is expected. The loop then checks that it and the started intent
		// carry the same action and extras.
		assertEquals(1, app.getBroadcastIntents().size());
		Intent started = app.getNextStartedActivity();
		for (Intent sent : new Intent[] { app.getBroadcastIntents().get(0), started }) {
			assertEquals("com.sytavel.launcher.click_theme", sent.getAction());
			assertEquals("com.sytavel.themes.spacebot", sent.getStringExtra("theme"));
			assertEquals("com.sytavel.themes.template", sent.getStringExtra("class_name"));
		}
		assertEquals(new ComponentName("com.sytavel.launcher", "com.iLoong.launcher.desktop.iLoongLauncher"), started.getComponent());
		assertTrue(main.isFinishing());
	}

	@Test
	public void withoutLauncherOpensGuide() throws Exception {
		Activity main = Start.tapIcon();
		assertEquals(DownloadGuidActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
		assertTrue(app.getBroadcastIntents().isEmpty());
		assertTrue(main.isFinishing());
	}

	@Test
	public void previewsGoRoundWithTheDots() throws Exception {
		openGuide();
		ViewPager pager = guide.findViewById(R.id.viewPager);
		assertEquals(400, pager.getCurrentItem());
		assertPage(R.drawable.preview1, 0);
		// Page 401 maps to preview2 and the second dot, and 404 wraps to preview1 and the first
		// dot.
		pager.setCurrentItem(401, false);
		assertPage(R.drawable.preview2, 1);
		pager.setCurrentItem(404, false);
		assertPage(R.drawable.preview1, 0);
	}

	@Test
	public void downloadOpensStoreElseBrowser() throws Exception {
		openGuide();
		// Installing a package with the store's name switches the download target to the store's
		// activity.
		PackageInfo store = new PackageInfo();
		store.packageName = "com.android.vending";
		shadowOf(guide.getPackageManager()).installPackage(store);
		Intent it = clickDownload();
		assertEquals(Intent.ACTION_VIEW, it.getAction());
		assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.sytavel.launcher"), it.getData());
		assertEquals(new ComponentName(store.packageName, "com.android.vending.AssetBrowserActivity"), it.getComponent());
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, it.getFlags());

		// With the store removed, the same details URI goes to any browsable handler.
		shadowOf(guide.getPackageManager()).deletePackage(store.packageName);
		Intent web = clickDownload();
		assertEquals(it.getData(), web.getData());
		assertNull(web.getComponent());
		assertTrue(web.hasCategory(Intent.CATEGORY_BROWSABLE));
	}

	@Test
	public void downloadWithoutNetworkShowsToast() throws Exception {
		openGuide();
		ConnectivityManager net = (ConnectivityManager) guide.getSystemService(Activity.CONNECTIVITY_SERVICE);
		// Both a missing network and a disconnected wifi network must block the start and show the
		// toast, and reset clears the toast between the two cases.
		for (NetworkInfo info : new NetworkInfo[] { null, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED) }) {
			shadowOf(net).setActiveNetworkInfo(info);
			assertNull(clickDownload());
			assertEquals(guide.getString(R.string.download_toast), ShadowToast.getTextOfLatestToast());
			ShadowToast.reset();
		}
	}
}
