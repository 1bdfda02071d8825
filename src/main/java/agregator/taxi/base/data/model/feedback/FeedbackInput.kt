/*
 * Parcelable pairing of a schedule id with the list of feedback questions for it.
 */
package agregator.taxi.base.data.model.feedback

import agregator.taxi.base.data.service.model.feedback.FeedbackQuestion
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FeedbackInput(
    val scheduleId: Int,
    val questions: List<FeedbackQuestion>
) : Parcelable
