package io.lightray.photone.app

import analytics.AnalyticsTracker
import io.lightray.photone.R

/** The app's own name, as the settings show it. */
object AppInfo {
    val appName: String
        get() = AnalyticsTracker.getAppContext().getString(R.string.app_name)
}
