/*
 * Drives the request form SpecifyFormActivity shows when a phone is unknown: step 1 takes a name
 * and city, step 2 a request type and aggregator, step 3 the car, then a park list and a success
 * screen, checking what the Backend fake received as market requests. The form field holds the
 * activity; open sets it and is the default for the view and binding helpers, so they need open
 * first unless given another activity. Each helper polls the shown fragments until one of the
 * wanted type has a view. Koin is stopped after each test.
 */
package agregator.taxi.base.view.ui.fragment.form

import agregator.taxi.base.R
import agregator.taxi.base.databinding.FragmentSpecifyFormStep1Binding
import agregator.taxi.base.databinding.FragmentSpecifyFormStep2Binding
import agregator.taxi.base.databinding.FragmentSpecifyFormStep3Binding
import agregator.taxi.base.view.ui.activity.SpecifyFormActivity
import agregator.taxi.base.view.ui.fragment.auth.AuthNotFoundFragment
import agregator.taxi.base.view.ui.fragment.auth.AuthPhoneCheckFragment
import agregator.taxi.base.view.ui.view.ProgressButtonView
import agregator.taxi.fintaxidriver.Backend
import agregator.taxi.fintaxidriver.shownFragments
import agregator.taxi.fintaxidriver.texts
import agregator.taxi.fintaxidriver.ui.AuthActivity
import agregator.taxi.fintaxidriver.waitFor
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SpecifyFormTest {
    private lateinit var form: SpecifyFormActivity

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun unknownPhoneFillsFormAndParkGetsRequest() {
        // The value is not used; the read only makes whatever Backend.server does on access happen
        // before any screen sends a request.
        Backend.server
        val auth = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        // form is not set yet, so the auth activity is passed explicitly.
        val check = view<AuthPhoneCheckFragment>(auth)
        waitFor("the phone field") { check.requireViewById<View>(R.id.continue_button).isShown }
        check.requireViewById<EditText>(R.id.edit_phone).setText("9129990404")
        press(check.requireViewById(R.id.continue_button))
        view<AuthNotFoundFragment>(auth).requireViewById<View>(R.id.btn_number_is_correct).performClick()
        // The intent AuthActivity started is taken from its shadow; open fails unless it targets
        // SpecifyFormActivity.
        open(shadowOf(auth).nextStartedActivity)
        view<SpecifySuggestConnectFragment>().requireViewById<View>(R.id.secondary_button).performClick()
        step1("Иван Петров", "Москва")
        step2()
        with(binding<FragmentSpecifyFormStep3Binding, SpecifyFormStep3Fragment>()) {
            firstChip.performClick()
            editLicense.setText("Kia")
            editCarNumber.setText("Rio")
            press(progressButton)
        }
        val parks = view<SpecifyFormChooseTaxiFragment>().requireViewById<RecyclerView>(R.id.recycler_view)
        // Exactly two parks must be listed before the first one's button is pressed.
        waitFor("the parks") { parks.childCount == 2 }
        parks.getChildAt(0).requireViewById<View>(R.id.button).performClick()
        val success = view<SpecifySuccessFragment>()
        waitFor("the success text") { texts(success).contains(success.context.getString(R.string.specify_success_message)) }
        assertTrue(!success.requireViewById<View>(R.id.error_view).isShown)
        // A request counts only if it is a park_request carrying the typed phone.
        waitFor("the park's request") { Backend.server.marketRequests().any { it["kind"].asString == "park_request" && it["form"].asJsonObject["phone"].asString == "9129990404" } }
        // The last park_request is checked, so an earlier one with other data would not be used.
        val sent = Backend.server.marketRequests().last { it["kind"].asString == "park_request" }
        assertEquals(101L, sent["taxis_id"].asLong)
        assertEquals("Иван Петров", sent["form"].asJsonObject["fio"].asString)
    }

    @Test
    fun missingNameOrCarShowsError() {
        Backend.server
        // Opens the form directly with a saved phone, without the sign-in screens.
        open(Intent(RuntimeEnvironment.getApplication(), SpecifyFormActivity::class.java).putExtra("key_form_saved_phone", "9129990505"))
        view<SpecifySuggestConnectFragment>().requireViewById<View>(R.id.secondary_button).performClick()
        // The empty name must show the mandatory-field error on the name layout.
        step1("", "Москва")
        val step1 = binding<FragmentSpecifyFormStep1Binding, SpecifyFormStep1Fragment>()
        waitFor("the name error") { step1.firstNameLayout.error == form.getString(R.string.specify_form_mandatory_field) }
        step1("Иван Петров", "Москва")
        // Back on step 2 returns to step 1
        binding<FragmentSpecifyFormStep2Binding, SpecifyFormStep2Fragment>()
        form.onBackPressedDispatcher.onBackPressed()
        step1("Иван Петров", "Москва")
        step2()
        // The car fields are left empty, so pressing the button must show the car error.
        press(binding<FragmentSpecifyFormStep3Binding, SpecifyFormStep3Fragment>().progressButton)
        waitFor("the car error") { texts(form.window.decorView).contains(form.getString(R.string.form_car_require_error)) }
    }

    private fun open(intent: Intent) {
        // The component class check keeps a wrong started intent from silently opening the form.
        assertEquals(SpecifyFormActivity::class.java.name, intent.component?.className)
        form = Robolectric.buildActivity(SpecifyFormActivity::class.java, intent).setup().get()
    }

    /**
     * Fills the step 1 fields and presses next; it waits only for step 1 itself, not for the step
     * that follows.
     */
    private fun step1(name: String, city: String) = with(binding<FragmentSpecifyFormStep1Binding, SpecifyFormStep1Fragment>()) {
        editFio.setText(name)
        editCity.setText(city)
        press(buttonNext)
    }

    // The driver's request type with the first aggregator.
    private fun step2() = with(binding<FragmentSpecifyFormStep2Binding, SpecifyFormStep2Fragment>()) {
        // The aggregators come in asynchronously, so the choice group is polled until it has
        // children.
        waitFor("the aggregators") { choiceGroup.childCount > 0 }
        secondChip.performClick()
        choiceGroup.getChildAt(0).performClick()
        press(progressButton)
    }

    // ProgressButtonView hands its click listener to its inner button.
    private fun press(v: View) {
        ((v as? ProgressButtonView)?.findViewById<View>(R.id.action_button) ?: v).performClick()
    }

    /**
     * Only F is reified, since view needs it; B is just a cast of getBinding, and !! fails if the
     * view has no binding.
     */
    private inline fun <B : ViewDataBinding, reified F : Fragment> binding(): B = DataBindingUtil.getBinding<B>(view<F>())!!

    /**
     * The default form is read at each call, so calling view without an activity before open
     * throws.
     */
    private inline fun <reified F : Fragment> view(activity: FragmentActivity = form): View {
        var v: View? = null
        waitFor("${F::class.simpleName}") {
            v = shownFragments(activity.supportFragmentManager).firstOrNull { it is F && it.view != null }?.view
            v != null
        }
        return v!!
    }
}
