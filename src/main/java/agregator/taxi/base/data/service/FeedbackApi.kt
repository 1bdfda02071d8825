/*
 * Runs the feedback survey: a GET on questions returns the question set, and a POST to the same
 * path submits the answers with no payload back.
 */
package agregator.taxi.base.data.service

import agregator.taxi.base.data.service.model.Response
import agregator.taxi.base.data.service.model.feedback.FeedbackAnswersRequest
import agregator.taxi.base.data.service.model.feedback.FeedbackQuestionsResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

internal interface FeedbackApi {

    @GET("questions")
    suspend fun getQuestions(): Response<FeedbackQuestionsResponse>

    @POST("questions")
    suspend fun postAnswers(@Body payload: FeedbackAnswersRequest): Response<Unit>
}
