/*
 * Builds the navigation action from the operations screen to the FAQ question destination. The
 * private ActionOperationsToFaqQuestion is reached only through the companion factory. It puts the
 * mode into a Bundle, and puts the optional support argument there as Parcelable or Serializable.
 * Mode defaults to 1.
 */
package agregator.taxi.base.view.ui.fragment

import agregator.taxi.base.R
import agregator.taxi.base.data.model.SupportArguments.UsualSupport

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import java.io.Serializable

class OperationsFragmentDirections private constructor() {
    private data class ActionOperationsToFaqQuestion(val mode: Int = 1, val support: UsualSupport? = null) : NavDirections {
        override val actionId: Int get() = R.id.action_operations_to_faq_question

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putInt("mode", this.mode)
            // The type check runs when the Bundle is built, and Parcelable is chosen over
            // Serializable. If UsualSupport is neither, "support" is left out. A null support is
            // stored as null under the key.
            if (Parcelable::class.java.isAssignableFrom(UsualSupport::class.java)) {
                result.putParcelable("support", this.support as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(UsualSupport::class.java)) {
                result.putSerializable("support", this.support as Serializable?)
            }
            return result
        }
    }

    companion object {
        fun actionOperationsToFaqQuestion(mode: Int = 1, support: UsualSupport? = null): NavDirections = ActionOperationsToFaqQuestion(mode, support)
    }
}
