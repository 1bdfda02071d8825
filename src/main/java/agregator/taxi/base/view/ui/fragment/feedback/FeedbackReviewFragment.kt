/*
 * Shows the feedback review screen, bound through data binding to the activity-scoped feedback
 * view model. That view model instance is shared with other fragments of the same activity, such
 * as the question screen. The progress button's click goes to FragmentClickListener with action
 * code 6.
 */
package agregator.taxi.base.view.ui.fragment.feedback

import agregator.taxi.base.databinding.FragmentFeedbackReviewBinding
import agregator.taxi.base.view.ui.fragment.auth.FragmentClickListener
import agregator.taxi.base.viewmodel.feedback.FeedbackMainViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class FeedbackReviewFragment : Fragment() {

    private var binding: FragmentFeedbackReviewBinding? = null
    val viewModel: FeedbackMainViewModel by activityViewModel()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFeedbackReviewBinding.inflate(inflater, container, false)
        binding?.apply {
            this.viewModel = this@FeedbackReviewFragment.viewModel
            // Setting the view lifecycle owner lets LiveData bindings in the layout update while
            // the view is alive and stop when it is destroyed.
            lifecycleOwner = viewLifecycleOwner
        }

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.progressButton.setOnClickListener(FragmentClickListener(this, 6))
    }
}
