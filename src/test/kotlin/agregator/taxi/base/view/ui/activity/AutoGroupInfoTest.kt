/*
 * Drives the driver app from sign-in to the auto-group info screen under Robolectric. After
 * sign-in the main activity opens and the balance tab is polled for the banner text. The nearest
 * ancestor of that text with a click listener is clicked, and the intent it starts is used to
 * build AutoGroupInfoActivity by hand, because Robolectric records started activities without
 * launching them. The test ends once the conditions sheet shows a commission step.
 */
package agregator.taxi.base.view.ui.activity

import agregator.taxi.base.R
import agregator.taxi.base.view.ui.dialog.AutoGroupConditionsBottomSheet
import agregator.taxi.base.view.ui.fragment.BalanceFragment
import agregator.taxi.fintaxidriver.Backend
import agregator.taxi.fintaxidriver.openMain
import agregator.taxi.fintaxidriver.shownFragments
import agregator.taxi.fintaxidriver.signIn
import agregator.taxi.fintaxidriver.texts
import agregator.taxi.fintaxidriver.waitFor
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AutoGroupInfoTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Depth-first search for the first shown TextView containing the text; hidden views are
     * skipped, and a view that is neither a TextView nor a group gives null.
     */
    private fun find(v: View, text: String): View? = when {
        v is TextView && v.isShown && v.text.contains(text) -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun balanceBannerOpensAutoGroupProgress() {
        // Crashlytics' handler ends the test JVM on an uncaught error in a background thread: print it instead.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace(System.out) }
        Backend.server
        signIn("+79120000002", "1234")
        val main = openMain()
        var banner: View? = null
        waitFor("the auto-group banner") {
            // Advances the main looper's clock by 100 ms on each poll, so delayed work posted to
            // the main thread gets to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            banner = shownFragments(main.supportFragmentManager).filterIsInstance<BalanceFragment>().firstOrNull()
                ?.view?.let { find(it, "Серебряная") }
            banner != null
        }
        var v: View = banner!!
        // The click listener may sit on an ancestor of the matched TextView, so the walk climbs
        // parents until one has it.
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
        var info: Intent? = null
        waitFor("the auto-group screen") {
            // nextStartedActivity pops the queue, so intents for other activities are dropped, and
            // once found the intent is kept across later polls by the elvis fallback.
            info = shadowOf(main).nextStartedActivity?.takeIf { it.component?.className == AutoGroupInfoActivity::class.java.name } ?: info
            info != null
        }
        val activity = Robolectric.buildActivity(AutoGroupInfoActivity::class.java, info).setup().get()
        val root = activity.window.decorView
        waitFor("the group's progress") { texts(root).any { it.contains("Серебряная") } }
        // the next group's conditions: its card commission by steps, "от ... до ...: 1.00%, мин. ..."
        root.findViewById<View>(R.id.delete_button)!!.performClick()
        waitFor("the conditions sheet's commissions") {
            shownFragments(activity.supportFragmentManager).filterIsInstance<AutoGroupConditionsBottomSheet>().firstOrNull()
                ?.view?.let { v -> texts(v).any { it.startsWith("от ") && it.contains("%") } } == true
        }
    }
}
