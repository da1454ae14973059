package app.camera;

import kotlin.jvm.internal.Intrinsics;

/**
 * Flags describing what a camera reports. The flags are plain public fields, so equality and hash
 * can change after an instance is stored in a hashed collection.
 */
public final class CameraCapabilities {
    public boolean exposureValueProperties;
    public Boolean manualTonemap;
    public boolean imageProperties;
    public boolean rawImage;
    public boolean exposureProperties;
    public boolean whiteBalanceGains;
    public boolean colorCorrectionMatrix;
    public boolean cameraHardwareLevel;

    /**
     * Only these four flags decide support. manualTonemap, rawImage, whiteBalanceGains and
     * colorCorrectionMatrix have no effect here.
     */
    public final boolean isSupported() {
        return this.imageProperties && this.exposureProperties && this.exposureValueProperties && this.cameraHardwareLevel;
    }

    // region overrides
    @Override
    public final boolean equals(Object obj) {
        // Compares all eight fields, including the nullable manualTonemap. A field added to the
        // class must also be added here and in hashCode.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CameraCapabilities)) {
            return false;
        }
        CameraCapabilities cameraCapabilities = (CameraCapabilities) obj;
        if (this.exposureValueProperties != cameraCapabilities.exposureValueProperties) {
            return false;
        }
        if (!Intrinsics.areEqual(this.manualTonemap, cameraCapabilities.manualTonemap)) {
            return false;
        }
        if (this.imageProperties != cameraCapabilities.imageProperties) {
            return false;
        }
        if (this.rawImage != cameraCapabilities.rawImage) {
            return false;
        }
        if (this.exposureProperties != cameraCapabilities.exposureProperties) {
            return false;
        }
        if (this.whiteBalanceGains != cameraCapabilities.whiteBalanceGains) {
            return false;
        }
        if (this.colorCorrectionMatrix != cameraCapabilities.colorCorrectionMatrix) {
            return false;
        }
        return this.cameraHardwareLevel == cameraCapabilities.cameraHardwareLevel;
    }
    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31. A null manualTonemap adds 0,
        // so null and an unset value hash alike.
        int hashCode = Boolean.hashCode(this.exposureValueProperties) * 31;
        Boolean bool = this.manualTonemap;
        return Boolean.hashCode(this.cameraHardwareLevel) + ((Boolean.hashCode(this.colorCorrectionMatrix) + ((Boolean.hashCode(this.whiteBalanceGains) + ((Boolean.hashCode(this.exposureProperties) + ((Boolean.hashCode(this.rawImage) + ((Boolean.hashCode(this.imageProperties) + ((hashCode + (bool == null ? 0 : bool.hashCode())) * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }
    @Override
    public final String toString() {
        boolean z = this.exposureValueProperties;
        Boolean bool = this.manualTonemap;
        boolean z2 = this.imageProperties;
        boolean z3 = this.rawImage;
        boolean z4 = this.exposureProperties;
        boolean z5 = this.whiteBalanceGains;
        boolean z6 = this.colorCorrectionMatrix;
        boolean z7 = this.cameraHardwareLevel;
        // Lists the fields in declaration order. A null manualTonemap prints as "null".
        StringBuilder sb = new StringBuilder("CameraCapabilities(exposureValueProperties=");
        sb.append(z);
        sb.append(", manualTonemap=");
        sb.append(bool);
        sb.append(", imageProperties=");
        sb.append(z2);
        sb.append(", rawImage=");
        sb.append(z3);
        sb.append(", exposureProperties=");
        sb.append(z4);
        sb.append(", whiteBalanceGains=");
        sb.append(z5);
        sb.append(", colorCorrectionMatrix=");
        sb.append(z6);
        sb.append(", cameraHardwareLevel=");
        sb.append(z7);
        sb.append(")");
        return sb.toString();
    }
    // endregion


}
