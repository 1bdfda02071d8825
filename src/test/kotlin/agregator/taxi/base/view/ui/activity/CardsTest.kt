/*
 * Tests managing payment cards in CardsActivity: adding a bank card, renaming it, making it the
 * default and deleting the old default, plus a card number the server refuses. Each change is
 * checked both on the card records Backend.server keeps for the phone and in the RecyclerView, and
 * both checks poll. Card actions go through a bottom sheet that is tapped with touch events at a
 * label's centre rather than with performClick.
 */
package agregator.taxi.base.view.ui.activity

import agregator.taxi.base.R
import agregator.taxi.base.view.ui.fragment.CardAddFragment
import agregator.taxi.base.view.ui.fragment.CardRenameFragment
import agregator.taxi.base.view.ui.fragment.card.CardActionsBottomSheet
import agregator.taxi.base.view.ui.fragment.card.CardsFragment
import agregator.taxi.fintaxidriver.Backend
import agregator.taxi.fintaxidriver.shownFragments
import agregator.taxi.fintaxidriver.signIn
import agregator.taxi.fintaxidriver.texts
import agregator.taxi.fintaxidriver.viewShowing
import agregator.taxi.fintaxidriver.waitFor
import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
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
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class CardsTest {
    private val phone = "+79120000022"

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun open(): CardsActivity {
        Backend.server
        signIn(phone, "2222")
        // The intent comes from the activity's own result contract, so the activity is built as a
        // caller would launch it.
        val intent = CardsActivityContract().createIntent(RuntimeEnvironment.getApplication(), Unit)
        return Robolectric.buildActivity(CardsActivity::class.java, intent).setup().get()
    }

    /**
     * The first card record on Backend.server matching pred, or null when none does; it is polled
     * to see the server's side of each change.
     */
    private fun stand(pred: (JsonObject) -> Boolean) = Backend.server.cards(phone).firstOrNull(pred)

    /** The list row showing [text], clicked. */
    private fun clickRow(list: RecyclerView, text: String) {
        // Only rows the RecyclerView has attached are searched, and first throws when none shows
        // the text.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { row -> texts(row).any { it.contains(text) } }
        row.performClick()
    }

    private fun addBankCard(activity: CardsActivity, number: String) {
        val root = activity.window.decorView
        root.findViewById<View>(R.id.btn_add_card)!!.performClick()
        waitFor("the card add screen") { shownFragments(activity.supportFragmentManager).any { it is CardAddFragment } }
        val types = root.findViewById<RecyclerView>(R.id.card_type_list)!!
        // Once the type row shows, its first child is clicked when the row is a ViewGroup, and
        // otherwise the row itself.
        waitFor("the card types") { texts(types).contains("Банковская карта") }
        (0 until types.childCount).map { types.getChildAt(it) }
            .first { texts(it).contains("Банковская карта") }.let { (it as? ViewGroup)?.getChildAt(0) ?: it }
            .performClick()
        waitFor("the card number field") { root.findViewById<View>(R.id.card_add_et_number)!!.isShown }
        root.findViewById<EditText>(R.id.card_add_et_number)!!.setText(number)
        root.findViewById<View>(R.id.add)!!.performClick()
    }

    @Test
    fun addRenameSetDefaultAndDeleteABankCard() {
        val activity = open()
        val root = activity.window.decorView
        // Looked up on each call; when the list is not found, an empty RecyclerView is returned,
        // so polls read no texts instead of failing on null.
        val list = { root.findViewById<RecyclerView>(R.id.recycler_cards) ?: RecyclerView(activity) }
        addBankCard(activity, "4111 1111 1111 1111")
        // Backend.server stores the number masked, showing the first six and last four digits, so
        // the new card is found by that masked form.
        waitFor("the new card on the stand-in") { stand { it["number_card"].asString == "411111******1111" } != null }
        // The server's id ties the later rename, default and delete checks to this card.
        val id = stand { it["number_card"].asString == "411111******1111" }!!["id"].asLong
        waitFor("the new card in the list") { texts(list()).any { it.contains("1111") } }

        clickRow(list(), "1111")
        waitFor("the card sheet") { shownFragments(activity.supportFragmentManager).any { it is CardActionsBottomSheet } }
        tapSheet(activity, "Переименовать")
        waitFor("the rename screen") { shownFragments(activity.supportFragmentManager).any { it is CardRenameFragment } }
        root.findViewById<EditText>(R.id.name_input)!!.setText("Зарплатная")
        root.findViewById<View>(R.id.action_button)!!.performClick()
        waitFor("the new name on the stand-in") { stand { it["id"].asLong == id }!!["name"].asString == "Зарплатная" }
        waitFor("the new name in the list") { texts(list()).contains("Зарплатная") }

        clickRow(list(), "Зарплатная")
        waitFor("the card sheet") { shownFragments(activity.supportFragmentManager).any { it is CardActionsBottomSheet } }
        tapSheet(activity, "Сделать основной")
        // The card's active flag must become 1; the next assertion demands exactly one active
        // card, so the former default must have been cleared.
        waitFor("the card made default") { stand { it["id"].asLong == id }!!["active"].asInt == 1 }
        assertEquals(1, Backend.server.cards(phone).count { it["active"].asInt == 1 })

        // Waiting until the sheet is gone and the list shows the new name keeps the next row click
        // off a closing sheet.
        waitFor("the list reloaded") {
            shownFragments(activity.supportFragmentManager).none { it is CardActionsBottomSheet } && texts(list()).contains("Зарплатная")
        }
        // the former default card, whose sheet also offers to make it default
        val former = stand { it["name"].asString == "Основная" }!!["id"].asLong
        clickRow(list(), "Основная")
        waitFor("the card sheet") { shownFragments(activity.supportFragmentManager).any { it is CardActionsBottomSheet } }
        // Deleting asks for confirmation in an AlertDialog, and its positive button is pressed
        // next.
        tapSheet(activity, "Удалить карту")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("the card deleted") { stand { it["id"].asLong == former } == null }
        waitFor("the card gone from the list") { texts(list()).none { it.contains("Основная") } }
        // After these changes the activity must have set RESULT_OK, which a caller using the
        // contract receives.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun cardNumberTheServerRefusesShowsItsError() {
        val activity = open()
        val root = activity.window.decorView
        val before = Backend.server.cards(phone).size
        // The number differs from the accepted one only in its last digit; the server's error must
        // show, the add screen must stay and no card must be stored.
        addBankCard(activity, "4111 1111 1111 1112")
        waitFor("the error message") { texts(root).any { it.contains("Неверный номер карты") } }
        assertTrue(shownFragments(activity.supportFragmentManager).any { it is CardAddFragment })
        assertEquals(before, Backend.server.cards(phone).size)
    }

    /** Taps the card sheet on the word [word], as a finger does: the touch goes to the view under it. */
    private fun tapSheet(activity: CardsActivity, word: String) {
        val sheet = shownFragments(activity.supportFragmentManager).first { it is CardActionsBottomSheet } as CardActionsBottomSheet
        val root = sheet.requireDialog().window!!.decorView
        val label = viewShowing(root, word)!!
        // The label's width stays zero until the sheet is laid out, so the wait comes before its
        // centre is computed.
        waitFor("the laid-out sheet") { label.width > 0 }
        // The label's window position plus half its size gives its centre, and the touch is sent
        // to the dialog's decor view in those same window coordinates.
        val at = IntArray(2).also { label.getLocationInWindow(it) }
        val x = at[0] + label.width / 2f
        val y = at[1] + label.height / 2f
        // A DOWN and then an UP at one point is a tap, which the view under that point handles as
        // a click.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) root.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
        // the click that the touch's end posts
        shadowOf(Looper.getMainLooper()).idle()
    }
}
