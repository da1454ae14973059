package viewmodel

import android.graphics.drawable.Drawable
import app.camera.model.ColorTemperatureMode
import app.camera.state.LightController
import app.preferences.PreferenceKeys
import app.storage.AppPreferences
import io.lightray.photone.main.view.MainFragment

/** One page of the main screen: what it measures and the texts and icon it shows. */
class MeasurementPageViewModel(
    @JvmField val fragment: MainFragment,
    @JvmField val type: ColorTemperatureMode,
    @JvmField val title: String,
    @JvmField val detail: String,
    @JvmField val description: String,
    @JvmField val unit: String,
    @JvmField val label: String,
    @JvmField val icon: Drawable,
) {
    companion object {
        /** Sets the DLI photoperiod in hours; it is kept for the next start. */
        @JvmStatic
        fun setValue(hours: Double) {
            LightController.photoperiod.setValue(hours)
            AppPreferences.appPreferences.edit().putFloat(PreferenceKeys.PHOTOPERIOD.name, hours.toFloat()).apply()
        }
    }
}
