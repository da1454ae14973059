package io.lightray.photone;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: launches the app as a phone's launcher would, prints the texts on
 * its screen and saves target/screen.png; then leaves the welcome screen, lets the light sensor
 * read 500 lux, and does the same for the main screen (target/main.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
	@Test
	public void start() throws Exception {
		Activity activity = Screen.launch();
		show(activity, "screen.png");
		if (activity.findViewById(R.id.skip_button) != null) {
			Screen.skipWelcome(activity);
			Screen.feedLux(500f);
			show(activity, "main.png");
		}
	}

	private static void show(Activity activity, String png) throws Exception {
		for (String text : Screen.texts(activity)) System.out.println("screen: " + text);
		System.out.println("saved " + Screen.savePng(activity, png).getAbsolutePath());
	}
}
