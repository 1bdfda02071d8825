/*
 * Carries the one non-null feedback question argument for the question screen and rebuilds it from
 * either a Bundle or a SavedStateHandle. Both paths throw IllegalArgumentException when the
 * "question" entry is missing or null, so an args object always holds a question.
 */
package agregator.taxi.base.view.ui.fragment.feedback

import agregator.taxi.base.data.service.model.feedback.FeedbackQuestion
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class FeedbackQuestionFragmentArgs(
    val question: FeedbackQuestion
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FeedbackQuestionFragmentArgs {
            // Points the bundle at this class's loader so a parcelled question can be unmarshalled
            // when it is read.
            bundle.classLoader = FeedbackQuestionFragmentArgs::class.java.classLoader
            return FeedbackQuestionFragmentArgs(
                bundle.let {
                    if (!it.containsKey("question")) throw IllegalArgumentException(
                        "Required argument \"question\" is missing and does not have an android:defaultValue"
                    )
                    // Throws UnsupportedOperationException if the question type is neither
                    // Parcelable nor Serializable, because a bundle could not have carried it.
                    if (!Parcelable::class.java.isAssignableFrom(FeedbackQuestion::class.java) &&
                        !Serializable::class.java.isAssignableFrom(FeedbackQuestion::class.java)
                    ) {
                        throw UnsupportedOperationException(
                            "${FeedbackQuestion::class.java.name} must implement Parcelable or Serializable or must" +
                                " be an Enum."
                        )
                    }
                    (it["question"] as FeedbackQuestion?) ?: throw IllegalArgumentException(
                        "Argument \"question\" is marked as non-null but was passed a null value."
                    )
                }
            )
        }

        // The view model reads the question from its SavedStateHandle.
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FeedbackQuestionFragmentArgs {
            // Unlike fromBundle, this path skips the type check and reports a stored null with the
            // missing-argument message.
            val question = savedStateHandle.get<FeedbackQuestion>("question") ?: throw IllegalArgumentException(
                "Required argument \"question\" is missing and does not have an android:defaultValue"
            )
            return FeedbackQuestionFragmentArgs(question)
        }
    }
}
