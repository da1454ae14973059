package c3

import android.view.View
import androidx.fragment.app.Fragment
import device.DeviceInfo

/** DeviceInfo.applyInsets as the Kotlin screens call it, on the fragment. */
fun Fragment.applyInsets(safeArea: View) = DeviceInfo.applyInsets(this, safeArea)
