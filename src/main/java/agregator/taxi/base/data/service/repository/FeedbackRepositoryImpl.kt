/*
 * Fetches feedback questions and posts answers through a lazily built authorized FeedbackApi, with
 * each request wrapped in requestWithTokenRefresh from BaseRepository. A timestamp in shared
 * preferences, which only skipFeedback writes, gates the question request. Within an hour of that
 * timestamp, an empty question list is returned as success and no network call is made.
 */
package agregator.taxi.base.data.service.repository

import agregator.taxi.base.data.model.ResultWrapper
import agregator.taxi.base.data.service.FeedbackApi
import agregator.taxi.base.data.service.model.Response
import agregator.taxi.base.data.service.model.feedback.FeedbackAnswersRequest
import agregator.taxi.base.data.service.model.feedback.FeedbackQuestionsResponse
import android.content.SharedPreferences
import java.util.concurrent.TimeUnit

class FeedbackRepositoryImpl(
    private val sharedPreferences: SharedPreferences
) : BaseRepository(), FeedbackRepository {

    private val api: FeedbackApi by lazy(LazyThreadSafetyMode.NONE) {
        authorizedRetrofitBuilder.build().create(FeedbackApi::class.java)
    }

    override suspend fun getFeedbackQuestions(): ResultWrapper<FeedbackQuestionsResponse> {
        val lastMillis = sharedPreferences.getLong("prefs_feedback_millis", 0L)
        val interval = System.currentTimeMillis() - lastMillis
        // Обратную связь запрашиваем не чаще раза в час
        return if (TimeUnit.MILLISECONDS.toHours(interval) >= 1) {
            requestWithTokenRefresh {
                api.getQuestions().data
            }
        } else {
            ResultWrapper.Success(FeedbackQuestionsResponse(emptyList()))
        }
    }

    override suspend fun sendFeedbackAnswers(request: FeedbackAnswersRequest): ResultWrapper<Response<Unit>> {
        return requestWithTokenRefresh {
            api.postAnswers(request)
        }
    }

    /**
     * Only skipFeedback writes the timestamp, which starts the one-hour wait; commit writes
     * synchronously.
     */
    override fun skipFeedback() {
        sharedPreferences.edit().apply {
            putLong("prefs_feedback_millis", System.currentTimeMillis())
            commit()
        }
    }

    companion object
}
