/*
 * Saves the star rating for one question and moves the flow forward. A rating above zero is merged
 * into the answers in the activity view model's saved state, so each question keeps at most one
 * answer. The listener then opens the first question that has no answer, or the review screen when
 * none is left. A zero rating only shows an error toast, and no state changes.
 */
package agregator.taxi.base.view.ui.fragment.feedback

import agregator.taxi.base.NavigationFeedbackDirections
import agregator.taxi.base.R
import agregator.taxi.base.common.navigateSafely
import agregator.taxi.base.data.model.feedback.FeedbackAnswer
import agregator.taxi.base.data.service.model.feedback.FeedbackQuestion
import agregator.taxi.base.databinding.FragmentFeedbackQuestionBinding

import android.view.View
import android.widget.Toast

import androidx.navigation.fragment.findNavController

class FeedbackQuestionClickListener(
    private val binding: FragmentFeedbackQuestionBinding,
    private val fragment: FeedbackQuestionFragment,
    private val question: FeedbackQuestion
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val value = binding.ratingStars.rating

        // A rating bar left untouched reports 0, so only an actual star choice is saved.
        if (value > 0) {
            val questionId = question.questionId
            val input = fragment.activityViewModel.loadInput()
            val answers = fragment.activityViewModel.loadAnswers()

            // Replace an earlier answer to this question in place, or append a new one
            val index = answers.answers.indexOfFirst { it.questionId == questionId }
            // With answers for questions [a, b], answering b again replaces index 1, so the order
            // stays [a, b]. Answering a new question c appends it, giving [a, b, c].
            val newAnswers = if (index != -1) answers.answers.toMutableList().apply {
                removeAt(index)
                add(index, FeedbackAnswer(questionId, value))
            }.toList() else answers.answers.toMutableList().apply {
                add(FeedbackAnswer(questionId, value))
            }.toList()

            val newAnswersState = answers.copy(answers = newAnswers)

            // The search below uses newAnswersState directly, so the question just answered
            // already counts as answered.
            fragment.activityViewModel.state["answers"] = newAnswersState

            // First question that has no answer yet
            val nextQuestion = input.questions.map { q1 ->
                q1 to newAnswersState.answers.find { it.questionId == q1.questionId }
            }.find { (_, takes) -> takes == null }?.first

            // For example, with questions [a, b, c] and answers for a and c, the next screen is
            // question b.
            if (nextQuestion != null) fragment.findNavController()
                .navigateSafely(NavigationFeedbackDirections.actionFeedbackQuestion(nextQuestion))
            else fragment.findNavController().navigateSafely(NavigationFeedbackDirections.actionFeedbackReview())
        } else Toast.makeText(fragment.requireContext(),
            R.string.feedback_question_error_text,
            Toast.LENGTH_SHORT).show()
    }

}
