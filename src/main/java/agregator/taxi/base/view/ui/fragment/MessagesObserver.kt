/*
 * Applies messages screen updates chosen by the integer type. Type 0 reloads the paged data and
 * type 1 opens a link. Type 2 moves the new message count from the shared counter into the
 * indicator state, and any other type draws that indicator state onto the scroll-up button and the
 * counter.
 */
package agregator.taxi.base.view.ui.fragment

import agregator.taxi.base.common.setVisibilityIfChanged
import agregator.taxi.base.data.model.MessagesIndicatorState
import agregator.taxi.base.databinding.FragmentMessagesBinding
import agregator.taxi.base.viewmodel.MessageCountViewModel
import android.view.View
import androidx.lifecycle.Observer

class MessagesObserver(
    private val fragment: MessagesFragment,
    private val type: Int
) :
    Observer<Any?> {

    override fun onChanged(it: Any?) {
        when (type) {
            0 -> {
                // If sourceLiveData holds no source yet, the safe call skips the invalidation.
                fragment.getViewModel().dataSourceFactory.sourceLiveData.value?.invalidate()
            }

            1 -> {
                // A null value throws here, and a blank string is ignored.
                with((it as String?)!!) {
                    if (isNotBlank()) {
                        fragment.appUtils.openLink(fragment.requireContext(), this)
                    }
                }
            }

            2 -> {
                val newMessage = it as Int?
                val countViewModel: MessageCountViewModel = fragment.mainViewModel
                // The shared counter is cleared and messageCount is set to 0 before the count is
                // applied, whatever the count is.
                countViewModel.counterSource.reset()
                countViewModel.messageCount.value = 0

                val messagesViewModel = fragment.getViewModel()
                val count = newMessage!!
                val indicatorState = messagesViewModel.indicatorState
                val state = indicatorState.value
                // Example: with state (scrollPosition 12, count 0) and 3 new messages, the state
                // becomes (12, 3). A count of 0 or a missing current state leaves it unchanged.
                if (count > 0 && state != null) {
                    indicatorState.value = MessagesIndicatorState(state.scrollPosition, count)
                }
            }

            else -> {
                with(it as MessagesIndicatorState) {
                    // Example: (0, 5) hides both the button and the counter but still sets the
                    // text to 5, while (40, 0) shows the button alone.
                    val buttonVisible = scrollPosition > 0

                    (fragment.binding!! as FragmentMessagesBinding).scrollUpButton.setVisibilityIfChanged(if (buttonVisible) View.VISIBLE else View.GONE)

                    // The text is refreshed only for a positive count, so a zero count keeps the
                    // old text while the counter is hidden.
                    if (newMessagesCount > 0) {
                        (fragment.binding!! as FragmentMessagesBinding).messageIndicatorCounter.setText(newMessagesCount.toString())
                    }

                    (fragment.binding!! as FragmentMessagesBinding).messageIndicatorCounter.setVisibilityIfChanged(if (buttonVisible && newMessagesCount > 0) View.VISIBLE else View.GONE)
                }
            }
        }
    }
}
