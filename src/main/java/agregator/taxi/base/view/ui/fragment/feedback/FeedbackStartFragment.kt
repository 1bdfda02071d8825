/*
 * Entry screen of the feedback flow. It inflates its layout and wires the close icon and two
 * buttons to DismissClickListener with offsets 0, 1 and 2 from BACK_ACTION. It also exposes the
 * activity-scoped view model that those listeners read. The binding exists only between
 * onCreateView and onDestroyView.
 */
package agregator.taxi.base.view.ui.fragment.feedback

import agregator.taxi.base.databinding.FragmentFeedbackStartBinding
import agregator.taxi.base.viewmodel.feedback.FeedbackMainViewModel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import org.koin.androidx.viewmodel.ext.android.activityViewModel

class FeedbackStartFragment : Fragment() {

    private var binding: FragmentFeedbackStartBinding? = null

    /**
     * Public so the listeners can reach the analytics, repository and stored answers. Scoping it
     * to the activity lets the question and review fragments share the same answers.
     */
    val viewModel: FeedbackMainViewModel by activityViewModel()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentFeedbackStartBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = this.binding!!
        binding.icon.setOnClickListener(DismissClickListener(this, BACK_ACTION))
        // The second button starts the questionnaire and the first one skips it; the order differs
        // from their names.
        binding.secondButton.setOnClickListener(DismissClickListener(this, BACK_ACTION + 1))
        binding.firstButton.setOnClickListener(DismissClickListener(this, BACK_ACTION + 2))

        // Touch the shared view model so it is created with the screen
        val viewModel = viewModel
    }

    companion object {
        /**
         * Base offset that each DismissClickListener adds its own offset to.
         */
        const val BACK_ACTION = 0
    }

}
