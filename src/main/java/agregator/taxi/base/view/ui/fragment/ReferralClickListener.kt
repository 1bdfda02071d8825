/*
 * Handles the referral screen's two click kinds: back navigation through the host activity, or a
 * retry of the paged data source plus a reload of referral settings.
 */
package agregator.taxi.base.view.ui.fragment

import android.view.View

// clickId 0 navigates back; any other value retries loading referrals.
class ReferralClickListener(
        val fragment: ReferralFragment,
        val clickId: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (clickId) {
            0 -> {
                // Safe calls turn this into a no-op when the fragment is detached.
                fragment.activity?.onBackPressedDispatcher?.onBackPressed()
            }
            else -> {
                val model = fragment.viewModel
                val dataSource = model.dataSourceFactory.sourceLiveData.value
                dataSource?.retryCallback?.apply {
                    // Cleared before invoking, so a stored callback runs at most once.
                    dataSource.retryCallback = null
                    invoke()
                }
                model.loadReferralSettings()
            }
        }
    }
}
