package sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import androidx.lifecycle.MutableLiveData;

import io.lightray.photone.app.Photone;

/**
 * How the phone (and the diffuser on it) is tilted, from the accelerometer: luxLiveData gets the
 * forward tilt and tiltX the sideways tilt, each in g (0 when the phone lies flat).
 */
public final class DiffuserPosition {
	public static final SensorManager sensorManager = (SensorManager) Photone.getAppContext().getSystemService(Context.SENSOR_SERVICE);
	public static final Sensor lightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
	public static final MutableLiveData<Float> luxLiveData = new MutableLiveData<>();
	public static float tiltX;

	public static final SensorEventListener listener = new SensorEventListener() {
		@Override
		public void onSensorChanged(SensorEvent event) {
			tiltX = event.values[0] / SensorManager.GRAVITY_EARTH;
			luxLiveData.setValue(event.values[1] / SensorManager.GRAVITY_EARTH);
		}

		@Override
		public void onAccuracyChanged(Sensor sensor, int accuracy) {
		}
	};
}
