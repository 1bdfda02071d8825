/*
 * Decides when to show the Play in-app review flow and launches it on the app coroutine scope.
 * promptRating counts only visits at least 24 hours apart, keeping the counter and timestamp in
 * AppDataSource, and asks for a review on the second counted visit and on every fifth one after
 * that. promptRatingFromWithdraw asks every time. Each attempt logs its progress as analytics
 * steps.
 */
package agregator.taxi.fintaxidriver.common

import agregator.taxi.base.common.Analytics
import agregator.taxi.base.common.rate.RateAppController
import agregator.taxi.base.view.ui.activity.withdraw.WithdrawNewActivity
import agregator.taxi.fintaxidriver.common.prefs.AppDataSource
import android.app.Activity
import android.app.Application
import androidx.activity.ComponentActivity
import com.google.android.play.core.ktx.launchReview
import com.google.android.play.core.ktx.requestReview
import com.google.android.play.core.review.ReviewManagerFactory
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

class RateAppControllerImpl(
    appContext: Application,
    private val dataSource: AppDataSource,
    private val appScope: CoroutineScope,
    private val analytics: Analytics
) : RateAppController {

    private companion object {
        const val LEAST_HOURS_BEFORE_FIRST_DIALOG = 24L
        const val START_COUNT_AFTER_QUANTITY = 2L
        const val SHOW_DIALOG_ON_EVERY_Nth_TIME = 5L
    }

    private val reviewManager = ReviewManagerFactory.create(appContext.applicationContext ?: appContext)

    override fun promptRating(activity: ComponentActivity) {
        val nowMillis = System.currentTimeMillis()
        val lastSessionMillis = dataSource.lastVisitDateTimeStamp
        // TimeUnit truncates toward zero, so a gap of 47 hours 59 minutes counts as 47.
        var millis = TimeUnit.MILLISECONDS.toHours(nowMillis - lastSessionMillis)
        Timber.d("triggerReviewPopupFromVisit $millis")
        if (millis >= LEAST_HOURS_BEFORE_FIRST_DIALOG) {
            // update visit counter and timestamp
            millis = dataSource.visitsCounter
            // The timestamp moves only on counted visits, so the 24-hour gap is measured from the
            // last counted visit, not from the last call.
            dataSource.apply {
                visitsCounter = ++millis
                lastVisitDateTimeStamp = System.currentTimeMillis()
            }

            when {
                // The counter sequence is 1 (no prompt), 2 (prompt), 3, 4, then 5 (prompt), then
                // 10, 15 and so on.
                millis == START_COUNT_AFTER_QUANTITY -> triggerReviewPopup(activity)
                millis > START_COUNT_AFTER_QUANTITY && (millis % SHOW_DIALOG_ON_EVERY_Nth_TIME == 0L) -> triggerReviewPopup(activity)
            }
        }
    }

    override fun promptRatingFromWithdraw(activity: WithdrawNewActivity) {
        triggerReviewPopup(activity)
    }

    private fun triggerReviewPopup(activity: Activity) {
        Timber.d("triggerReviewPopup called")
        // step records how far the flow got, so the catch can tell a launch failure from a request
        // failure. Only a failure after the review info was obtained is logged.
        var step = 1
        appScope.launch {
            try {
                val reviewInfo = reviewManager.requestReview()
                analytics.logEvent("review_app_step_1", null)
                step = 2

                // The review flow is shown over the activity passed in, and this call returns
                // after the flow finishes.
                reviewManager.launchReview(activity, reviewInfo)
                analytics.logEvent("review_app_step_2", null)

                Timber.d("success showPopup")
            } catch (e: Exception) {
                Timber.d(e)
                if (step == 2)
                    analytics.logEvent("review_app_step_2_error", null)
            }
        }
    }

}
