/*
 * Displays a PDF from a URL passed in the launch intent: start puts the URL under "args_url", and
 * the view model receives it as its construction parameter. Clicks and LiveData updates go to
 * PdfViewerClickListener and PdfViewerObserver, each tagged with a code that tells which source it
 * came from.
 */
package agregator.taxi.base.view.ui.activity

import agregator.taxi.base.databinding.ActivityPdfViewerBinding
import agregator.taxi.base.viewmodel.PdfViewerViewModel

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.distinctUntilChanged

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class PdfViewerActivity : BaseActivity() {

    lateinit var binding: ActivityPdfViewerBinding

    val viewModel: PdfViewerViewModel by viewModel {
        // getStringExtra returns null when the activity was launched without the extra.
        parametersOf(intent.getStringExtra("args_url"))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPdfViewerBinding.inflate(layoutInflater).also {
            setContentView(it.rootLayout)
        }
        with(binding) {
            // The toolbar arrow sends code 0 and the retry button sends code 1.
            toolbar.setOnArrowClickListener(PdfViewerClickListener(this@PdfViewerActivity, 0))
            retryButton.setOnClickListener(PdfViewerClickListener(this@PdfViewerActivity, 1))
        }
        viewModel.run {
            // distinctUntilChanged drops repeated equal states, so observer 0 runs only when the
            // view state actually changes; pdfFile updates reach observer 1 unfiltered.
            viewState.distinctUntilChanged().observe(this@PdfViewerActivity, PdfViewerObserver(this@PdfViewerActivity, 0))
            pdfFile.observe(this@PdfViewerActivity, PdfViewerObserver(this@PdfViewerActivity, 1))
        }
    }

    companion object {
        fun start(context: Context, url: String) {
            context.startActivity(Intent(context, PdfViewerActivity::class.java).putExtra("args_url", url))
        }
    }
}
