package app.onboarding

import android.os.Bundle
import android.os.Parcelable
import io.lightray.photone.R
import io.lightray.photone.models.Guide
import java.io.Serializable
import m0.G_2

class ActionMainFragmentToWebviewFragment(val guide: Guide) : G_2 {
    private val actionId: Int = R.id.action_mainFragment_to_webviewFragment

    override fun a(): Int = actionId

    /**
     * Parcelable is checked first, so a Guide implementing both is stored as Parcelable under
     * "initialGuide". If it implements neither, building the Bundle throws instead of navigating
     * without the argument.
     */
    override fun b(): Bundle = Bundle().apply {
        if (Parcelable::class.java.isAssignableFrom(Guide::class.java)) {
            putParcelable("initialGuide", guide as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Guide::class.java)) {
            putSerializable("initialGuide", guide as Serializable)
        } else {
            throw UnsupportedOperationException(Guide::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Guides are compared by identity. This agrees with hashCode(), because the same object
        // always has the same hash.
        return other is ActionMainFragmentToWebviewFragment && guide === other.guide
    }

    override fun hashCode(): Int = guide.hashCode()

    override fun toString(): String = "ActionMainFragmentToWebviewFragment(initialGuide=$guide)"
}
