/*
 * Carries a feedback submission body: the schedule id, the per-question rates and the review text,
 * which Gson serializes under the annotated keys. The fields are private, so apart from
 * serialization only equals, hashCode and toString read them.
 */
package agregator.taxi.base.data.service.model.feedback

import com.google.gson.annotations.SerializedName

class FeedbackAnswersRequest(
    @SerializedName("schedule_id")
    private val scheduleId: Int,
    @SerializedName("rates")
    private val rates: MutableList<FeedbackRate>,
    @SerializedName("review")
    private val review: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeedbackAnswersRequest) return false

        if (scheduleId != other.scheduleId) return false
        // List equality keeps order and uses FeedbackRate.equals, so the same rates in another
        // order compare unequal.
        if (rates != other.rates) return false
        if (review != other.review) return false

        return true
    }

    override fun hashCode(): Int {
        var result = scheduleId
        result = 31 * result + rates.hashCode()
        result = 31 * result + review.hashCode()
        return result
    }

    override fun toString(): String {
        return "FeedbackAnswersRequest(scheduleId=$scheduleId, rates=$rates, review=$review)"
    }
}
