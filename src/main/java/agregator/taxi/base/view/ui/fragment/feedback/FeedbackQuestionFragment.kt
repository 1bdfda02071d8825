/*
 * Shows one feedback question with a star rating. The question comes from this fragment's own view
 * model arguments, and the stars are pre-filled from an answer already stored in the
 * activity-scoped feedback view model. The button hands the binding, the fragment and the question
 * to a click listener.
 */
package agregator.taxi.base.view.ui.fragment.feedback

import agregator.taxi.base.databinding.FragmentFeedbackQuestionBinding
import agregator.taxi.base.viewmodel.feedback.FeedbackMainViewModel
import agregator.taxi.base.viewmodel.feedback.FeedbackQuestionViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class FeedbackQuestionFragment : Fragment() {

    /**
     * Set only between onCreateView and onDestroyView, and the !! uses below rely on the view
     * existing.
     */
    private var binding: FragmentFeedbackQuestionBinding? = null
    private val viewModel: FeedbackQuestionViewModel by viewModel()
    val activityViewModel: FeedbackMainViewModel by activityViewModel()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFeedbackQuestionBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.args.question.let {
            binding!!.apply {
                titleText.text = it.description
                subtitleText.text = it.title
                // Finds the first stored answer with the same questionId. With no match, or a
                // rating of zero or less, the stars keep their layout value.
                activityViewModel.loadAnswers().answers.firstOrNull { v ->
                    v.questionId == it.questionId
                }?.rating?.let { r ->
                    if (r > 0)
                        ratingStars.rating = r
                }

                button.setOnClickListener(
                    FeedbackQuestionClickListener(this, this@FeedbackQuestionFragment, it)
                )
            }
        }

    }

}
