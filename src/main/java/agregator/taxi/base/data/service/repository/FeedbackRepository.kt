/*
 * Declares the feedback contract: suspend calls that fetch questions and send answers, each
 * returning a ResultWrapper, plus a non-suspending way to skip feedback.
 */
package agregator.taxi.base.data.service.repository

import agregator.taxi.base.data.model.ResultWrapper
import agregator.taxi.base.data.service.model.Response
import agregator.taxi.base.data.service.model.feedback.FeedbackAnswersRequest
import agregator.taxi.base.data.service.model.feedback.FeedbackQuestionsResponse

interface FeedbackRepository
{
    suspend fun getFeedbackQuestions() : ResultWrapper<FeedbackQuestionsResponse>
    suspend fun sendFeedbackAnswers(request: FeedbackAnswersRequest) : ResultWrapper<Response<Unit>>

    fun skipFeedback()
}
