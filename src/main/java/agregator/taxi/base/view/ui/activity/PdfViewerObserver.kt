package agregator.taxi.base.view.ui.activity

import agregator.taxi.base.R
import agregator.taxi.base.common.State
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import java.io.File

/**
 * Mode 0 observes the viewer state and shows progress, content or an error toast; any other mode
 * observes the downloaded file and opens it in the PDF view.
 */
class PdfViewerObserver(
    private val activity: PdfViewerActivity,
    private val mode: Int,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val binding = activity.binding
        when (mode) {
            0 -> {
                val state = value as State
                binding.progressBar.visibility = if (state == State.Loading) View.VISIBLE else View.GONE
                binding.contentGroup.visibility = if (state is State.Loaded) View.VISIBLE else View.GONE
                if (state is State.Error) {
                    Toast.makeText(activity, R.string.error_load_file, Toast.LENGTH_LONG).show()
                }
            }
            else -> binding.pdfView.fromFile(value as File).load()
        }
    }
}
