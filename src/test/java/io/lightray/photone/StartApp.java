package io.lightray.photone;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The README's start command: launches the app, prints the texts on its screen and saves target/screen.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
	@Test
	public void start() throws Exception {
		Activity activity = Screen.launch();
		for (String text : Screen.texts(activity)) System.out.println("screen: " + text);
		System.out.println("saved " + Screen.savePng(activity, "screen.png").getAbsolutePath());
	}
}
