package Y0

import androidx.activity.result.contract.ActivityResultContract

/** ActivityResultContract.SynchronousResult under its minified name. */
typealias c_2 = ActivityResultContract.SynchronousResult<*>
