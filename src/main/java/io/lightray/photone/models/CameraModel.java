/*
 * Immutable record of one camera's properties. It holds an id, a capability list, two int key
 * fields, time bounds in nanoseconds, a frame duration in seconds, ISO and post-raw sensitivity
 * limits, optics, frame-rate bounds, sensor sizes and a hardware level string. Only id and
 * supportedHardwareLevel are checked as non-null at construction. Every other reference field may
 * be null, so readers must handle a missing value. DeviceData holds these objects in a map keyed
 * by string.
 */
package io.lightray.photone.models;

import androidx.annotation.Keep;

import java.util.List;

import static app.onboarding.OnboardingUtils.checkNotNullParameter;

@Keep
public final class CameraModel {
    /**
     * Plain ints, unlike the boxed fields, so these two can never be null; zero is the only way to
     * store no value.
     */
    private final int availableCaptureRequestKeys;
    private final int availableCaptureResultKeys;
    /**
     * This list is not checked for null, so it may be null as well as empty.
     */
    private final List<Integer> capabilities;
    private final Float fNumber;
    private final Float focalLength;
    private final String id;
    private final Integer maxAnalogIso;
    private final Integer maxAvailableFps;
    private final Double maxFrameDurationS;
    private final Integer maxIso;
    private final Long maxTimeNs;
    private final Integer minAvailableFps;
    private final Integer minIso;
    private final Long minTimeNs;
    private final Integer postRawSensitivityMax;
    private final Integer postRawSensitivityMin;
    private final Integer sensorArrayHeight;
    private final Integer sensorArrayWidth;
    private final Float sensorHeightMm;
    private final String sensorInfo;
    private final Float sensorWidthMm;
    private final String supportedHardwareLevel;

    /**
     * Arguments are positional and their order differs from the field order. After id and
     * capabilities come the two key ints, the time bounds, the frame duration, the ISO values, the
     * post-raw range, f-number and focal length, then sensor height before width. Next come the
     * fps range, the hardware level, array height before width, and the sensor info. Swapping a
     * height and width, or a min and max, compiles without error.
     */
    public CameraModel(String id, List<Integer> capabilities, int availableCaptureRequestKeys, int availableCaptureResultKeys, Long minTimeNs, Long maxTimeNs, Double maxFrameDurationS, Integer minIso, Integer maxIso, Integer maxAnalogIso, Integer postRawSensitivityMin, Integer postRawSensitivityMax, Float fNumber, Float focalLength, Float sensorHeightMm, Float sensorWidthMm, Integer minAvailableFps, Integer maxAvailableFps, String supportedHardwareLevel, Integer sensorArrayHeight, Integer sensorArrayWidth, String sensorInfo) {
        // A null id or hardware level fails here, before any field is assigned.
        checkNotNullParameter("id", id);
        checkNotNullParameter("supportedHardwareLevel", supportedHardwareLevel);
        this.id = id;
        this.capabilities = capabilities;
        this.availableCaptureRequestKeys = availableCaptureRequestKeys;
        this.availableCaptureResultKeys = availableCaptureResultKeys;
        this.minTimeNs = minTimeNs;
        this.maxTimeNs = maxTimeNs;
        this.maxFrameDurationS = maxFrameDurationS;
        this.minIso = minIso;
        this.maxIso = maxIso;
        this.maxAnalogIso = maxAnalogIso;
        this.postRawSensitivityMin = postRawSensitivityMin;
        this.postRawSensitivityMax = postRawSensitivityMax;
        this.fNumber = fNumber;
        this.focalLength = focalLength;
        this.sensorHeightMm = sensorHeightMm;
        this.sensorWidthMm = sensorWidthMm;
        this.minAvailableFps = minAvailableFps;
        this.maxAvailableFps = maxAvailableFps;
        this.supportedHardwareLevel = supportedHardwareLevel;
        this.sensorArrayHeight = sensorArrayHeight;
        this.sensorArrayWidth = sensorArrayWidth;
        this.sensorInfo = sensorInfo;
    }

    public final int getAvailableCaptureRequestKeys() {
        return this.availableCaptureRequestKeys;
    }

    public final int getAvailableCaptureResultKeys() {
        return this.availableCaptureResultKeys;
    }

    public final List<Integer> getCapabilities() {
        return this.capabilities;
    }

    public final Float getFNumber() {
        return this.fNumber;
    }

    public final Float getFocalLength() {
        return this.focalLength;
    }

    public final String getId() {
        return this.id;
    }

    public final Integer getMaxAnalogIso() {
        return this.maxAnalogIso;
    }

    public final Integer getMaxAvailableFps() {
        return this.maxAvailableFps;
    }

    public final Double getMaxFrameDurationS() {
        return this.maxFrameDurationS;
    }

    public final Integer getMaxIso() {
        return this.maxIso;
    }

    public final Long getMaxTimeNs() {
        return this.maxTimeNs;
    }

    public final Integer getMinAvailableFps() {
        return this.minAvailableFps;
    }

    public final Integer getMinIso() {
        return this.minIso;
    }

    public final Long getMinTimeNs() {
        return this.minTimeNs;
    }

    public final Integer getPostRawSensitivityMax() {
        return this.postRawSensitivityMax;
    }

    public final Integer getPostRawSensitivityMin() {
        return this.postRawSensitivityMin;
    }

    public final Integer getSensorArrayHeight() {
        return this.sensorArrayHeight;
    }

    public final Integer getSensorArrayWidth() {
        return this.sensorArrayWidth;
    }

    public final Float getSensorHeightMm() {
        return this.sensorHeightMm;
    }

    public final String getSensorInfo() {
        return this.sensorInfo;
    }

    public final Float getSensorWidthMm() {
        return this.sensorWidthMm;
    }

    public final String getSupportedHardwareLevel() {
        return this.supportedHardwareLevel;
    }
}
