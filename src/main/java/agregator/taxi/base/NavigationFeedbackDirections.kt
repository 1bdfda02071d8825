/*
 * Builds the NavDirections for the feedback flow. The question action packs a FeedbackQuestion
 * into a Bundle under the key "question", as Parcelable or Serializable depending on its class,
 * and throws UnsupportedOperationException for any other type. The review and base actions carry
 * only an action id and no arguments.
 */
package agregator.taxi.base

import agregator.taxi.base.data.service.model.feedback.FeedbackQuestion
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable

class NavigationFeedbackDirections private constructor() {
  companion object {
    fun actionFeedbackQuestion(question: FeedbackQuestion): NavDirections =
        ActionGlobalFeedbackQuestionFragment(question)

    fun actionFeedbackReview(): NavDirections = ActionOnlyNavDirections(R.id.action_feedback_review)

    fun base(): NavDirections = ActionOnlyNavDirections(R.id.base)
  }
  data class ActionGlobalFeedbackQuestionFragment(
    val question: FeedbackQuestion
  ) : NavDirections {
    /**
     * Stored once when the object is constructed, not read through a getter.
     */
    override val actionId: Int = R.id.action_global_feedback_question_fragment
    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(FeedbackQuestion::class.java)) {
        result.putParcelable("question", this.question as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(FeedbackQuestion::class.java)) {
        result.putSerializable("question", this.question as Serializable)
      } else {
        throw UnsupportedOperationException(FeedbackQuestion::class.java.getName() +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }
}
