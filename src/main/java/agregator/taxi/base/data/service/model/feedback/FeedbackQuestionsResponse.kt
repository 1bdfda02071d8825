/*
 * Holds the server's list of feedback questions together with a schedule id. The id is not a
 * constructor parameter, so it gets its value through deserialization and stays null when the
 * class is built in code.
 */
package agregator.taxi.base.data.service.model.feedback

import com.google.gson.annotations.SerializedName

class FeedbackQuestionsResponse(
    @SerializedName("questions")
    val questions: List<FeedbackQuestion>?
) {
    @SerializedName("schedule_id")
    val scheduleId: Int? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeedbackQuestionsResponse) return false

        if (scheduleId != other.scheduleId) return false
        if (questions != other.questions) return false

        return true
    }

    override fun hashCode(): Int {
        // A null schedule id starts the hash at 0.
        var result = scheduleId ?: 0
        result = 31 * result + (questions?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FeedbackQuestionsResponse(scheduleId=$scheduleId, questions=$questions)"
    }
}
