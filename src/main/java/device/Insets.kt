package device

import android.view.View
import androidx.fragment.app.Fragment

/** DeviceInfo.applyInsets as the Kotlin screens call it, on the fragment. */
fun Fragment.applyInsets(safeArea: View) = DeviceInfo.applyInsets(this, safeArea)
