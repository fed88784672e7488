/*
 * Drives the app under Robolectric. Each test launches the manifest's launcher activity, waits for
 * the category rows, then taps rows or drawer entries. It checks the intents that are started, the
 * drawables shown, the keep-screen-on flag and the log lines the StartApp stubs write. The
 * expected values match the bundled data: Sword, Bow and Tank.
 */
package com.coloringbook.drareria.drawweapons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import drareria.appfragdetails.CategoryStore;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app as its manifest's launcher does and runs each job through it.
 */
@RunWith(RobolectricTestRunner.class)
public class DrareriaHomeTest {

	/**
	 * Set by start(), which every test must call first because all the helpers read it.
	 */
	DrareriaHome home;

	/** Launches the manifest's launcher activity and waits for the list's rows. */
	ViewGroup start() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.coloringbook.drareria.drawweapons");
		// Going through the package manager tests the manifest's launcher entry; the cast fails if
		// the launcher is some other activity.
		home = (DrareriaHome) Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
		return rows();
	}

	ViewGroup rows() throws Exception {
		ViewGroup list = (ViewGroup) home.findViewById(R.id.lnr_rowinflater);
		// Rows can appear after onCreate returns, so this polls up to 500 × 10 ms, about 5 s. It
		// returns the list even if it is still empty, so the count assertion reports the failure.
		for (int i = 0; i < 500 && list.getChildCount() == 0; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return list;
	}

	static int resId(View image) {
		// getCreatedFromResId gives the resource the drawable was loaded from, so the test can
		// compare it with R ids.
		return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
	}

	boolean screenKeptOn() {
		return (home.getWindow().getAttributes().flags
				& WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
	}

	/** Runs a second of frames; Robolectric draws nothing, so the drawer's scroll is pumped here. */
	static void settle() {
		// 50 steps of 20 ms make one second. computeScroll after each step moves the drawer's
		// slide forward, so isDrawerOpen reflects where it ends up.
		for (int i = 0; i < 50; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			DrareriaHome.drawerLayout.computeScroll();
		}
	}

	Intent tapDrawerRow(int id) {
		home.findViewById(id).performClick();
		settle();
		// Reads the intent only after settling; it is null if the row started nothing.
		return shadowOf(home).getNextStartedActivity();
	}

	@Test
	public void startShowsOneRowPerCategoryWithTheAdSdkInitialised() throws Exception {
		ViewGroup list = start();
		assertEquals(3, list.getChildCount());
		String[][] expected = { { "Sword", "Easy", "2 Steps" },
				{ "Bow", "Medium", "3 Steps" }, { "Tank", "Hard", "2 Steps" } };
		int[] thumbs = { R.drawable.asword, R.drawable.abow, R.drawable.atank };
		int[] levels = { R.mipmap.r_easy_blue, R.mipmap.r_medium_blue, R.mipmap.r_hard_blue };
		for (int i = 0; i < 3; i++) {
			View row = list.getChildAt(i);
			assertEquals(expected[i][0], ((TextView) row.findViewById(R.id.txt_category_name)).getText());
			assertEquals(expected[i][1], ((TextView) row.findViewById(R.id.txt_level)).getText());
			assertEquals(expected[i][2], ((TextView) row.findViewById(R.id.txt_category_steps)).getText());
			assertEquals(thumbs[i], resId(row.findViewById(R.id.img_category)));
			assertEquals(levels[i], resId(row.findViewById(R.id.ing_thu)));
		}
		// The flag and the init log must both exist right after launch; the stub logs "init "
		// followed by the app id.
		assertTrue(screenKeptOn());
		assertEquals("init " + home.getString(R.string.start_app),
				ShadowLog.getLogsForTag("StartAppSDK").get(0).msg);
	}

	@Test
	public void leavingTheListClearsKeepScreenOn() throws Exception {
		start();
		Fragment list = home.getSupportFragmentManager().findFragmentById(R.id.container_body);
		// Only the fragment is removed while the activity keeps running, so clearing the flag
		// shows that the list fragment owns it.
		home.getSupportFragmentManager().beginTransaction().remove(list).commit();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(screenKeptOn());
	}

	@Test
	public void tappingARowOpensItsStepsPageByPage() throws Exception {
		// Row 1 is Bow. The tap must set currentImages to imageLists[1] and log exactly one ad
		// request.
		start().getChildAt(1).performClick();
		Intent opened = shadowOf(home).getNextStartedActivity();
		assertEquals(Learntodrawpagedetails.class.getName(), opened.getComponent().getClassName());
		assertEquals("Bow", opened.getStringExtra("name"));
		assertEquals(CategoryStore.imageLists.get(1), CategoryStore.currentImages);
		assertEquals(1, ShadowLog.getLogsForTag("StartAppAd").size());

		// Robolectric only records started activities, so the pager activity is built from the
		// captured intent.
		Activity details = Robolectric.buildActivity(Learntodrawpagedetails.class, opened).setup().get();
		assertEquals("Bow", details.getTitle());
		ViewPager pager = (ViewPager) ((ViewGroup) details.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(3, pager.getAdapter().getCount());
		Set<Integer> shown = new HashSet<Integer>();
		// ViewPager keeps only nearby pages as children, so each page is selected in turn and its
		// image ids are collected into a set.
		for (int i = 0; i < 3; i++) {
			pager.setCurrentItem(i, false);
			shadowOf(Looper.getMainLooper()).idle();
			for (int c = 0; c < pager.getChildCount(); c++) {
				shown.add(resId(pager.getChildAt(c).findViewById(R.id.img)));
			}
		}
		assertEquals(new HashSet<Integer>(Arrays.asList(R.drawable.abow1,
				R.drawable.abow2, R.drawable.abow3)), shown);
	}

	@Test
	public void aRowOpensItsOwnCategoryWhileAReloadRefillsTheLists() throws Exception {
		View bow = start().getChildAt(1);
		// The shared lists are cleared after the row is built, as a reload would do; Bow must
		// still open with 3 images, so the row keeps its own data.
		CategoryStore.names.clear();
		CategoryStore.imageLists.clear();
		bow.performClick();
		assertEquals("Bow", shadowOf(home).getNextStartedActivity().getStringExtra("name"));
		assertEquals(3, CategoryStore.currentImages.length());
	}

	@Test
	public void drawerRowOneClosesTheDrawerAndShowsTheListAgain() throws Exception {
		start();
		Fragment before = home.getSupportFragmentManager().findFragmentById(R.id.container_body);
		DrareriaHome.drawerLayout.openDrawer(Gravity.LEFT);
		settle();
		assertTrue(DrareriaHome.drawerLayout.isDrawerOpen(Gravity.LEFT));
		tapDrawerRow(R.id.llFrag1);
		assertFalse(DrareriaHome.drawerLayout.isDrawerOpen(Gravity.LEFT));
		// A different fragment instance proves the list was replaced; the row count and the flag
		// show it loaded fully again.
		assertNotSame(before, home.getSupportFragmentManager().findFragmentById(R.id.container_body));
		assertEquals(3, rows().getChildCount());
		assertTrue(screenKeptOn());
	}

	@Test
	public void drawerRowsTwoToFourOpenOnlineStoreAndShare() throws Exception {
		start();
		String id = home.getPackageName();
		Intent online = tapDrawerRow(R.id.llFrag2);
		assertEquals(DrareriaOnline.class.getName(), online.getComponent().getClassName());
		Activity page = Robolectric.buildActivity(DrareriaOnline.class, online).setup().get();
		WebView web = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("https://play.google.com/store/apps/details?id=" + id,
				shadowOf(web).getLastLoadedUrl());

		Intent store = tapDrawerRow(R.id.llFrag3);
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=" + id, store.getDataString());

		Intent chooser = tapDrawerRow(R.id.llFrag4);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(home.getString(R.string.app_name), share.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + id));
	}
}
