package com.syreza.heart.screen.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.AnimationDrawable;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LoadingTest {

	@Test
	public void splashAnimatesThenOpensSettingsAfterFiveSeconds() {
		Loading loading = Robolectric.buildActivity(Loading.class).setup().get();
		assertTrue(((AnimationDrawable) loading.loadingImage.getBackground()).isRunning());

		ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
		assertNull(shadowOf(loading).getNextStartedActivity());
		assertFalse(loading.isFinishing());

		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertEquals(ZipperActivity.class.getName(),
				shadowOf(loading).getNextStartedActivity().getComponent().getClassName());
		assertTrue(loading.isFinishing());
	}
}
