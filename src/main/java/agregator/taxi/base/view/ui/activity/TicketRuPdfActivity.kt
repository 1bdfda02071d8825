/*
 * Shows a receipt PDF. onCreate sets up the binding, wires the toolbar arrow and retry button,
 * then observes the view model's state and file. The state drives progress, content and error
 * toasts, and each new file is loaded into the PDF view. Other screens open it through start,
 * passing one Input case as an extra.
 */
package agregator.taxi.base.view.ui.activity

import agregator.taxi.base.R
import agregator.taxi.base.common.State
import agregator.taxi.base.databinding.ActivityPdfViewerBinding
import agregator.taxi.base.viewmodel.TicketRuPdfViewModel
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Toast
import java.io.File
import kotlinx.parcelize.Parcelize

/**
 * Shows a receipt PDF that the view model downloads for the given input (kept under
 * "key_input_ticket") and caches in cacheDir.
 */
class TicketRuPdfActivity : BaseActivity() {

    /**
     * Parcelable so an Input can travel as an intent extra; each case carries only an id.
     */
    sealed class Input : Parcelable {
        @Parcelize
        data class Ticket(val id: Long) : Input()

        @Parcelize
        data class TicketBill(val id: Long) : Input()

        @Parcelize
        data class TicketTransactionBy(val id: Long) : Input()
    }

    lateinit var binding: ActivityPdfViewerBinding

    /**
     * Created on the first read of value, which onCreate does after the binding is set.
     */
    val viewModel: Lazy<TicketRuPdfViewModel> = lazy(TicketRuPdfViewModelInitializer(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPdfViewerBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
        with(binding) {
            toolbar.setOnArrowClickListener(TicketRuPdfClickListener(this@TicketRuPdfActivity, 0))
            retryButton.setOnClickListener(TicketRuPdfClickListener(this@TicketRuPdfActivity, 1))
        }
        // Loading shows only progress and Loaded only the content. Error hides both and shows a
        // long toast.
        viewModel.value.state.observe(this, TicketRuPdfObserverAdapter { state ->
            binding.progressBar.visibility = if (state == State.Loading) View.VISIBLE else View.GONE
            binding.contentGroup.visibility = if (state is State.Loaded) View.VISIBLE else View.GONE
            if (state is State.Error) {
                Toast.makeText(this, R.string.error_load_file, Toast.LENGTH_LONG).show()
            }
        })
        viewModel.value.file.observe(this, TicketRuPdfObserverAdapter { file ->
            binding.pdfView.fromFile(file as File)
                .onError(ResultCallbacks(this))
                .load()
        })
    }

    companion object {
        /**
         * No FLAG_ACTIVITY_NEW_TASK is added, so context should be an activity.
         */
        fun start(context: Context, input: Input) {
            context.startActivity(
                Intent(context, TicketRuPdfActivity::class.java).putExtra("key_input_ticket", input)
            )
        }
    }
}
