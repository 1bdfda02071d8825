/*
 * Launches SpecifyFormActivity with the input phone number and turns its reply into a
 * LicenseFormResult, falling back to Canceled.
 */
package agregator.taxi.base.view.ui.fragment.form

import agregator.taxi.base.data.model.LicenseFormResult
import agregator.taxi.base.data.model.SpecifyFormInput
import agregator.taxi.base.view.ui.activity.SpecifyFormActivity

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.IntentCompat

class SpecifyFormResultContract : ActivityResultContract<SpecifyFormInput, LicenseFormResult>() {
        override fun createIntent(
            context: Context,
            input: SpecifyFormInput
        ): Intent = Intent(context, SpecifyFormActivity::class.java).apply {
            // The phone is the only part of the input sent to the activity, under this extra key.
            putExtra("key_form_saved_phone", input.phone)
        }

        override fun parseResult(
            resultCode: Int,
            intent: Intent?
        ): LicenseFormResult {
            val result = intent?.let {
                IntentCompat.getParcelableExtra(
                    it,
                    "KEY_RESULT_FORM",
                    LicenseFormResult::class.java
                )
            }
            // A non-OK result code wins over any extra; an OK reply with no intent or no
            // KEY_RESULT_FORM parcel also maps to Canceled.
            return when {
                resultCode != Activity.RESULT_OK -> LicenseFormResult.Canceled
                result != null -> result
                else -> LicenseFormResult.Canceled
            }
        }
}
