/*
 * Holds which camera features were detected, as seven boolean flags and one nullable
 * manualTonemap, with value-based equals, hashCode and toString. isSupported checks only four of
 * the flags; rawImage, whiteBalanceGains, colorCorrectionMatrix and manualTonemap are carried
 * along without affecting it. Fields start as false or null and are set directly, since all are
 * public and mutable.
 */
package app.camera;

import kotlin.jvm.internal.Intrinsics;

public final class CameraCapabilities {
    public boolean exposureValueProperties;
    /**
     * Boxed and nullable, so equals and hashCode treat null as a value of its own, distinct from
     * false.
     */
    public Boolean manualTonemap;
    public boolean imageProperties;
    public boolean rawImage;
    public boolean exposureProperties;
    public boolean whiteBalanceGains;
    public boolean colorCorrectionMatrix;
    public boolean cameraHardwareLevel;

    /**
     * True only when imageProperties, exposureProperties, exposureValueProperties and
     * cameraHardwareLevel are all true; for example, a camera lacking only rawImage still passes.
     */
    public final boolean isSupported() {
        return this.imageProperties && this.exposureProperties && this.exposureValueProperties && this.cameraHardwareLevel;
    }

    // region overrides
    @Override
    public final boolean equals(Object obj) {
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
        // areEqual is null-safe: two nulls are equal, but null against false is not.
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
        // Folds each field in declaration order as result * 31 + next hash, with a null
        // manualTonemap adding 0; because the fields are mutable, changing one after the object is
        // used as a hash key changes its hash.
        int hashCode = Boolean.hashCode(this.exposureValueProperties) * 31;
        Boolean manualTonemap = this.manualTonemap;
        return Boolean.hashCode(this.cameraHardwareLevel) + ((Boolean.hashCode(this.colorCorrectionMatrix) + ((Boolean.hashCode(this.whiteBalanceGains) + ((Boolean.hashCode(this.exposureProperties) + ((Boolean.hashCode(this.rawImage) + ((Boolean.hashCode(this.imageProperties) + ((hashCode + (manualTonemap == null ? 0 : manualTonemap.hashCode())) * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CameraCapabilities(exposureValueProperties=");
        sb.append(this.exposureValueProperties);
        sb.append(", manualTonemap=");
        sb.append(this.manualTonemap);
        sb.append(", imageProperties=");
        sb.append(this.imageProperties);
        sb.append(", rawImage=");
        sb.append(this.rawImage);
        sb.append(", exposureProperties=");
        sb.append(this.exposureProperties);
        sb.append(", whiteBalanceGains=");
        sb.append(this.whiteBalanceGains);
        sb.append(", colorCorrectionMatrix=");
        sb.append(this.colorCorrectionMatrix);
        sb.append(", cameraHardwareLevel=");
        sb.append(this.cameraHardwareLevel);
        sb.append(")");
        return sb.toString();
    }
    // endregion


}
