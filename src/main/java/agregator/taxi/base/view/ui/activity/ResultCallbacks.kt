/*
 * Acts as both fragment-result listener and PDF error listener by casting the stored BaseActivity.
 * A fragment result becomes a slide message on PayInActivity. A PDF render error on
 * TicketRuPdfActivity deletes the cached file and loads it again. Each callback throws
 * ClassCastException if the activity is the other type.
 */
package agregator.taxi.base.view.ui.activity

import agregator.taxi.base.R
import agregator.taxi.base.common.showSlideMessage
import agregator.taxi.base.view.ui.view.SlideMessage
import android.app.Application

import android.os.Bundle

import androidx.fragment.app.FragmentResultListener

import com.github.barteksc.pdfviewer.listener.OnErrorListener

import java.io.File

import kotlin.time.Duration.Companion.seconds

import timber.log.Timber

class ResultCallbacks(private val activity: BaseActivity) : OnErrorListener, FragmentResultListener {

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        activity as PayInActivity
        with(activity.binding) {
            // A missing or blank message falls back to the default payment instruction text, which
            // is shown at the top for five seconds and can be dismissed.
            val resultKey = result.getString("key_pay_in_create_success_message", "")

            activity.showSlideMessage(
                container = fragmentContainerView,
                text = resultKey.ifBlank { activity.getString(R.string.payment_creation_instruction) },
                duration = 5.seconds.inWholeMilliseconds,
                gravity = SlideMessage.SlideMessageGravity.TOP,
                isCancelable = true
            )
        }
    }

    override fun onError(t: Throwable?) {
        activity as TicketRuPdfActivity
        val currentPdfViewModel = activity.viewModel.value
        // Drop the cached file before loading it again
        val file = File(currentPdfViewModel.getApplication<Application>().cacheDir, currentPdfViewModel.fileName)
        if (file.exists()) {
            try {
                file.delete()
            } catch (e: Exception) {
                Timber.d(e)
            }
        }
        // The reload runs whether the file was absent, deleted, or failed to delete.
        currentPdfViewModel.loadOfferFile()

    }


}
