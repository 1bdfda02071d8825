/*
 * Reacts to link taps in a text view and to an activity result for a fragment. The constructor's
 * type decides how a tapped URL is handled. Type 0 hands it to the offer screen's view model. Any
 * other type logs an analytics event and opens the link through the support fragment's appUtils. A
 * true result refreshes the activity's profile.
 */
package agregator.taxi.base.view.ui.fragment

import agregator.taxi.base.viewmodel.ProfileViewModel
import android.widget.TextView
import androidx.activity.result.ActivityResultCallback
import me.saket.bettermovementmethod.BetterLinkMovementMethod
import org.koin.androidx.viewmodel.ext.android.getActivityViewModel

/**
 * The fragment must be an OfferFragment when type is 0, or a SupportSignInDetailFragment
 * otherwise, or the casts in onClick throw ClassCastException.
 */
class LinkCallback(
    private val fragment: BindingBaseFragment<*>,
    private val type: Int = 0
) : BetterLinkMovementMethod.OnLinkClickListener, ActivityResultCallback<Any> {

    override fun onClick(textView: TextView?, url: String?): Boolean {
        when (type) {
            0 -> {
                with(fragment as OfferFragment) {
                    // A null or blank URL does nothing, but the tap is still consumed because
                    // onClick returns true.
                    if (!url.isNullOrBlank()) {
                        viewModel.getLocalizedOfferLink(url)
                    }
                }
            }
            else -> {
                with(fragment as SupportSignInDetailFragment) {
                    if (!url.isNullOrBlank()) {
                        viewModel.analytics.logEvent("support_group1_item1_link_click", null)
                        val context = requireContext()
                        appUtils.openLink(context, url)
                    }
                }
            }
        }
        // True tells BetterLinkMovementMethod the click was handled, so it does not open the URL
        // itself.
        return true
    }

    override fun onActivityResult(result: Any) {
        // The profile's activity-scoped ProfileViewModel is reached directly.
        if (result as Boolean) {
            fragment.getActivityViewModel<ProfileViewModel>().refresh()
        }
    }
}
