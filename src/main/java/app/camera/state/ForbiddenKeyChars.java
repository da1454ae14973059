/*
 * Keeps a list of five one-character strings: . $ # [ and ].
 */
package app.camera.state;

import java.util.List;

import app.util.CameraUtils;

public abstract class ForbiddenKeyChars {
    public static final List FORBIDDEN_CHARS = CameraUtils.listOf(new String[]{".", "$", "#", "[", "]"});
}
