/*
 * Builds the navigation action from the choose-taxi screen to the success screen, carrying one
 * SpecifySuccessInput under the key "param". The private constructor leaves actionToSpecifySuccess
 * as the only way to obtain it.
 */
package agregator.taxi.base.view.ui.fragment.form

import agregator.taxi.base.R
import agregator.taxi.base.data.model.SpecifySuccessInput

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import java.io.Serializable

class SpecifyFormChooseTaxiFragmentDirections private constructor() {
    private data class ActionSpecifyFormChooseTaxiToSpecifySuccess(
        val param : SpecifySuccessInput
    ) : NavDirections {
        /**
         * Action id from the app's R resources, which the navigation controller resolves against
         * its graph.
         */
        override val actionId: Int = R.id.action_specifyFormChooseTaxi_to_specifySuccess
        /**
         * A new bundle is built on each read. Parcelable is tried before Serializable, so a type
         * that implements both is stored as Parcelable.
         */
        override val arguments: Bundle
            @SuppressLint("SyntheticAccessor")
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(SpecifySuccessInput::class.java)) {
                    result.putParcelable("param", this.param as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SpecifySuccessInput::class.java)) {
                    result.putSerializable("param", this.param as Serializable)
                } else {
                    throw UnsupportedOperationException(SpecifySuccessInput::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun actionToSpecifySuccess(param: SpecifySuccessInput): NavDirections = ActionSpecifyFormChooseTaxiToSpecifySuccess(param)
    }
}
