/*
 * Displays a fiscal ticket for one transaction. The view model is built with the transaction id
 * taken from the launching intent, and the activity observes its state and ticket LiveData. State
 * changes switch between the error group, the content layout and the progress bar. Each ticket
 * emission fills every text field and rebuilds the QR image. The retry button asks the view model
 * to fetch again, so both observers run once more as new values arrive.
 */
package agregator.taxi.base.view.ui.activity

import agregator.taxi.base.common.DimenUtils
import agregator.taxi.base.common.State
import agregator.taxi.base.common.formatWithCurrencySymbol
import agregator.taxi.base.R
import agregator.taxi.base.databinding.ActivityOfdTicketBinding
import agregator.taxi.base.viewmodel.OfdTicketViewModel

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import timber.log.Timber

class OfdTicketActivity : BaseActivity() {

    /**
     * Assigned in onCreate before any view access; reading it earlier throws, as with any lateinit
     * property.
     */
    lateinit var binding: ActivityOfdTicketBinding

    /**
     * The id is read when the view model is first requested; if the intent has no such extra, -1
     * is passed instead.
     */
    val viewModel: OfdTicketViewModel by viewModel {
        parametersOf(intent.getLongExtra(KEY_TRANSACTION_ID, -1))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOfdTicketBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Reading operationId here is the first access to viewModel, so the view model is created
        // at this point, after the binding is set.
        binding.toolbar.setText(getString(R.string.transaction_ticket_title, viewModel.operationId))
        binding.toolbar.setOnArrowClickListener {
            finish()
        }
        binding.buttonRetrySave.setOnClickListener {
            viewModel.fetchTicket()
        }

        // Exactly one of the three views is shown for Error, Loaded or Loading; any other state
        // hides all three.
        viewModel.state.observe(this) { state ->
            binding.errorGroup.visibility = if (state is State.Error) View.VISIBLE else View.GONE
            binding.layoutContent.visibility = if (state is State.Loaded) View.VISIBLE else View.GONE
            binding.progressBar.visibility = if (state is State.Loading) View.VISIBLE else View.GONE
        }
        viewModel.ticket.observe(this) { ticket ->
            binding.organizationTitle.text = ticket.organizationTitle
            binding.BIN.text = ticket.organizationIIN
            val kkmRegNumber = ticket.kkmRegNumber.orEmpty()
            val kkmId = ticket.kkmId.orEmpty()
            binding.OFDId.text = kkmId
            binding.registerNumber.text = kkmRegNumber
            binding.fiscalSign.text = ticket.id?.toString()
            binding.offlineNumber.text = ticket.offlineTicketNumber
            // If the date cannot be parsed or reformatted, the raw string from the ticket is shown
            // unchanged.
            val date = try {
                val parsedDate = viewModel.dateTimeFormatter.parse(ticket.date)
                viewModel.outputDateFormatter.format(parsedDate)
            } catch (e: Exception) {
                ticket.date
            }
            binding.productAndServicesProvider.text = ticket.provider
            binding.date.text = date
            val transactionTicketPrice = ticket.price?.formatWithCurrencySymbol(viewModel.currencyHandler, this)
            binding.transactionTicketPrice.text = transactionTicketPrice
            binding.ticketNumber.text = ticket.ticketNumber
            binding.OFDName.text = ticket.ofdName
            binding.transactionTypeName.text = ticket.transactionName
            binding.transactionTicketCardNumber.text = ticket.cardNumber
            val totalValue = ticket.total?.formatWithCurrencySymbol(viewModel.currencyHandler, this)
            binding.totalValue.text = totalValue
            // A missing VAT sum counts as zero; only a positive sum shows the label and value
            // rows, so zero or null hides both.
            val nds = ticket.ndsSum ?: 0.0
            val ndsVisible = nds > 0
            binding.textNds.isVisible = ndsVisible
            binding.textNdsValue.isVisible = ndsVisible
            val ndsValue =
                if (ndsVisible) nds.formatWithCurrencySymbol(viewModel.currencyHandler, this)
                else getString(R.string.no_nds)
            binding.textNdsValue.text = ndsValue
            // Unlike price and total, which stay null when absent, a missing commission is shown
            // as a formatted zero.
            val commission = (ticket.commission ?: 0.0).formatWithCurrencySymbol(viewModel.currencyHandler, this)
            binding.commission.text = commission
            binding.machineLocation.text = ticket.kkmAddress
            // Side of the square QR image, 100 dp converted to pixels; it is used both as the
            // encode size and the bitmap size.
            val dimen = DimenUtils.dpToPx(this, 100f)
            val qrCode = ticket.qrCode.orEmpty()
            val bitmap = if (qrCode.isBlank()) null else {
                // The QR payload arrives hex-encoded, two digits per character
                val ofdId = buildString {
                    // Each pair of characters is read as one base-16 number and appended as one
                    // character, so a 20-character payload yields a 10-character string.
                    for (i in qrCode.indices step 2) {
                        append(qrCode.substring(i, i + 2).toInt(16).toChar())
                    }
                }
                if (ofdId.isBlank()) null else {
                    val foreground = ContextCompat.getColor(this, R.color.black)
                    val background = ContextCompat.getColor(this, R.color.white)
                    val writer = MultiFormatWriter()
                    try {
                        val bitMatrix = writer.encode(ofdId, BarcodeFormat.QR_CODE, dimen, dimen)
                        // Pixels are laid out row by row: with dimen 300, the cell at x=5, y=2
                        // lands at index 2*300+5 = 605, matching the stride passed to setPixels.
                        val pixels = IntArray(dimen * dimen)
                        for (y in 0 until dimen) {
                            val offset = y * dimen
                            for (x in 0 until dimen) {
                                pixels[offset + x] =
                                    if (bitMatrix[x, y]) foreground
                                    else background
                            }
                        }
                        Bitmap.createBitmap(dimen, dimen, Bitmap.Config.ARGB_8888).apply {
                            setPixels(pixels, 0, dimen, 0, 0, dimen, dimen)
                        }
                    } catch (e: WriterException) {
                        Timber.d(e)
                        null
                    }
                }
            }
            // A blank payload, a blank decoded string or a failed encode all end here with the QR
            // view hidden.
            if (bitmap == null) {
                binding.imgQrCode.isVisible = false
            } else {
                binding.imgQrCode.setImageBitmap(bitmap)
                binding.imgQrCode.isVisible = true
            }
        }
    }

    companion object {
        const val KEY_TRANSACTION_ID = "key_transaction_id"
    }
}
