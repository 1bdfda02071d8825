package agregator.taxi.fintaxidriver

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import org.robolectric.Shadows.shadowOf
import stub.backend.BackendServer
import stub.host.AndroidKeyStoreStandIn

/** The stand-in backend, started once on the port that the app's URL settings name, and the host's keystore. */
object Backend {
    val server: BackendServer by lazy {
        AndroidKeyStoreStandIn.install()
        BackendServer.start(BackendServer.DEFAULT_PORT)
    }
}

/** Runs the main looper until [done] holds; network calls answer on their own threads meanwhile. */
fun waitFor(what: String = "condition", timeoutMs: Long = 15_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(20)
    }
    throw AssertionError("timed out waiting for $what")
}

/** The texts of the shown text views under [view], in layout order. */
fun texts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** The fragments shown under [fm], parents before their children. */
fun shownFragments(fm: FragmentManager): List<Fragment> =
    fm.fragments.filter { it.isVisible }.flatMap { listOf(it) + shownFragments(it.childFragmentManager) }
