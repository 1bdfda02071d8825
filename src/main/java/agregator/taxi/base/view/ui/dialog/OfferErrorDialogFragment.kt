/*
 * Builds a non-cancelable error alert whose message depends on the optional "is_server_exception"
 * argument. Its single negative button reports through a DialogClickListener with code 3. The
 * OfferCheckViewModel is scoped to the host activity.
 */
package agregator.taxi.base.view.ui.dialog

import agregator.taxi.base.R
import agregator.taxi.base.viewmodel.OfferCheckViewModel

import android.app.Dialog
import android.os.Bundle

import androidx.fragment.app.DialogFragment

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import org.koin.androidx.viewmodel.ext.android.activityViewModel

class OfferErrorDialogFragment : DialogFragment() {

    val viewModel: OfferCheckViewModel by activityViewModel()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = MaterialAlertDialogBuilder(requireContext())
        builder.setTitle(R.string.offer_error_title)
        // Both a missing arguments bundle and a missing key resolve to false, so the general error
        // message is the default.
        val isServerException = arguments?.getBoolean("is_server_exception", false) ?: false
        val message = if (isServerException) {
            R.string.offer_error_server_message
        } else {
            R.string.offer_error_message
        }
        builder.setMessage(message)
        builder.setNegativeButton(R.string.offer_error_negative, DialogClickListener(this, 3))
        // With cancel disabled, back presses and outside taps do not dismiss the dialog, so the
        // negative button is the only way out.
        isCancelable = false
        return builder.create()
    }

    companion object {
        private const val DEFAULT_REQUEST_CODE = 0
    }
}
