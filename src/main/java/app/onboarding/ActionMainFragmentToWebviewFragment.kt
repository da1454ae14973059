/*
 * Navigation action that supplies the resource action id and a bundle holding one Guide under the
 * key "initialGuide". getArguments stores the guide as Parcelable or Serializable, whichever Guide
 * implements, and throws when it implements neither.
 */
package app.onboarding

import android.os.Bundle
import android.os.Parcelable
import io.lightray.photone.R
import io.lightray.photone.models.Guide
import java.io.Serializable
import androidx.navigation.NavDirections

class ActionMainFragmentToWebviewFragment(val guide: Guide) : NavDirections {
    private val actionId: Int = R.id.action_mainFragment_to_webviewFragment

    override fun getActionId(): Int = actionId

    override fun getArguments(): Bundle = Bundle().apply {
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
        // Guides are compared by identity, so two actions holding equal but distinct Guide objects
        // are unequal, while hashCode uses the guide's own hashCode.
        return other is ActionMainFragmentToWebviewFragment && guide === other.guide
    }

    override fun hashCode(): Int = guide.hashCode()

    override fun toString(): String = "ActionMainFragmentToWebviewFragment(initialGuide=$guide)"
}
