package io.lightray.photone;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentFactory;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;

import als.LightSensorManager;
import app.camera.state.LightController;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.time.Duration;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Test helper: starts the app as a launcher does and reads what its screen shows. */
public final class Screen {
	private static final List<ActivityController<?>> launched = new ArrayList<>();

	/** The phone has an ambient light sensor. */
	public static void addLightSensor() {
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		if (sensors.getDefaultSensor(Sensor.TYPE_LIGHT) == null) Shadows.shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_LIGHT));
	}

	/** A sensor that says the camera measures: the camera pipeline has its own tests. */
	public static final app.sensor.ActiveSensor CAMERA = new app.sensor.ActiveSensor() {
		public Double getParValue() { return null; }
		public Double getVValue() { return null; }
		public app.sensor.CameraMode getMode() { return app.sensor.CameraMode.CAM; }
		public boolean isSupported() { return true; }
		public boolean isAvailable() { return true; }
		public void setMeasurementType(app.camera.model.ColorTemperatureMode mode) { }
	};

	/** The phone has a front camera (without a calibration, the app does not set it up). */
	public static void addFrontCamera() {
		devices.FrontCamera.install();
	}

	/** Starts the app on a phone with an ambient light sensor. */
	public static Activity launch() throws ClassNotFoundException {
		Context context = RuntimeEnvironment.getApplication();
		addLightSensor();
		// A new process has no reading yet (the light controller's state is static).
		LightController.sensorAvailable.setValue(false);
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		closeAll();
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(activity, intent).setup();
		launched.add(controller);
		Activity started = controller.get();
		idle();
		return started;
	}

	/**
	 * Closes the screens this test launched, so that they stop following the light controller's
	 * state, which is static; each test class runs it after each test.
	 */
	public static void closeAll() {
		for (ActivityController<?> earlier : launched) {
			if (!earlier.get().isDestroyed()) earlier.pause().stop().destroy();
		}
		launched.clear();
		// The next test's process starts on the first page's mode, as a new install does.
		LightController.measurementMode = app.camera.model.ColorTemperatureMode.PPFD;
	}

	/** The controller of the activity launched last. */
	public static ActivityController<?> launchedController() {
		return launched.get(launched.size() - 1);
	}

	/** Leaves the welcome screen with skip (no onboarding tour) for the main screen. */
	public static void skipWelcome(Activity activity) {
		activity.findViewById(R.id.skip_button).performClick();
		idle();
	}

	/**
	 * The light sensor reads lux; the light controller's periodic refresh runs until its smoothing
	 * window holds only the new reading, and the screen is updated.
	 */
	public static void feedLux(float lux) {
		LightSensorManager sensor = LightSensorManager.INSTANCE;
		Shadows.shadowOf(sensor.sensorManager).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder().setSensor(sensor.sensor).setValues(new float[]{lux}).setTimestamp(System.nanoTime()).build());
		try {
			Thread.sleep(50);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
		for (int i = 0; i < 13; i++) LightController.primaryRunnable.run();
		idle();
	}

	/** Turns the main screen to a page by tapping its tab (0 PPFD, 1 DLI, 2 illuminance, 3 CCT) and returns the page. */
	public static View showPage(Activity activity, int position) {
		TabLayout tabs = activity.findViewById(R.id.light_source_tabs);
		tabs.getTabAt(position).select();
		Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		ViewPager2 pager = activity.findViewById(R.id.light_source_pager);
		return ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(position).itemView;
	}

	/** The screen the navigation shows now. */
	public static Fragment currentScreen(Activity activity) {
		return navHost(activity).getChildFragmentManager().getPrimaryNavigationFragment();
	}

	private static Fragment navHost(Activity activity) {
		return ((FragmentActivity) activity).getSupportFragmentManager().getPrimaryNavigationFragment();
	}

	/**
	 * Screens whose classes other work brings into the build open as empty screens, so that a
	 * test can check that the app navigates to them.
	 */
	public static void allowScreensNotYetBuilt(Activity activity) {
		navHost(activity).getChildFragmentManager().setFragmentFactory(new FragmentFactory() {
			@Override
			public Fragment instantiate(ClassLoader classLoader, String className) {
				try {
					Class.forName(className, false, classLoader);
				} catch (ClassNotFoundException e) {
					return new Fragment();
				}
				return super.instantiate(classLoader, className);
			}
		});
	}

	/** The big value a page shows. */
	public static String value(View page) {
		return ((TextView) page.findViewById(R.id.measurement_value_label)).getText().toString();
	}

	/**
	 * Lets values posted from the measuring threads reach the screen, and the background load of
	 * the device calibration end. The tests run the light
	 * controller's periodic work themselves (feedLux), so its schedule is dropped once the main
	 * screen starts it: its posts would otherwise be lost when a test ends, and a LiveData with a
	 * lost post never updates again.
	 */
	public static void idle() {
		ShadowLooper.idleMainLooper();
		// The device calibration loads in the background once measuring starts, in two steps (the
		// configuration, then the record); what the load posts (the camera's set-up) runs too.
		for (int step = 0; step < 2; step++) {
			try {
				executors.TaskRunner.background.submit(() -> { }).get();
			} catch (Exception e) {
				throw new AssertionError(e);
			}
			ShadowLooper.idleMainLooper();
		}
		if (!LightController.executor.getQueue().isEmpty()) {
			LightController.executor.getQueue().clear();
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
			ShadowLooper.idleMainLooper();
		}
	}

	/** The texts of every shown TextView (buttons included), in layout order. */
	public static List<String> texts(Activity activity) {
		List<String> texts = new ArrayList<>();
		collect(activity.getWindow().getDecorView(), texts);
		return texts;
	}

	private static void collect(View view, List<String> texts) {
		if (!view.isShown()) return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
		}
	}

	/**
	 * The user answers the app's last camera prompt, and the system hands the answer to the
	 * activity-result launcher that asked (a grant is the system's grant too).
	 */
	public static void answerCameraPrompt(Activity activity, boolean granted) {
		org.robolectric.shadows.ShadowActivity.PermissionsRequest request = Shadows.shadowOf(activity).getLastRequestedPermission();
		if (granted) Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
		Intent answer = new Intent().putExtra(androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSIONS, request.requestedPermissions)
				.putExtra(androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSION_GRANT_RESULTS,
						new int[]{granted ? android.content.pm.PackageManager.PERMISSION_GRANTED : android.content.pm.PackageManager.PERMISSION_DENIED});
		((androidx.activity.ComponentActivity) activity).getActivityResultRegistry().dispatchResult(request.requestCode, Activity.RESULT_OK, answer);
		idle();
	}

	public static File savePng(Activity activity, String name) throws IOException {
		View root = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File file = new File("target", name);
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}
}
