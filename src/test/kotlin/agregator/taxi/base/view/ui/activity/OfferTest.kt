package agregator.taxi.base.view.ui.activity

import agregator.taxi.base.R
import agregator.taxi.base.view.ui.fragment.OfferFragment
import agregator.taxi.fintaxidriver.Backend
import agregator.taxi.fintaxidriver.shownFragments
import agregator.taxi.fintaxidriver.signIn
import agregator.taxi.fintaxidriver.waitFor
import android.content.Intent
import android.os.Looper
import android.widget.CheckBox
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class OfferTest {
    private val phone = "+375290000001"

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun driverWithoutOfferFillsTheFormAndAcceptsIt() {
        Backend.server
        signIn(phone, "2222")
        assertNull(Backend.server.offerAcceptance(phone))
        val main = Robolectric.buildActivity(
            Main2Activity::class.java,
            Intent(RuntimeEnvironment.getApplication(), Main2Activity::class.java)
                .putExtra("intent_extra_tab_index", 0)
                .putExtra("intent_extra_inner_tab", -1)
        ).setup().get()
        lateinit var offerIntent: Intent
        waitFor("the offer screen") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            shadowOf(main).nextStartedActivity?.takeIf { it.component?.className == ToolbarContainerActivity::class.java.name }
                ?.also { offerIntent = it } != null
        }
        val activity = Robolectric.buildActivity(ToolbarContainerActivity::class.java, offerIntent).setup().get()
        lateinit var fragment: OfferFragment
        waitFor("the offer form") {
            shownFragments(activity.supportFragmentManager).filterIsInstance<OfferFragment>().firstOrNull()
                ?.takeIf { it.requireView().findViewById<android.view.View>(R.id.accept)!!.isEnabled }?.also { fragment = it } != null
        }
        val view = fragment.requireView()
        fun input(id: Int) = view.findViewById<EditText>(id)!!

        input(R.id.second_input).setText("")
        view.findViewById<android.view.View>(R.id.accept)!!.performClick()
        waitFor("the empty name error") {
            view.findViewById<TextInputLayout>(R.id.second_input_layout)!!.error?.toString() == activity.getString(R.string.text_input_empty_error)
        }

        input(R.id.second_input).setText("Ковалёва Мария Андреевна")
        input(R.id.third_input).setText("MP1234567")
        input(R.id.issue_date).setText("01.06.2015")
        view.findViewById<CheckBox>(R.id.check_box)!!.isChecked = true
        view.findViewById<android.view.View>(R.id.accept)!!.performClick()
        waitFor("the accepted offer") { Backend.server.offerAcceptance(phone) != null }
        val accepted = Backend.server.offerAcceptance(phone)!!
        assertEquals("Ковалёва Мария Андреевна", accepted.get("fio").asString)
        assertEquals("MP1234567", accepted.get("passport_sn").asString)
        waitFor("the offer screen closing") { activity.isFinishing }
    }
}
