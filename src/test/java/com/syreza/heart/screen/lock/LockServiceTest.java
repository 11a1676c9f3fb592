package com.syreza.heart.screen.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class LockServiceTest {
	private final Application app = RuntimeEnvironment.getApplication();

	private void send(String action) {
		app.sendBroadcast(new Intent(action));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void screenOffOpensTheLockOnlyWhileTheServiceRuns() {
		ZipperActivity settings = Robolectric.buildActivity(ZipperActivity.class).setup().get();
		settings.openscreenlock.performClick();
		ServiceController<ZipperService> service = Robolectric
				.buildService(ZipperService.class, shadowOf(app).getNextStartedService()).create();

		send(Intent.ACTION_SCREEN_OFF);
		Intent lock = shadowOf(app).getNextStartedActivity();
		assertEquals(ZipperLockActivity.class.getName(), lock.getComponent().getClassName());
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, lock.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);

		service.destroy();
		send(Intent.ACTION_SCREEN_OFF);
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void bootStartsTheServiceAsTheSettingsChoseAndOpensTheLock() {
		ZipperActivity settings = Robolectric.buildActivity(ZipperActivity.class).setup().get();
		settings.openscreenlock.performClick();
		settings.openscreenlock.performClick();
		shadowOf(app).clearStartedServices();
		send(Intent.ACTION_BOOT_COMPLETED);
		assertNull(shadowOf(app).getNextStartedService());
		assertEquals(ZipperLockActivity.class.getName(),
				shadowOf(app).getNextStartedActivity().getComponent().getClassName());

		settings.openscreenlock.performClick();
		shadowOf(app).clearStartedServices();
		send(Intent.ACTION_BOOT_COMPLETED);
		assertEquals(ZipperService.class.getName(),
				shadowOf(app).getNextStartedService().getComponent().getClassName());
	}
}
