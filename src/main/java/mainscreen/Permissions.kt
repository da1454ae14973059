package mainscreen

import app.camera.CameraPermissions
import app.camera.Cameras
import helpers.setupCamera
import io.lightray.photone.main.view.MainFragment

/** Asks for the camera when the phone has a front camera and it isn't allowed yet; otherwise sets the camera up. */
fun MainFragment.checkPermissions() {
    if (Cameras.frontCamera != null && !CameraPermissions.isGranted()) {
        CameraPermissions.request(permissionLauncher)
    } else {
        setupCamera(requireActivity())
    }
}
