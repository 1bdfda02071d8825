/*
 * Parcelable pair of a question id and the rating given to it.
 */
package agregator.taxi.base.data.model.feedback

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FeedbackAnswer(
    val questionId: Int,
    val rating: Int
) : Parcelable
