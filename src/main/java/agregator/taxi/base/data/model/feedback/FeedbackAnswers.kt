/*
 * Parcelable bundle of per-question ratings plus one free-text review string.
 */
package agregator.taxi.base.data.model.feedback

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FeedbackAnswers(
    val answers: List<FeedbackAnswer>,
    val review: String
) : Parcelable
