/*
 * Handles clicks on SupportFragment. Type 0 sends a back press, and the other types stand for FAQ
 * buttons 1 to 6. Each of these disables its button, logs an analytics event and posts its id in a
 * Pair to the view model's messages. FragmentDataObserver with type 2 reads that id, navigates and
 * re-enables the same button, so the id-to-button pairing here must match the one there.
 */
package agregator.taxi.base.view.ui.fragment

import agregator.taxi.base.common.setEnabledIfChanged
import android.view.View

class SupportClickListener(private val fragment: SupportFragment, private val type: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                fragment.activity?.onBackPressedDispatcher?.onBackPressed()
            }
            1 -> {
                // Messages carry a list, so an empty one is posted.
                // The button stays disabled until FragmentDataObserver handles the posted id and
                // re-enables it after navigating.
                fragment.binding.fifthItem.setEnabledIfChanged(false)
                with(fragment.viewModel) {
                    analytics.logEvent("support_faq_1_click", null)
                    messages.value = Pair(1, emptyList())
                }
            }
            2 -> {
                fragment.binding.secondItem.setEnabledIfChanged(false)
                with(fragment.viewModel) {
                    analytics.logEvent("support_faq_2_click", null)
                    messages.value = Pair(2, emptyList())
                }
            }
            3 -> {
                // Type 3 disables firstItem and type 5 thirdItem: the binding's item names do not
                // follow the FAQ numbers.
                fragment.binding.firstItem.setEnabledIfChanged(false)
                with(fragment.viewModel) {
                    analytics.logEvent("support_faq_3_click", null)
                    messages.value = Pair(3, emptyList())
                }
            }
            4 -> {
                fragment.binding.fourthItem.setEnabledIfChanged(false)
                with(fragment.viewModel) {
                    analytics.logEvent("support_faq_4_click", null)
                    messages.value = Pair(4, emptyList())
                }
            }
            5 -> {
                fragment.binding.thirdItem.setEnabledIfChanged(false)
                with(fragment.viewModel) {
                    analytics.logEvent("support_faq_5_click", null)
                    messages.value = Pair(5, emptyList())
                }
            }
            else -> {
                fragment.binding.sixthItem.setEnabledIfChanged(false)
                with(fragment.viewModel) {
                    analytics.logEvent("support_faq_6_click", null)
                    messages.value = Pair(6, emptyList())
                }
            }
        }
    }
}
