/*
 * Describes one feedback question from the server, which can be passed between Android components
 * as a Parcelable that @Parcelize builds from the three constructor properties. JSON "description"
 * fills title and "description_sub" fills description.
 */
package agregator.taxi.base.data.service.model.feedback

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class FeedbackQuestion(
    @SerializedName("question_id")
    val questionId: Int,
    @SerializedName("description")
    val title: String?,
    @SerializedName("description_sub")
    val description: String?
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeedbackQuestion) return false

        if (questionId != other.questionId) return false
        if (title != other.title) return false
        if (description != other.description) return false

        return true
    }

    override fun hashCode(): Int {
        var result = questionId
        // Null texts hash as 0, which matches equals, where two nulls count as equal.
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FeedbackQuestion(questionId=$questionId, title=$title, description=$description)"
    }
}
