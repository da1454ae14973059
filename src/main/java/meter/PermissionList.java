package meter;

import android.Manifest;

/** The permissions the developer screen's measuring needs. */
public final class PermissionList {
	public static final String[] permissions = {Manifest.permission.CAMERA};
}
