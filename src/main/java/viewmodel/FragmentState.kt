package viewmodel

import androidx.lifecycle.MutableLiveData

/** State of the main screen: loading, and the info card about a measurement. */
class FragmentState {
    @JvmField val loading = MutableLiveData(false)
    @JvmField val infoVisible = MutableLiveData(false)
    @JvmField var infoTitle: String = ""
    @JvmField var infoText: String = ""

    /** True while the info card is open; tooltips wait until it is closed. */
    fun isActive(): Boolean = infoVisible.value == true
}
