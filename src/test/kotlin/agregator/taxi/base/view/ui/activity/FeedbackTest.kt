/*
 * Walks the driver feedback survey from start to end under Robolectric. After sign-in the main
 * activity starts FeedbackActivity itself; the test catches that intent and builds the activity
 * from it. It checks that an unanswered question shows an error toast instead of moving on, rates
 * two questions with five and four stars, writes a review and sends it. Backend.server's stored
 * answer must then hold the same review and the rates in order.
 */
package agregator.taxi.base.view.ui.activity

import agregator.taxi.base.R
import agregator.taxi.base.common.rating.RatingStarView
import agregator.taxi.base.view.ui.fragment.feedback.FeedbackQuestionFragment
import agregator.taxi.base.view.ui.fragment.feedback.FeedbackReviewFragment
import agregator.taxi.base.view.ui.fragment.feedback.FeedbackStartFragment
import agregator.taxi.base.view.ui.fragment.feedback.FeedbackSuccessFragment
import agregator.taxi.fintaxidriver.Backend
import agregator.taxi.fintaxidriver.openMain
import agregator.taxi.fintaxidriver.shownFragments
import agregator.taxi.fintaxidriver.signIn
import agregator.taxi.fintaxidriver.waitFor
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FeedbackTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun ratesEveryQuestionAndSendsTheReview() {
        // Crashlytics' handler ends the test JVM on an uncaught error in a background thread: print it instead.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace(System.out) }
        Backend.server
        signIn("+79120000002", "1234")
        val main = openMain()
        var feedbackIntent: Intent? = null
        waitFor("the feedback survey") {
            // the offer check keeps its loading screen up for 1.5 s of the main looper's clock
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // Other started activities are popped and dropped, and once found, the intent is kept
            // by the elvis fallback.
            feedbackIntent = shadowOf(main).nextStartedActivity?.takeIf {
                it.component?.className == FeedbackActivity::class.java.name
            } ?: feedbackIntent
            feedbackIntent != null
        }
        // Robolectric only records the intent, so FeedbackActivity is built from it here.
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java, feedbackIntent).setup().get()
        val fm = activity.supportFragmentManager
        waitFor("the start screen") { shownFragments(fm).any { it is FeedbackStartFragment } }
        shownFragments(fm).filterIsInstance<FeedbackStartFragment>().single().requireView()
            .findViewById<View>(R.id.second_button)!!.performClick()

        waitFor("the first question") { shownFragments(fm).any { it is FeedbackQuestionFragment } }
        val first = shownFragments(fm).filterIsInstance<FeedbackQuestionFragment>().single()
        // Pressing the button with no star chosen only shows the error toast, so the same fragment
        // is still the first question to rate.
        first.requireView().findViewById<View>(R.id.button)!!.performClick()
        assertEquals(activity.getString(R.string.feedback_question_error_text), ShadowToast.getTextOfLatestToast())

        // Star counts in question order; the same list is compared with the rates Backend.server
        // received.
        val rates = listOf(5, 4)
        rates.forEachIndexed { i, stars ->
            waitFor("question ${i + 1}") {
                // For the second rating the resumed question must be a new fragment, not the
                // first, so the wait cannot pass before the survey moves on.
                shownFragments(fm).filterIsInstance<FeedbackQuestionFragment>().any { it.isResumed && (i == 0 || it !== first) }
            }
            val question = shownFragments(fm).filterIsInstance<FeedbackQuestionFragment>().single { it.isResumed }.requireView()
            val starIds = listOf(R.id.img_star1, R.id.img_star2, R.id.img_star3, R.id.img_star4, R.id.img_star5)
            // Star n is starIds[n - 1], so 5 clicks img_star5 and 4 clicks img_star4.
            question.findViewById<RatingStarView>(R.id.rating_stars)!!.findViewById<View>(starIds[stars - 1])!!.performClick()
            question.findViewById<View>(R.id.button)!!.performClick()
        }

        waitFor("the review screen") { shownFragments(fm).any { it is FeedbackReviewFragment && it.isResumed } }
        val review = shownFragments(fm).filterIsInstance<FeedbackReviewFragment>().single().requireView()
        review.findViewById<EditText>(R.id.edt_feedback)!!.setText("Всё удобно")
        // The send control is a composite, and its inner action_button takes the click.
        review.findViewById<View>(R.id.progress_button)!!.findViewById<View>(R.id.action_button)!!.performClick()

        waitFor("the thank-you screen") { shownFragments(fm).any { it is FeedbackSuccessFragment } }
        // The latest answer whose driver_id is 502 is taken as the one this test sent.
        val sent = Backend.server.feedbackAnswers().last { it.get("driver_id").asLong == 502L }
        assertEquals("Всё удобно", sent.get("review").asString)
        assertEquals(rates, sent.getAsJsonArray("rates").map { it.asJsonObject.get("rate").asInt })
    }
}
