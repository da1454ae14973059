package app.camera.state;

import java.util.List;

import util.CommonOps;

public abstract class ForbiddenKeyChars {
    /**
     * Each entry is a single character held as a String.
     */
    public static final List FORBIDDEN_CHARS = CommonOps.listOf(new String[]{".", "$", "#", "[", "]"});
}
