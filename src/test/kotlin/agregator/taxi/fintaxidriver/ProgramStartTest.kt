/*
 * Checks the app's start under Robolectric: the application object is App and Koin's global
 * context is already running before any activity exists. It then builds AuthActivity and waits
 * until the phone check fragment is among the shown fragments.
 */
package agregator.taxi.fintaxidriver

import agregator.taxi.base.view.ui.fragment.auth.AuthPhoneCheckFragment
import agregator.taxi.fintaxidriver.ui.AuthActivity
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ProgramStartTest {
    @After
    fun tearDown() {
        // Clears Koin's global context so the next test starts it again instead of finding this
        // one.
        stopKoin()
    }

    @Test
    fun applicationStartsKoinAndLauncherShowsPhoneCheck() {
        Backend.server
        assertTrue(RuntimeEnvironment.getApplication() is App)
        assertNotNull(GlobalContext.getOrNull())
        val activity = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        // Idles the main looper every 20 ms for up to 15 s, then fails with an AssertionError;
        // shownFragments also walks child fragment managers, so a nested phone check fragment
        // counts.
        waitFor("the phone check screen") {
            shownFragments(activity.supportFragmentManager).any { it is AuthPhoneCheckFragment }
        }
    }
}
