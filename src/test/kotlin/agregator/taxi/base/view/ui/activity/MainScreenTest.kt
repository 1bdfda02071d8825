package agregator.taxi.base.view.ui.activity

import agregator.taxi.base.view.ui.fragment.BalanceFragment
import agregator.taxi.fintaxidriver.Backend
import agregator.taxi.fintaxidriver.shownFragments
import agregator.taxi.fintaxidriver.signIn
import agregator.taxi.fintaxidriver.texts
import agregator.taxi.fintaxidriver.waitFor
import android.content.Intent
import android.os.Looper
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    /** Opens the main screen as the unlock screen does after a correct PIN. */
    private fun openMain(): Main2Activity {
        val intent = Intent(RuntimeEnvironment.getApplication(), Main2Activity::class.java)
            .putExtra("intent_extra_tab_index", 0)
            .putExtra("intent_extra_inner_tab", -1)
        return Robolectric.buildActivity(Main2Activity::class.java, intent).setup().get()
    }

    @Test
    fun signedInDriverSeesBalancesOnBalanceTab() {
        Backend.server
        signIn("+79120000003", "4321")
        val activity = openMain()
        waitFor("the balance tab") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            shownFragments(activity.supportFragmentManager).any { it is BalanceFragment } }
        val amount = Backend.server.balance("+79120000003", 2001).toLong().toString()
        waitFor("the stand-in's balance") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            texts(activity.window.decorView).any { it.filter(Char::isDigit).startsWith(amount) } }
    }

    @Test
    fun criticalVersionAboveTheAppsOpensForceUpdate() {
        Backend.server
        signIn("+79120000003", "4321")
        Firebase.remoteConfig.setDefaultsAsync(mapOf("critical_version" to 20191L))
        val activity = openMain()
        waitFor("the force update screen") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            shadowOf(activity).peekNextStartedActivity()?.component?.className == ForceUpdateActivity::class.java.name
        }
    }
}
