/*
 * Checks that a driver's regular charges are listed from the profile tab and that a daily charge's
 * detail screen shows its period. The test signs in, opens the profile tab, taps its second row
 * and waits for the charges list. It then taps the car-rent entry and waits for
 * RegularChargeDetailFragment. Polling reads every fragment's view, so a list that is shown but
 * still loading or in error keeps the wait going.
 */
package agregator.taxi.base.view.ui.activity

import agregator.taxi.base.R
import agregator.taxi.base.view.ui.fragment.ProfileFragment
import agregator.taxi.base.view.ui.fragment.RegularChargeDetailFragment
import agregator.taxi.base.view.ui.fragment.RegularChargesFragment
import agregator.taxi.fintaxidriver.Backend
import agregator.taxi.fintaxidriver.openMainTab
import agregator.taxi.fintaxidriver.shownFragments
import agregator.taxi.fintaxidriver.signIn
import agregator.taxi.fintaxidriver.texts
import agregator.taxi.fintaxidriver.waitFor
import android.view.View
import android.widget.TextView
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RegularChargesTest {
    @After
    fun tearDown() {
        // Stops the global Koin context so the next test's sign-in can start a fresh one.
        stopKoin()
    }

    @Test
    fun profileRowListsTheDriversRegularCharges() {
        // Crashlytics' handler ends the test JVM on an uncaught error in a background thread: print it instead.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace(System.out) }
        // Evaluated only for its side effects, so Backend.server exists before signIn.
        Backend.server
        signIn("+79120000002", "1234")
        val activity = openMainTab(R.id.profile)
        waitFor("the profile") { shownFragments(activity.supportFragmentManager).any { it is ProfileFragment && it.isResumed } }
        shownFragments(activity.supportFragmentManager).filterIsInstance<ProfileFragment>().single().requireView()
            .findViewById<View>(R.id.second_item)!!.performClick()
        var rent: TextView? = null
        waitFor("the charges") {
            shownFragments(activity.supportFragmentManager).filterIsInstance<RegularChargesFragment>().any { f ->
                rent = f.requireView().touchables.filterIsInstance<TextView>().firstOrNull { it.text.contains("Аренда автомобиля") }
                // The list counts as loaded once the insurance charge ("Страховка") is also listed
                // and the error view is hidden.
                rent != null && texts(f.requireView()).any { it.contains("Страховка") }
                    && !f.requireView().findViewById<View>(R.id.error_view)!!.isShown
            }
        }
        // the daily charge reads as daily on its detail screen
        rent!!.performClick()
        waitFor("the charge's period") {
            shownFragments(activity.supportFragmentManager).filterIsInstance<RegularChargeDetailFragment>()
                .any { f -> f.view?.let { texts(it) }.orEmpty().contains("Каждые 1 день") }
        }
    }
}
