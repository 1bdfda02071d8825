/*
 * Handles the three controls of the feedback start screen, choosing an outcome from the offset it
 * was built with: go back, start or resume the questionnaire, or skip feedback and close the
 * activity. To resume, it reads the stored questions and answers from the fragment's
 * activity-scoped view model. It then opens the first question that has no answer, or the review
 * screen if every question is answered.
 */
package agregator.taxi.base.view.ui.fragment.feedback

import agregator.taxi.base.NavigationFeedbackDirections
import agregator.taxi.base.common.navigateSafely

import android.view.View

import androidx.navigation.fragment.findNavController

class DismissClickListener(
    private val fragment: FeedbackStartFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The offset is added to BACK_ACTION, so 0 goes back, 1 starts the questionnaire, and any
        // other value, such as 2, falls into the skip branch.
        val action = FeedbackStartFragment.BACK_ACTION + action
        when (action) {
            FeedbackStartFragment.BACK_ACTION -> fragment
                .activity
                ?.onBackPressedDispatcher
                ?.onBackPressed()
            FeedbackStartFragment.BACK_ACTION + 1 -> {
                fragment.viewModel.analytics.logEvent("feedback_start", null)
                val input = fragment.viewModel.loadInput()
                val answers = fragment.viewModel.loadAnswers()

                // First question that has no answer yet
                val nextQuestion = input.questions.map { q1 ->
                    q1 to answers.answers.find { it.questionId == q1.questionId }
                }.find { (_, takes) -> takes == null }?.first

                // If the question list is empty, nextQuestion is null, and the flow goes straight
                // to review.
                if(nextQuestion != null) fragment.findNavController()
                    .navigateSafely(
                        NavigationFeedbackDirections.actionFeedbackQuestion(nextQuestion)
                    )
                else fragment
                    .findNavController()
                    .navigateSafely(NavigationFeedbackDirections.actionFeedbackReview())
            }
            else -> {
                // The skip is recorded in the repository and logged before the activity finishes.
                fragment.viewModel.repository.skipFeedback()
                fragment.viewModel.analytics.logEvent("feedback_skip", null)
                fragment
                    .activity
                    ?.finish()
            }
        }
    }

}
