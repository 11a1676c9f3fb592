package com.syreza.heart.screen.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ZipperActivityTest {
	private static final String ID = "com.syreza.heart.zipper.lockscreen.free";

	private ZipperActivity openSettings() {
		return Robolectric.buildActivity(ZipperActivity.class).setup().get();
	}

	@Test
	public void lockSwitchStartsAndStopsTheServiceAndIsShownAgain() {
		ZipperActivity settings = openSettings();
		settings.openscreenlock.performClick();
		assertEquals(ZipperService.class.getName(),
				shadowOf(settings).getNextStartedService().getComponent().getClassName());
		assertTrue(openSettings().openscreenlock.isChecked());

		settings.openscreenlock.performClick();
		assertEquals(ZipperService.class.getName(),
				shadowOf(settings).getNextStoppedService().getComponent().getClassName());
		assertFalse(openSettings().openscreenlock.isChecked());
	}

	@Test
	public void answeredCallClosesTheSettings() {
		ZipperActivity settings = openSettings();
		settings.openscreenlock.performClick();
		TelephonyManager phone = settings.getSystemService(TelephonyManager.class);
		shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING);
		assertFalse(settings.isFinishing());
		shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
		assertTrue(settings.isFinishing());
	}

	@Test
	public void rateOpensTheStoreOrElseTheWebPage() {
		ZipperActivity settings = openSettings();
		settings.rate.performClick();
		assertEquals(Uri.parse("market://details?id=" + ID), shadowOf(settings).getNextStartedActivity().getData());

		Uri web = Uri.parse("http://play.google.com/store/apps/details?id=" + ID);
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		shadowOf(settings.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
		shadowOf(settings.getApplication()).checkActivities(true);
		settings.rate.performClick();
		assertEquals(web, shadowOf(settings).getNextStartedActivity().getData());
	}

	@Test
	public void backAsksBeforeLeaving() {
		ZipperActivity settings = openSettings();
		assertEquals("Do you want to exit!", pressBack(settings, AlertDialog.BUTTON_NEGATIVE));
		assertFalse(settings.isFinishing());

		pressBack(settings, AlertDialog.BUTTON_NEUTRAL);
		assertEquals(Uri.parse("market://developer?id=example-developer"),
				shadowOf(settings).getNextStartedActivity().getData());

		pressBack(settings, AlertDialog.BUTTON_POSITIVE);
		assertTrue(settings.isFinishing());
	}

	private static String pressBack(ZipperActivity settings, int button) {
		settings.onBackPressed();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(dialog).getTitle().toString();
	}
}
