package agregator.taxi.fintaxidriver

import agregator.taxi.base.data.model.ResultWrapper
import agregator.taxi.base.data.model.SessionInput
import agregator.taxi.base.data.model.TempTokensParam
import agregator.taxi.base.data.prefs.ProtectedPrefs
import agregator.taxi.base.data.service.model.AuthCountry
import agregator.taxi.base.data.service.model.AuthCountryPhoneFormat
import agregator.taxi.base.data.service.model.PinCreateResponse
import agregator.taxi.base.data.service.repository.SignInRepository
import agregator.taxi.base.domain.CreateSessionUseCase
import agregator.taxi.base.domain.CreateTempTokensUseCase
import agregator.taxi.base.view.ui.activity.Main2Activity
import agregator.taxi.base.view.ui.activity.PasswordActivity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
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

/** Opens the main screen as the unlock screen does after a correct PIN. */
fun openMain(): Main2Activity {
    val intent = Intent(RuntimeEnvironment.getApplication(), Main2Activity::class.java)
        .putExtra("intent_extra_tab_index", 0)
        .putExtra("intent_extra_inner_tab", -1)
    return Robolectric.buildActivity(Main2Activity::class.java, intent).setup().get()
}

/** Opens the main screen and picks the bottom menu's [tab] once the menu is built. */
fun openMainTab(tab: Int): Main2Activity {
    val activity = openMain()
    val nav = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!
    waitFor("the bottom menu") {
        // the offer check keeps its loading screen up for 1.5 s of the main looper's clock
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        nav.menu.findItem(tab) != null
    }
    nav.selectedItemId = tab
    return activity
}

/** The shown text view under [view] that reads [text]. */
fun viewShowing(view: View, text: String): View? = when {
    !view.isShown -> null
    view is TextView -> view.takeIf { it.text.toString() == text }
    view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { viewShowing(view.getChildAt(it), text) }
    else -> null
}

/** Taps the PIN screen's keypad keys by the digit that each one shows. */
fun PasswordActivity.typePin(digits: String) {
    digits.forEach { viewShowing(window.decorView, it.toString())!!.performClick() }
}

/**
 * Signs [phone] (a seeded account, "+7..." / "+375...") in through the app's sign-in code, as the PIN screens do:
 * phone check, code (user: call request; driver: payments request) read from the stand-in, checkpin, then PIN
 * create or verify, the PIN kept in ProtectedPrefs, temp tokens and the session saved. A user account wins over a driver one.
 */
fun signIn(phone: String, pin: String) = runBlocking {
    Backend.server
    val koin = GlobalContext.get()
    val repo = koin.get<SignInRepository>()
    val country = when {
        phone.startsWith("+375") -> AuthCountry(4, AuthCountryPhoneFormat("375", 9))
        phone.startsWith("+77") -> AuthCountry(3, AuthCountryPhoneFormat("7", 10))
        else -> AuthCountry(2, AuthCountryPhoneFormat("7", 10))
    }
    val national = phone.filter { it.isDigit() }.removePrefix(country.phoneFormat.countryCode)
    fun <T> ok(r: ResultWrapper<T>): T = (r as? ResultWrapper.Success)?.value ?: throw AssertionError("sign-in step failed: $r")
    val accounts = ok(repo.checkPhone(country, national))
    val user = accounts.users.firstOrNull()
    val driver = accounts.drivers.firstOrNull()
    val server = user?.server ?: driver!!.server
    val taxisId = user?.taxiId ?: driver!!.taxiId
    val serverId = user?.serverId ?: driver!!.serverId
    if (user != null) ok(repo.requestCall(national, serverId, taxisId)) else ok(repo.requestPayment(serverId, taxisId, server, national))
    val token = ok(repo.signIn(serverId, taxisId, national, Backend.server.lastCode(phone))).data
    val created: PinCreateResponse = ok(
        if (token.pin == true) repo.verifyPin(national, serverId, taxisId, pin, token.pinKey.orEmpty())
        else repo.createPin(national, token.temporaryToken.orEmpty(), pin)
    )
    koin.get<ProtectedPrefs>().pinCode = pin
    koin.get<CreateTempTokensUseCase>()(TempTokensParam(created.token, created.refreshToken, country.country)).collect {}
    koin.get<CreateSessionUseCase>()(
        SessionInput(national, server, taxisId, serverId.toInt(), created.token, created.refreshToken, token.isEmail, country.country)
    ).collect {}
}
