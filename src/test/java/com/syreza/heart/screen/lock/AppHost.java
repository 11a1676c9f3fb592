package com.syreza.heart.screen.lock;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.Robolectric;

/** The host's part: builds the activity that an intent the app sent names, as Android would. */
class AppHost {

	@SuppressWarnings("unchecked")
	static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
		Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}
}
