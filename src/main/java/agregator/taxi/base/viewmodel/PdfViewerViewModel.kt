/*
 * Downloads an offer document from the given URL into the app cache at most once per day, and
 * exposes the file and a loading state to the screen. On creation it derives a dated cache file
 * name and opens the cached copy if one exists. Otherwise it fetches the body through the
 * repository and streams it to disk on the IO dispatcher. viewState moves from Loading to Loaded
 * or an Error, and pdfFile is set only for a file that is written or already cached.
 */
package agregator.taxi.base.viewmodel

import agregator.taxi.base.common.Analytics
import agregator.taxi.base.common.State
import agregator.taxi.base.data.model.ResultWrapper
import agregator.taxi.base.data.model.toErrorType
import agregator.taxi.base.data.service.repository.OfferFileRepository
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class PdfViewerViewModel(
    application: Application,
    private val url: String,
    private val repository: OfferFileRepository,
    private val analytics: Analytics
) : AndroidViewModel(application) {

    val pdfFile = MutableLiveData<File>()
    val viewState = MutableLiveData<State>(State.Loading)

    init {
        loadOfferFileIfNecessary()
    }

    fun loadOfferFileIfNecessary() {
        viewModelScope.launch {
            // The name takes the last URL segment and puts today's date before the extension, so
            // "offer.pdf" becomes "offer" + dd-MM-yyyy + ".pdf"; a segment with no dot gets the
            // date and ".pdf" appended. On the next day the name changes, so the earlier cached
            // copy is not reused.
            val fileName = url.substring(url.lastIndexOf("/") + 1).run {
                val dateFormatter = DateTimeFormatter.ofPattern("dd-MM-yyyy")
                if (contains(".")) {
                    val extensionIdx = lastIndexOf(".")
                    val name = substring(0, extensionIdx) + dateFormatter.format(LocalDateTime.now()) + substring(extensionIdx)
                    // a name ending with a bare dot gets the pdf extension
                    if (name.endsWith(".")) name + "pdf" else name
                } else this + dateFormatter.format(LocalDateTime.now()) + ".pdf"
            }
            val file = File(app().cacheDir, fileName)
            // A copy already cached under today's name is shown without any network call.
            if (file.exists()) {
                analytics.logEvent("offer__existed_open", null)
                pdfFile.value = file
                viewState.value = State.Loaded(false)
                return@launch
            }
            viewState.value = State.Loading
            val result = repository.getOfferFile(url)
            if (result is ResultWrapper.Success) {
                val body = result.value
                // copyTo returns the byte count. An empty body (0) or a failed copy (-1) is
                // reported as a writing error, not as loaded, and leaves no file in the cache.
                if (copyResponseToFile(body, file) > 0) {
                    analytics.logEvent("offer__writing_success", null)
                    viewState.value = State.Loaded(false)
                    pdfFile.value = file
                } else {
                    analytics.logEvent("offer__writing_error", null)
                    file.delete()
                    viewState.value = State.Error(State.ErrorType.AppError, null)
                }
            } else {
                analytics.logEvent("offer__loading_error", null)
                viewState.value = State.Error(result.toErrorType(), null)
            }
        }
    }

    /**
     * Streams the body to the file on the IO dispatcher and returns the number of bytes copied;
     * use closes both streams. Any exception deletes the partial file and yields -1.
     */
    private suspend fun copyResponseToFile(body: ResponseBody, file: File): Long {
        return withContext(Dispatchers.IO) {
            try {
                body.source().inputStream().use { input ->
                    FileOutputStream(file).use { output ->
                        input.copyTo(output)
                    }
                }
            } catch (e: Exception) {
                Timber.d(e)
                file.delete()
                -1L
            }
        }
    }
}
