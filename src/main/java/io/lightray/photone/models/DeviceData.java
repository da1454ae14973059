/*
 * Snapshot of the running device: build identifiers, OS version, an app version code, the names
 * given by the caller, and two date strings. All of it is taken when the constructor runs. cameras
 * and sensors start empty, and their getters return those same mutable instances, so callers fill
 * them after construction. Fields marked transient are excluded from serialization; the others,
 * including the camera models, make up the serialized form.
 */
package io.lightray.photone.models;

import android.hardware.Sensor;
import android.os.Build;

import androidx.annotation.Keep;

import device.DeviceInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static app.onboarding.OnboardingUtils.checkNotNullMustNot;
import static app.onboarding.OnboardingUtils.checkNotNullParameter;

@Keep
public final class DeviceData {
    /**
     * androidId, androidVersion, deviceName, manufacturer and osInstalledOn are transient, so they
     * exist only in memory and are left out of serialization.
     */
    private final transient String androidId;
    private final transient String androidVersion;
    private final int appVersionCode;
    private final String bluetoothName;
    private final String brand;
    private final String buildNumber;
    /**
     * The getter returns this live map, so entries added by callers become part of this object.
     */
    private final Map<String, CameraModel> cameras;
    private final transient String deviceName;
    private final String hardware;
    private final String lastUpdated;
    private final transient String manufacturer;
    private final String model;
    private final transient String osInstalledOn;
    private final String product;
    private final int sdkVersion;
    private final List<Sensor> sensors;
    private final String userDeviceName;

    public DeviceData(String androidId, String userDeviceName, String bluetoothName) {
        this.cameras = new HashMap();
        this.sensors = new ArrayList();
        this.userDeviceName = userDeviceName;
        this.bluetoothName = bluetoothName;
        // A date only, with no time, so two snapshots taken on the same day carry the same stamp.
        this.lastUpdated = new SimpleDateFormat("yyyy-MM-dd", Locale.GERMAN).format(new Date());
        this.model = Build.MODEL;
        this.product = Build.PRODUCT;
        String buildManufacturer = Build.MANUFACTURER;
        checkNotNullMustNot("MANUFACTURER", buildManufacturer);
        // Locale.ROOT makes the upper-casing independent of the user's locale, so a lowercase i
        // always becomes I.
        String upperCase = buildManufacturer.toUpperCase(Locale.ROOT);
        checkNotNullMustNot("toUpperCase(...)", upperCase);
        this.manufacturer = upperCase;
        this.hardware = Build.HARDWARE;
        this.brand = Build.BRAND;
        // A fixed number, not read from the build configuration.
        this.appVersionCode = 5046;
        // Derived from Build.MODEL through normalizeModel and then marketingName, the same chain
        // PlaceAccessoryFragment uses to pick its fixed point.
        String deviceName = DeviceInfo.marketingName(DeviceInfo.normalizeModel(this.model));
        checkNotNullMustNot("getDeviceName(...)", deviceName);
        this.deviceName = deviceName;
        this.sdkVersion = Build.VERSION.SDK_INT;
        this.androidVersion = Build.VERSION.RELEASE;
        this.buildNumber = Build.DISPLAY;
        // Build.TIME is the build timestamp in milliseconds, formatted the same way as
        // lastUpdated.
        this.osInstalledOn = new SimpleDateFormat("yyyy-MM-dd", Locale.GERMAN).format(new Date(Build.TIME));
        // androidId is checked last, after every other field is set; a null still aborts
        // construction.
        checkNotNullParameter("androidId", androidId);
        this.androidId = androidId;
    }

    public final String getAndroidId() {
        return this.androidId;
    }

    public final String getAndroidVersion() {
        return this.androidVersion;
    }

    public final int getAppVersionCode() {
        return this.appVersionCode;
    }

    public final String getBluetoothName() {
        return this.bluetoothName;
    }

    public final String getBrand() {
        return this.brand;
    }

    public final String getBuildNumber() {
        return this.buildNumber;
    }

    public final Map<String, CameraModel> getCameras() {
        return this.cameras;
    }

    public final String getDeviceName() {
        return this.deviceName;
    }

    public final String getHardware() {
        return this.hardware;
    }

    public final String getLastUpdated() {
        return this.lastUpdated;
    }

    public final String getManufacturer() {
        return this.manufacturer;
    }

    public final String getModel() {
        return this.model;
    }

    public final String getOsInstalledOn() {
        return this.osInstalledOn;
    }

    public final String getProduct() {
        return this.product;
    }

    public final int getSdkVersion() {
        return this.sdkVersion;
    }

    public final List<Sensor> getSensors() {
        return this.sensors;
    }

    public final String getUserDeviceName() {
        return this.userDeviceName;
    }
}
