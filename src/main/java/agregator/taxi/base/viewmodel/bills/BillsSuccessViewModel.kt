/*
 * Fetches and caches the QR image for the ticket passed in navigation arguments, and exposes its
 * loading state, file and link to the bills success screen. Work runs once from init in a
 * viewModelScope coroutine. The coroutine reads the session's server URL to build the ticket link.
 * It then uses a cached PNG in the app cache directory, or downloads the receipt and writes it
 * there on the IO dispatcher. Errors reach the UI through errorEvent and contentState.
 */
package agregator.taxi.base.viewmodel.bills

import agregator.taxi.base.common.SingleLiveEvent
import agregator.taxi.base.data.model.ContentState
import agregator.taxi.base.data.model.ResultWrapper
import agregator.taxi.base.data.service.repository.OperationsRepository
import agregator.taxi.base.domain.GetSessionUseCase
import agregator.taxi.base.view.ui.fragment.bills.BillsSuccessFragmentArgs
import agregator.taxi.base.viewmodel.app as applicationOf

import android.app.Application

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import java.io.File
import java.io.FileOutputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first

import okhttp3.ResponseBody

import timber.log.Timber

class BillsSuccessViewModel(
  state: SavedStateHandle,
  application: Application,
  val operationsRepository: OperationsRepository,
  val getSessionUseCase: GetSessionUseCase
) : AndroidViewModel(application) {

  /**
   * The ticket's id and state decide every branch of loadQrFileIfNecessary.
   */
  val args = BillsSuccessFragmentArgs.fromSavedStateHandle(state)

  /**
   * Starts as LOADING; loadQrFileIfNecessary moves it to CONTENT or ERROR.
   */
  val contentState = MutableLiveData(ContentState.LOADING)

  val qrFile = MutableLiveData<File>()
  val qrText = ObservableField("")
  val qrReady = ObservableBoolean()
  /**
   * Carries an empty string when no server message is available.
   */
  val errorEvent = SingleLiveEvent<String>()

  init {
    loadQrFileIfNecessary()
  }

  fun loadQrFileIfNecessary() {
      viewModelScope.launch {
        // For ticket id 42 the cached file is named "qr-42.png".
        val ticketId = checkNotNull(args.ticket.id)
        val qrFileName = "qr-$ticketId.png"

        // first() reads the current session once rather than observing later changes.
        val session = getSessionUseCase.invoke(Unit).first()
        val serverUrl = session?.getOrNull()?.server ?: ""

        // a ticket in state 0 has no QR code to show
        val isPaid = args.ticket.state != 0
        if (!isPaid) {
          contentState.value = ContentState.CONTENT
          return@launch
        } else if (serverUrl.isNotBlank()) {
          qrText.set(args.ticket.buildTicketUrl(serverUrl))
        }

        // A file left by an earlier successful download counts as the ready QR code, so no network
        // call is made.
        val photoPath = File(applicationOf().cacheDir, qrFileName)
        if (photoPath.exists()) {
          qrReady.set(true)
          qrFile.value = photoPath
          contentState.value = ContentState.CONTENT
        } else if (ticketId != -1L) {
          contentState.value = ContentState.LOADING
          when (val result = operationsRepository.downloadReceipt(ticketId)) {
            is ResultWrapper.Success -> {
              // A result of 0 (empty body) or -1 (copy failed) both count as failure.
              val copiedBytes = copyResponseToFile(result.value, photoPath)
              if (copiedBytes > 0) {
                contentState.value = ContentState.CONTENT
                qrFile.value = photoPath
                qrReady.set(true)
              } else {
                // Removes the empty or partial file so a later call does not treat it as cached.
                photoPath.delete()
                qrReady.set(false)
                errorEvent.value = ""
                contentState.value = ContentState.ERROR
              }
            }
            else -> {
              errorEvent.value = (result as? ResultWrapper.GenericError)?.error?.errorMessage ?: ""
              contentState.value = ContentState.ERROR
            }
          }
        }
      }
  }

  // Returns the number of bytes written, or -1 on failure
  private suspend fun copyResponseToFile(body: ResponseBody, file: File): Long =
    withContext(Dispatchers.IO) {
      try {
        // copyTo returns the number of bytes copied, which becomes the function's result.
        body.source().inputStream().use { input ->
          FileOutputStream(file).use { output ->
            input.copyTo(output)
          }
        }
      } catch (ex: Exception) {
        Timber.d(ex)
        -1L
      }
    }
}
