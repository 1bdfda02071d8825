/*
 * Tests the public offer form that the main screen opens for a driver who has not accepted the
 * offer. openOfferForm signs in, asserts that Backend.server holds no acceptance yet, catches the
 * ToolbarContainerActivity intent and waits until the form's accept button is enabled. The tests
 * cover an empty-name error followed by a full acceptance, a passport date the validator refuses,
 * and the offer link downloading a PDF into the viewer's cache.
 */
package agregator.taxi.base.view.ui.activity

import agregator.taxi.base.R
import agregator.taxi.base.view.ui.fragment.OfferFragment
import agregator.taxi.fintaxidriver.Backend
import agregator.taxi.fintaxidriver.openMain
import agregator.taxi.fintaxidriver.shownFragments
import agregator.taxi.fintaxidriver.signIn
import agregator.taxi.fintaxidriver.waitFor
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class OfferTest {
    private val phone = "+375290000001"

    @After
    fun tearDown() {
        stopKoin()
    }

    /** Signs [phone] in, lets Main2Activity's offer check open the offer screen, and waits for its form. */
    private fun openOfferForm(phone: String, pin: String): Pair<ToolbarContainerActivity, OfferFragment> {
        signIn(phone, pin)
        // Each test relies on the phone starting with no acceptance, since it later asserts that
        // one appears or stays absent.
        assertNull(Backend.server.offerAcceptance(phone))
        val main = openMain()
        lateinit var offerIntent: Intent
        waitFor("the offer screen") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // Intents for other activities are popped and skipped, and the lateinit is set only
            // when the offer container's intent appears.
            shadowOf(main).nextStartedActivity?.takeIf { it.component?.className == ToolbarContainerActivity::class.java.name }
                ?.also { offerIntent = it } != null
        }
        val activity = Robolectric.buildActivity(ToolbarContainerActivity::class.java, offerIntent).setup().get()
        lateinit var fragment: OfferFragment
        // The form counts as ready once accept is enabled, and the fragment is captured at that
        // point.
        waitFor("the offer form") {
            shownFragments(activity.supportFragmentManager).filterIsInstance<OfferFragment>().firstOrNull()
                ?.takeIf { it.requireView().findViewById<android.view.View>(R.id.accept)!!.isEnabled }?.also { fragment = it } != null
        }
        return activity to fragment
    }

    @Test
    fun driverWithoutOfferFillsTheFormAndAcceptsIt() {
        val (activity, fragment) = openOfferForm(phone, "2222")
        val view = fragment.requireView()
        fun input(id: Int) = view.findViewById<EditText>(id)!!

        // Clearing the name field makes sure it is empty, whatever the form put there, so accept
        // shows the empty-field error.
        input(R.id.second_input).setText("")
        view.findViewById<android.view.View>(R.id.accept)!!.performClick()
        waitFor("the empty name error") {
            view.findViewById<TextInputLayout>(R.id.second_input_layout)!!.error?.toString() == activity.getString(R.string.text_input_empty_error)
        }

        // With every field filled and the box checked, accept sends fio and passport_sn, which
        // Backend.server records for the phone.
        input(R.id.second_input).setText("Ковалёва Мария Андреевна")
        input(R.id.third_input).setText("MP1234567")
        input(R.id.issue_date).setText("01.06.2015")
        view.findViewById<CheckBox>(R.id.check_box)!!.isChecked = true
        view.findViewById<android.view.View>(R.id.accept)!!.performClick()
        waitFor("the accepted offer") { Backend.server.offerAcceptance(phone) != null }
        val accepted = Backend.server.offerAcceptance(phone)!!
        assertEquals("Ковалёва Мария Андреевна", accepted.get("fio").asString)
        assertEquals("MP1234567", accepted.get("passport_sn").asString)
        // The offer screen finishes itself after a successful accept.
        waitFor("the offer screen closing") { activity.isFinishing }
    }

    @Test
    fun refusedPassportDateShowsTheValidatorErrorAndNothingIsSent() {
        val (activity, fragment) = openOfferForm("+375290000051", "5151")
        val view = fragment.requireView()
        view.findViewById<EditText>(R.id.third_input)!!.setText("MP7654321")
        // A date far in the future is refused by the date validator, so the error shows and
        // nothing reaches Backend.server.
        view.findViewById<EditText>(R.id.issue_date)!!.setText("01.06.2999")
        view.findViewById<android.view.View>(R.id.accept)!!.performClick()
        waitFor("the date error") {
            view.findViewById<TextInputLayout>(R.id.issue_date_input_layout)!!.error?.toString() == activity.getString(R.string.offer_check_date_validator_message)
        }
        assertNull(Backend.server.offerAcceptance("+375290000051"))
    }

    @Test
    fun offerLinkDownloadsThePdfAndShowsItInTheViewer() {
        val (activity, fragment) = openOfferForm("+375290000051", "5151")
        val title = fragment.requireView().findViewById<TextView>(R.id.title_text)!!
        waitFor("the laid-out offer link") { title.layout != null && title.width > 0 }
        // The link ("offer") ends the title: tap the end of its last line.
        val line = title.layout.lineCount - 1
        val x = title.totalPaddingLeft + title.layout.getLineRight(line) - 1
        val y = title.totalPaddingTop + title.layout.getLineTop(line) + 1f
        // A DOWN and then an UP at that point on the title is a tap on the link.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) title.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
        lateinit var viewerIntent: Intent
        waitFor("the PDF viewer") { shadowOf(activity).nextStartedActivity?.also { viewerIntent = it } != null }
        val viewer = Robolectric.buildActivity(PdfViewerActivity::class.java, viewerIntent).setup().get()
        // pdfFile stays null until the download has finished.
        waitFor("the downloaded offer") { viewer.viewModel.pdfFile.value != null }
        val file = viewer.viewModel.pdfFile.value!!
        assertEquals(viewer.cacheDir, file.parentFile)
        // ISO-8859-1 maps each byte to one char, so the raw PDF bytes can be searched as text for
        // the header and a string inside the document.
        assertTrue(String(file.readBytes(), Charsets.ISO_8859_1).let { it.startsWith("%PDF-") && "(Public offer No. 1 - Park Minsk)" in it })
        // Content shown and the progress bar gone means the viewer has left its loading state.
        assertEquals(android.view.View.VISIBLE, viewer.binding.contentGroup.visibility)
        assertEquals(android.view.View.GONE, viewer.binding.progressBar.visibility)
    }
}
