package agregator.taxi.base.view.ui.activity

import agregator.taxi.base.R
import agregator.taxi.base.view.ui.fragment.ProfileFragment
import agregator.taxi.base.view.ui.fragment.RegularChargesFragment
import agregator.taxi.fintaxidriver.Backend
import agregator.taxi.fintaxidriver.openMainTab
import agregator.taxi.fintaxidriver.shownFragments
import agregator.taxi.fintaxidriver.signIn
import agregator.taxi.fintaxidriver.texts
import agregator.taxi.fintaxidriver.waitFor
import android.view.View
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RegularChargesTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun profileRowListsTheDriversRegularCharges() {
        // Crashlytics' handler ends the test JVM on an uncaught error in a background thread: print it instead.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace(System.out) }
        Backend.server
        signIn("+79120000002", "1234")
        val activity = openMainTab(R.id.profile)
        waitFor("the profile") { shownFragments(activity.supportFragmentManager).any { it is ProfileFragment && it.isResumed } }
        shownFragments(activity.supportFragmentManager).filterIsInstance<ProfileFragment>().single().requireView()
            .findViewById<View>(R.id.second_item)!!.performClick()
        waitFor("the charges") {
            shownFragments(activity.supportFragmentManager).filterIsInstance<RegularChargesFragment>().any { f ->
                texts(f.requireView()).let { t -> t.any { it.contains("Аренда автомобиля") } && t.any { it.contains("Страховка") } }
            }
        }
    }
}
