/*
 * Pairs a question id with the chosen rate as one element of a feedback submission, which Gson
 * serializes under "question_id" and "rate".
 */
package agregator.taxi.base.data.service.model.feedback

import com.google.gson.annotations.SerializedName

class FeedbackRate(
    @SerializedName("question_id")
    private val questionId: Int,
    @SerializedName("rate")
    private val rate: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeedbackRate) return false

        if (questionId != other.questionId) return false
        return rate == other.rate
    }

    override fun hashCode(): Int {
        var result = questionId
        // For example, questionId 2 and rate 5 give 31 * 2 + 5 = 67.
        result = 31 * result + rate
        return result
    }

    override fun toString(): String {
        return "FeedbackRate(questionId=$questionId, rate=$rate)"
    }
}
