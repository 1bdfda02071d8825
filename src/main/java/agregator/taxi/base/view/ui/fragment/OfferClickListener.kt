/*
 * Handles three offer screen buttons, chosen by the type given at construction. Type 0 reloads the
 * offer and type 1 hides the keyboard and submits the form. Any other value clears the date field.
 */
package agregator.taxi.base.view.ui.fragment

import agregator.taxi.base.databinding.FragmentOfferBinding
import agregator.taxi.base.view.ui.activity.BaseActivity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

class OfferClickListener(
    private val fragment: OfferFragment,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        if (type == 0) {
            fragment.viewModel.loadOffer()
        } else if (type == 1) {
            // Hide the keyboard before submitting
            (fragment.activity as? BaseActivity)?.let {
                // The keyboard is hidden only when the host activity is a BaseActivity and the
                // input method service is available. The content view supplies the window token.
                val decorView = it.findViewById<View>(android.R.id.content)!!
                val inputMethodManager = it.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

                inputMethodManager?.hideSoftInputFromWindow(decorView.windowToken, 0)
            }

            // Either text input passes null when its field has no text, and the binding must be
            // non-null at click time.
            fragment.viewModel.acceptOffer(
                (fragment.binding!! as FragmentOfferBinding).secondInput.text?.toString(),
                (fragment.binding!! as FragmentOfferBinding).thirdInput.text?.toString(),
                fragment.dateSetViewModel.dateFieldState,
                fragment.dateSetViewModel.getDate(),
                (fragment.binding!! as FragmentOfferBinding).checkBox.isChecked
            )
        } else {
            fragment.dateSetViewModel.dateFieldState.setText("")
        }
    }
}
