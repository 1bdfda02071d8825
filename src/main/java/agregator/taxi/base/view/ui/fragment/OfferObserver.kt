/*
 * Drives the offer screen from a set of observed streams, with one class serving each stream and
 * the constructor's type choosing which. Type 0 takes a State and toggles the progress, error and
 * content views. Type 1 takes a pair that sets the accept button's visibility and enabled state.
 * Type 2 takes a pair of an event code and a message, and shows messages, field errors or closes
 * the screen. Type 3 takes OfferParams, which prefills the form and builds a linked title whose
 * taps go to LinkCallback type 0. Any other type takes DownloadOfferParams and opens the PDF
 * viewer.
 */
package agregator.taxi.base.view.ui.fragment

import agregator.taxi.base.view.ui.fragment.BaseFragment.Companion.showToast
import agregator.bank.taxi.presentation.common.showSlideMessage
import agregator.taxi.base.R
import agregator.taxi.base.common.DimenUtils
import agregator.taxi.base.common.State
import agregator.taxi.base.common.setEnabledIfChanged
import agregator.taxi.base.common.setVisibilityIfChanged
import agregator.taxi.base.data.model.Country
import agregator.taxi.base.data.model.DownloadOfferParams
import agregator.taxi.base.data.service.model.OfferParams
import agregator.taxi.base.view.ui.activity.PdfViewerActivity
import agregator.taxi.base.view.ui.view.SlideMessage
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import me.saket.bettermovementmethod.BetterLinkMovementMethod

/**
 * The type must match the value the observed stream emits, because each branch casts param
 * unchecked and a mismatch throws.
 */
