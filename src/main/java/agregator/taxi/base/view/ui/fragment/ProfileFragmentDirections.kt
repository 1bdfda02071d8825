/*
 * Builds the navigation action from the profile screen to support, carrying a UsualSupport value
 * that the arguments getter packs into a Bundle under the key "support".
 */
package agregator.taxi.base.view.ui.fragment

import agregator.taxi.base.data.model.SupportArguments
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable

class ProfileFragmentDirections private constructor() {
    companion object {
        fun actionProfileToSupport(support: SupportArguments.UsualSupport): NavDirections = ActionProfileToSupport(support)
    }

    data class ActionProfileToSupport(
        val support: SupportArguments.UsualSupport,
    ) : NavDirections {
        override val actionId: Int = agregator.taxi.base.R.id.action_profile_to_support

        /**
         * Builds a new Bundle each time it is read.
         */
        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // The check is on the class, not the instance, so every call takes the same
                // branch. Parcelable is tried first, so a type that implements both is stored as
                // Parcelable.
                if (Parcelable::class.java.isAssignableFrom(SupportArguments.UsualSupport::class.java)) {
                    result.putParcelable("support", this.support as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SupportArguments.UsualSupport::class.java)) {
                    result.putSerializable("support", this.support as Serializable)
                } else {
                    throw UnsupportedOperationException(SupportArguments.UsualSupport::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }
}
