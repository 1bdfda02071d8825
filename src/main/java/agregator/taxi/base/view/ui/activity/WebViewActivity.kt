/*
 * Shows a web page in a WebView, taking the link from the view model, which is built from the
 * KEY_VIEW_LINK extra or a fixed fallback link. The custom WebViewClient keeps http and https
 * navigation inside the view and hands other schemes to an external app. It also reports load
 * errors to the view model and, when a page finishes, sets the view model's state to Error or
 * Loaded depending on its hasError flag. A StateObserver watches that state, and the retry button
 * steps back in the WebView history or closes the activity. WebView history is saved into and
 * restored from the instance bundle.
 */
package agregator.taxi.base.view.ui.activity

import agregator.taxi.base.R
import agregator.taxi.base.common.State
import agregator.taxi.base.databinding.ActivityWebViewBinding
import agregator.taxi.base.viewmodel.WebViewViewModel
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.PermissionRequest
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.annotation.RequiresApi
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class WebViewActivity : BaseActivity() {

    lateinit var binding: ActivityWebViewBinding

    val viewModel: WebViewViewModel by viewModel {
        parametersOf(intent.getStringExtra(KEY_VIEW_LINK) ?: "https://online.contact-sys.com/online/partner/guid/YOUR_PARTNER_GUID")
    }

    private val webViewClient: WebViewClient = object : WebViewClient() {

        @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
        override fun onReceivedError(view: WebView?, request: WebResourceRequest, error: WebResourceError) {
            val errorCode = error.errorCode
            // Only main-frame failures count, and unsupported-scheme (-10) and connect (-6) errors
            // are ignored; unlike the older overload below, host-lookup failures (-2) do reach the
            // view model here.
            if (request.isForMainFrame && errorCode != ERROR_UNSUPPORTED_SCHEME && errorCode != ERROR_CONNECT) viewModel.onError(errorCode)

            super.onReceivedError(view, request, error)
        }

        private fun handleExternalUrl(url: String): Boolean  {
            // Returning false lets the WebView load http and https itself; every other URL, the
            // empty one included, returns true so the WebView does not try to load it.
            if (URLUtil.isNetworkUrl(url)) return false // load url inside webView

            if (url.isNotEmpty()) {
                Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(url)

                    // With no app registered for the scheme, a toast is shown instead of starting
                    // the intent.
                    if (resolveActivity(packageManager) != null) startActivity(this)
                    else Toast.makeText(this@WebViewActivity, this@WebViewActivity.getText(R.string.error_no_calling_app_found), Toast.LENGTH_LONG).show()
                }
            }

            return true
        }

        @Suppress("OverridingDeprecatedMember")
        @Deprecated("Deprecated in java")
        override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
            // This overload has no request to test for the main frame, and it additionally skips
            // host-lookup errors (-2).
            if (errorCode != ERROR_UNSUPPORTED_SCHEME && errorCode != ERROR_CONNECT && errorCode != ERROR_HOST_LOOKUP) viewModel.onError(errorCode)

            super.onReceivedError(view, errorCode, description, failingUrl)
        }

        @Suppress("OverridingDeprecatedMember")
        @Deprecated("Deprecated in java")
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            return handleExternalUrl(url)
        }

        @RequiresApi(Build.VERSION_CODES.N)
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            val url = request.url?.toString() ?: ""
            return handleExternalUrl(url)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // hasError is read once loading finishes, so an error reported earlier in the same
            // load turns the result into AppError.
            viewModel.state.setValue(
                if (viewModel.hasError) State.Error(State.ErrorType.AppError, null)
                else State.Loaded(false)
            )
        }

    }

    private class WebViewClickListener(private val activity: WebViewActivity, private val type: Int): View.OnClickListener {

        override fun onClick(v: View) {
            when (type) {
                0 -> activity.onBackPressedDispatcher.onBackPressed()
                else -> {
                    // Retry: steps back through the page history while there is any, otherwise
                    // closes the activity.
                    if (activity.binding.webView.canGoBack()) activity.binding.webView.goBack()
                    else activity.finish()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // True only when there is no saved state. Otherwise the saved WebView state is restored,
        // and the URL is loaded when nothing could be restored.
        val restore = savedInstanceState == null

        binding.toolbar.setOnArrowClickListener(WebViewClickListener(activity = this, type = 0))
        binding.toolbar.text = ""
        binding.retryButton.setOnClickListener(WebViewClickListener(activity = this, type = 1))

        binding.webView.apply {

            webViewClient = this@WebViewActivity.webViewClient
            webChromeClient = object : WebChromeClient () {
                @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
                override fun onPermissionRequest(request: PermissionRequest) {
                    // grants the requested resources only to the page the activity was opened with
                    if (isViewLinkOrigin(request.origin)) request.grant(request.resources)
                    else request.deny()
                }
            }

            settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                useWideViewPort= true
            }

            // Third-party cookies are enabled for this WebView instance.
            CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webView, true);

            setLayerType(View.LAYER_TYPE_HARDWARE, null)
        }
        // The !! holds because restore is false only when savedInstanceState is non-null; a null
        // from restoreState means nothing was restored, so the link is loaded fresh.
        if (restore || binding.webView.restoreState(savedInstanceState!!) == null) binding.webView.loadUrl(viewModel.viewLink)

        viewModel.state.observe(this, StateObserver(this, 1))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.webView.saveState(outState)
    }

    private fun isViewLinkOrigin(origin: Uri?): Boolean {
        if (origin == null) return false
        val link = Uri.parse(viewModel.viewLink)
        return origin.scheme.equals(link.scheme, ignoreCase = true) &&
            origin.host.equals(link.host, ignoreCase = true) &&
            origin.port == link.port
    }

    companion object {

        const val KEY_VIEW_LINK = "key_view_link"

        /**
         * These values equal the WebViewClient error codes of the same names.
         */
        private const val ERROR_UNSUPPORTED_SCHEME = -10
        private const val ERROR_HOST_LOOKUP = -2
        private const val ERROR_CONNECT = -6

    }
}
