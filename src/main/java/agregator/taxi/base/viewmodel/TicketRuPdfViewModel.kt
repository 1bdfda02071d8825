/*
 * Gets a ticket PDF for the input kept in the saved state handle and publishes the file and a load
 * state. Loading starts from init, so the input must already be in the handle when the view model
 * is built, or fileName throws. A file already in the cache directory under the input's name is
 * reused. Otherwise the repository download is written there on the IO dispatcher, and the file is
 * published only if the copy wrote at least one byte.
 */
package agregator.taxi.base.viewmodel

import agregator.taxi.base.common.State
import agregator.taxi.base.data.model.ResultWrapper
import agregator.taxi.base.data.service.repository.OperationsRepository
import agregator.taxi.base.view.ui.activity.TicketRuPdfActivity
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class TicketRuPdfViewModel(
    application: Application,
    private val stateHandle: SavedStateHandle,
    private val repository: OperationsRepository
) : AndroidViewModel(application) {

    /**
     * Read anew from the handle on every access rather than held in a field.
     */
    private val input: TicketRuPdfActivity.Input?
        get() = stateHandle["key_input_ticket"]

    val state = MutableLiveData<State>(State.Loading)
    val file = MutableLiveData<File>()

    /**
     * Throws if no input is stored under "key_input_ticket". Each kind of input has its own file
     * name, for example 42.pdf, bill-42.pdf and by-42.pdf.
     */
    val fileName: String get() = input!!.let { myInput ->
        when (myInput) {
            is TicketRuPdfActivity.Input.Ticket -> "${myInput.id}.pdf"
            is TicketRuPdfActivity.Input.TicketBill -> "bill-${myInput.id}.pdf"
            is TicketRuPdfActivity.Input.TicketTransactionBy -> "by-${myInput.id}.pdf"
        }
    }

    init {
        loadOfferFile()
    }

    fun loadOfferFile() {
        viewModelScope.launch {
            // The target File in the app cache directory, for example cacheDir/bill-42.pdf for a
            // TicketBill input with id 42.
            val fileName = File(app().cacheDir, fileName)

            // An existing cached file is reused without downloading; only a complete copy is kept.
            if (fileName.exists()) {
                file.value = fileName
                state.value = State.Loaded(false)
                return@launch
            }

            state.value = State.Loading
            val response = repository.downloadTicketPdf(input!!)

            when (response) {
                is ResultWrapper.Success -> {
                    val body = response.value

                    // copyTo returns the number of bytes written, so fileLength is that count, or
                    // -1 when the copy throws; use closes both streams either way.
                    val fileLength = withContext(Dispatchers.IO) {
                        try {
                            body.source().inputStream().use { input ->
                                fileName.outputStream().use { output ->
                                    input.copyTo(output)
                                }
                            }
                        } catch (e: Exception) {
                            Timber.d(e)
                            -1L
                        }
                    }

                    // An empty or failed copy removes what was written and shows the error.
                    if (fileLength > 0) {
                        state.value = State.Loaded(false)
                        file.value = fileName
                    } else {
                        fileName.delete()
                        state.value = State.Error(State.ErrorType.AppError, "")
                    }
                }
                else -> {
                    // Only a GenericError carries a message to show; other failures get an empty
                    // message.
                    state.value = State.Error(
                        State.ErrorType.AppError,
                        (response as? ResultWrapper.GenericError)?.error?.errorMessage ?: ""
                    )
                }
            }
        }
    }
}
