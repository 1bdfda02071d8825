/*
 * Shows the feedback success layout, then finishes the host activity 1.5 seconds after the view
 * reaches RESUMED. The binding exists only between onCreateView and onDestroyView.
 */
package agregator.taxi.base.view.ui.fragment.feedback

import agregator.taxi.base.common.launchWhen
import agregator.taxi.base.databinding.FragmentFeedbackSuccessBinding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle

import kotlinx.coroutines.delay

class FeedbackSuccessFragment : Fragment() {

    private var binding: FragmentFeedbackSuccessBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentFeedbackSuccessBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding!!
        val owner = viewLifecycleOwner
        // Close the screen shortly after the success message is shown
        owner.launchWhen(Lifecycle.State.RESUMED) {
            delay(1500L)
            // The safe call skips finish when the fragment is no longer attached to an activity.
            activity?.finish()
        }
    }

}
