/*
 * Handles clicks in the country-choice bottom sheet using an integer kind that is fixed at
 * construction. Kind 0 closes the sheet without a choice. Kinds 1 and 2 first report a country to
 * the sheet's listener and then close the sheet, and so does every other kind.
 */
package agregator.taxi.base.view.ui.fragment.auth

import agregator.taxi.base.data.model.Country
import android.view.View

class AuthChooseCountryClickListener(
    private val sheet: AuthChooseCountryBottomSheet,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // kind 0 only closes the sheet; the others pick a country first
        when (kind) {
            0 -> {
                val companion = AuthChooseCountryBottomSheet.Companion
                sheet.dismiss()
            }
            1 -> {
                val companion = AuthChooseCountryBottomSheet.Companion
                // The listener is notified before dismiss runs, so the choice is reported before
                // the sheet starts closing.
                sheet.listener.onCountrySelected(Country.RU)
                sheet.dismiss()
            }
            2 -> {
                val companion = AuthChooseCountryBottomSheet.Companion
                sheet.listener.onCountrySelected(Country.KZ)
                sheet.dismiss()
            }
            else -> {
                val companion = AuthChooseCountryBottomSheet.Companion
                // Any kind other than 0, 1 or 2, including negative values, selects Country.BY.
                sheet.listener.onCountrySelected(Country.BY)
                sheet.dismiss()
            }
        }
    }
}