class OfferObserver(
    private val fragment: OfferFragment,
    private val type: Int,
) : Observer<Any> {
    override fun onChanged(param: Any) {
        when(type) {
            0 -> {
                updateLoadingState(fragment, param as State)
            }
            1 -> {
                // The first value controls visibility and the second controls enabled; a null
                // second counts as false, so (true, null) shows a disabled button.
                param as Pair<Boolean, Boolean?>
                fragment.run {
                    binding.accept.setVisibilityIfChanged(if (param.first) View.VISIBLE else View.GONE)
                    binding.accept.setEnabledIfChanged(param.second == true)
                }
            }
            2 -> {
                param as Pair<Int, String?>
                // Codes with no branch here, such as 2, 7 or 9, are ignored.
                when (param.first) {
                    1 -> {
                        // A null message becomes empty; it stays for 5 seconds (5000 ms) with a 12
                        // dp margin.
                        // The slide message takes no margin or guideline option.
                        fragment.showSlideMessage(
                            anchor = fragment.binding.container,
                            text = param.second.orEmpty(),
                            lifetime = 5.toDuration(DurationUnit.SECONDS).inWholeMilliseconds,
                            slideMessageGravity = SlideMessage.SlideMessageGravity.BOTTOM,
                        )
                    }
                    3 -> {
                        // If the fragment is detached, activity is null and nothing happens.
                        fragment.activity?.finish()
                    }
                    4 -> {
                        // The error text is only set here; nothing in this class clears it.
                        fragment.binding.secondInputLayout.error = fragment.getString(R.string.text_input_empty_error)
                    }
                    5 -> {
                        fragment.binding.thirdInputLayout.error = fragment.getString(R.string.text_input_empty_error)
                    }
                    6 -> {
                        fragment.binding.issueDateInputLayout.error = fragment.getString(R.string.text_input_empty_error)
                    }
                    8 -> {
                        // There is no toast when the fragment has no context.
                        fragment.context?.let {
                            Toast.makeText(it, R.string.error_load_file, Toast.LENGTH_LONG).show()
                        }
                    }
                    10 -> {
                        fragment.showToast(R.string.empty_offer_error)
                    }
                }
            }
            3 -> {
                param as OfferParams
                param.run {
                    val country = fragment.viewModel.country
                    fragment.binding.secondInput.setText(name)
                    val passportNumberValue = passportNumber.orEmpty()
                    // For KZ the number is filled only if it has exactly 12 characters, so an
                    // 11-character value leaves the field unchanged. RU and BY fill any value.
                    // Other countries never fill it.
                    if (country == Country.KZ && passportNumberValue.length == 12) {
                        fragment.binding.thirdInput.setText(passportNumber)
                    } else if (country == Country.RU || country == Country.BY) {
                        fragment.binding.thirdInput.setText(passportNumber)
                    }
                    // The issue date is set only for RU and BY, the same countries for which
                    // updateLoadingState shows issueDateInputLayout.
                    if (country == Country.RU || country == Country.BY) {
                        fragment.dateSetViewModel.initDateState(passportDate)
                    }
                    // The checkbox is checked again each time new params arrive.
                    fragment.binding.checkBox.isChecked = true
                    val prefix = fragment.getString(R.string.offer_description_prefix)
                    val link = offerLink
                    val postfix = fragment.getString(R.string.offer_word)
                    // For example, prefix "Read" and postfix "offer" give Read <a
                    // href="…">offer</a>. A blank prefix drops both the prefix and its trailing
                    // space.
                    val description = buildString {
                        if (prefix.isNotBlank()) {
                            append(prefix).append(" ")
                        }
                        append("<a href=\"").append(link).append("\">").append(postfix).append("</a>")
                    }
                    fragment.binding.titleText.text =
                        HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_LEGACY)
                    // -2: no auto-linking, only the links already present in the text are handled
                    BetterLinkMovementMethod.linkify(-2, fragment.binding.titleText)
                        .setOnLinkClickListener(LinkCallback(fragment, 0))
                    // A flag value of 1 selects the sign-up notice; every other value selects the
                    // login notice.
                    fragment.binding.footerText.setText(
                        // modifiedByServer ("modifed") is OfferParams' only int flag.
                        if(modifiedByServer == 1)
                            R.string.offer_notice_signup
                        else
                            R.string.offer_notice_login
                    )
                }
            }
            else -> {
                param as DownloadOfferParams
                val downloadUrl: String = param.offerLink
                // requireContext throws if the fragment is detached; the URL reaches
                // PdfViewerActivity under the "args_url" extra.
                val context = fragment.requireContext()
                val intent = Intent(context, PdfViewerActivity::class.java).apply {
                    putExtra("args_url", downloadUrl)
                }
                context.startActivity(intent)
            }
        }
    }

    /**
     * For Loading, Loaded and Error, exactly one of progressBar, errorGroup and contentGroup ends
     * up visible. Any other State leaves every view as it is.
     */
    private fun updateLoadingState(fragment: OfferFragment, state: State) {
        val binding = fragment.binding
        if (state == State.Loading) {
            binding.progressBar.setVisibilityIfChanged(View.VISIBLE)
            binding.errorGroup.setVisibilityIfChanged(View.GONE)
            binding.contentGroup.setVisibilityIfChanged(View.GONE)
            binding.driverLicense.visibility = View.GONE
            binding.issueDateInputLayout.visibility = View.GONE
        } else if (state is State.Loaded) {
            binding.progressBar.setVisibilityIfChanged(View.GONE)
            binding.errorGroup.setVisibilityIfChanged(View.GONE)
            binding.contentGroup.setVisibilityIfChanged(View.VISIBLE)
            val isRussia = fragment.viewModel.country == Country.RU
            val isBelarus = fragment.viewModel.country == Country.BY
            // When loaded, the driver licence view is shown only for RU, while the issue date is
            // shown for RU or BY.
            binding.driverLicense.visibility = if (isRussia) View.VISIBLE else View.GONE
            binding.issueDateInputLayout.visibility = if (isRussia || isBelarus) View.VISIBLE else View.GONE
        } else if (state is State.Error) {
            binding.progressBar.setVisibilityIfChanged(View.GONE)
            binding.contentGroup.setVisibilityIfChanged(View.GONE)
            binding.errorGroup.setVisibilityIfChanged(View.VISIBLE)
            binding.driverLicense.visibility = View.GONE
            binding.issueDateInputLayout.visibility = View.GONE
        }
    }
}
