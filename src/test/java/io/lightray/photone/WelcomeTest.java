package io.lightray.photone;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {
	@Test
	public void firstLaunchShowsWelcomeTitleForAndroid() throws Exception {
		Activity activity = Screen.launch();
		assertTrue(Screen.texts(activity).toString(), Screen.texts(activity).contains("Welcome to your light meter for Android"));
	}
}
