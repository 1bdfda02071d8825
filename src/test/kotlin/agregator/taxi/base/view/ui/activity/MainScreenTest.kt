/*
 * Checks the main screen for a signed-in driver. The balance tab must show the balance
 * Backend.server holds, and a critical_version remote config default above the app's version must
 * start ForceUpdateActivity. Each wait advances the main looper by 100 ms per poll, so delayed
 * main-thread work gets to run.
 */
package agregator.taxi.base.view.ui.activity

import agregator.taxi.base.view.ui.fragment.BalanceFragment
import agregator.taxi.fintaxidriver.Backend
import agregator.taxi.fintaxidriver.openMain
import agregator.taxi.fintaxidriver.shownFragments
import agregator.taxi.fintaxidriver.signIn
import agregator.taxi.fintaxidriver.texts
import agregator.taxi.fintaxidriver.waitFor
import android.os.Looper
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun signedInDriverSeesBalancesOnBalanceTab() {
        Backend.server
        signIn("+79120000003", "4321")
        val activity = openMain()
        waitFor("the balance tab") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            shownFragments(activity.supportFragmentManager).any { it is BalanceFragment } }
        // Only the whole part is compared, as a prefix of the digits, so separators and decimals
        // in the shown text do not matter: 1234.5 gives "1234", which matches "1 234,50" once
        // non-digits are dropped.
        val amount = Backend.server.balance("+79120000003", 2001).toLong().toString()
        waitFor("the stand-in's balance") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            texts(activity.window.decorView).any { it.filter(Char::isDigit).startsWith(amount) } }
    }

    @Test
    fun criticalVersionAboveTheAppsOpensForceUpdate() {
        Backend.server
        signIn("+79120000003", "4321")
        // Set as a default before the main screen opens, so the version check it makes sees this
        // value.
        Firebase.remoteConfig.setDefaultsAsync(mapOf("critical_version" to 20191L))
        val activity = openMain()
        waitFor("the force update screen") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // peek leaves the intent queued, unlike nextStartedActivity, which pops it.
            shadowOf(activity).peekNextStartedActivity()?.component?.className == ForceUpdateActivity::class.java.name
        }
    }
}
