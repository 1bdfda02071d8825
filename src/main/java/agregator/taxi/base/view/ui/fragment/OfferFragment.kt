/*
 * Runs the offer screen, where the user fills in a second field, a third field and an issue date
 * with a mask and a picker, then presses accept. The country, read from the arguments, picks the
 * third field's hint and, for KZ, a 12-digit numeric limit. Issue-date edits flow into
 * OfferDateSetViewModel's field state; its text and error flows are then written back to the
 * views. The main view model's LiveData outputs go to OfferObserver instances, and clicks go to
 * OfferClickListener instances, each given this fragment and a number.
 */
package agregator.taxi.base.view.ui.fragment

import agregator.taxi.base.R
import agregator.taxi.base.common.applyMask
import agregator.taxi.base.data.model.Country
import agregator.taxi.base.databinding.FragmentOfferBinding
import agregator.taxi.base.view.ui.activity.IntentCompatHelper
import agregator.taxi.base.view.ui.util.SimpleTextWatcher
import android.app.DatePickerDialog
import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import agregator.taxi.base.databinding.LayoutErrorViewBinding
import ru.tinkoff.decoro.watchers.FormatWatcher
import java.util.Calendar
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.tinkoff.decoro.FormattedTextChangeListener
import agregator.taxi.base.viewmodel.OfferDateSetViewModel
import agregator.taxi.base.viewmodel.OfferViewModel

class OfferFragment : BindingBaseFragment<FragmentOfferBinding>() {

    companion object {
        /**
         * Always sets the accept-button flag to true and stores the country as a Serializable
         * under the keys the viewModel delegate reads.
         */
        fun newInstance(country: Country): OfferFragment {
            val fragment = OfferFragment()
            val args = Bundle()
            args.putBoolean("args_accept_button", true)
            args.putSerializable("args_country", country)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * If the flag is missing from a non-null bundle, it falls back to true; if arguments is null,
     * it passes null. The country uses the typed lookup on API 33 and above and the older cast
     * below it. A null bundle or a failed cast yields Country.RU.
     */
    val viewModel by viewModel<OfferViewModel> { parametersOf(arguments?.getBoolean("args_accept_button", true), arguments?.let { (if (Build.VERSION.SDK_INT >= 33) IntentCompatHelper.getCountryArg(it) else it.getSerializable("args_country") as? Country) as? Country } ?: Country.RU) }
    val dateSetViewModel by viewModel<OfferDateSetViewModel>()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentOfferBinding =
        FragmentOfferBinding.inflate(inflater, container, false)

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, and only while the fragment is attached to an activity.
        activity?.let { viewModel.analytics.trackScreen(it, "OfferScreen") }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        (binding as FragmentOfferBinding).closeButton.setOnClickListener{
            // Finishes the host activity and also removes its task from the recent-tasks list.
            requireActivity().finishAndRemoveTask()
        }

        (binding as FragmentOfferBinding).thirdInputLayout.hint = when(viewModel.country) {
            // Because this is a when expression with no else branch, it needs one branch for each
            // Country value. RU and BY share the passport hint.
            Country.RU -> getString(R.string.input_passport)
            Country.KZ -> getString(R.string.input_iin)
            Country.BY -> getString(R.string.input_passport)
        }

        // Special settings for KZ
        if (viewModel.country == Country.KZ) {
            (binding as FragmentOfferBinding).thirdInputLayout.isCounterEnabled = true
            (binding as FragmentOfferBinding).thirdInputLayout.counterMaxLength = 12
            (binding as FragmentOfferBinding).thirdInput.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(12))
            (binding as FragmentOfferBinding).thirdInput.inputType = InputType.TYPE_CLASS_NUMBER
        }

        (binding as FragmentOfferBinding).secondInput.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(charSequence: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Clears any error on this field as soon as the user edits it.
                binding.secondInputLayout.error = null
            }
        })
        (binding as FragmentOfferBinding).thirdInput.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(charSequence: CharSequence?, p1: Int, p2: Int, p3: Int) {
                binding.thirdInputLayout.error = null
            }
        })
        // setText on the field state also clears its error.
        (binding as FragmentOfferBinding).issueDate
            .applyMask(
                fieldMask = "__.__.____"
            ).setCallback(object : FormattedTextChangeListener {
                override fun onTextFormatted(formatter: FormatWatcher?, formattedString: String?) {
                    val dateFieldState = dateSetViewModel.dateFieldState
                    // A null formatted string is stored as "", so the state text is never null.
                    dateFieldState.setText(formattedString ?: "")
                }

                override fun beforeFormatting(oldValue: String?, newValue: String?): Boolean = false
            })
        (binding as FragmentOfferBinding).issueDateInputLayout.setEndIconOnClickListener {

            // The picker opens on today's date. Calendar months are zero-based, so March arrives
            // as 2 and is passed to onDateSet unchanged.
            DatePickerDialog(
                requireActivity(),
                { _, year, month, dayOfMonth ->
                    dateSetViewModel.onDateSet(year, month, dayOfMonth)
                },
                Calendar.getInstance()[Calendar.YEAR],
                Calendar.getInstance()[Calendar.MONTH],
                Calendar.getInstance()[Calendar.DAY_OF_MONTH]
            ).show()
        }
        // The view model posts State, (visible, enabled) pairs, (code, message) events, OfferParams
        // and DownloadOfferParams; OfferObserver reads each by its type number.
        viewModel.state.observe(viewLifecycleOwner, OfferObserver(this, 0))
        // All observers are bound to the view lifecycle, so they detach when the view is
        // destroyed, even if the fragment lives on.
        viewModel.buttonsState.observe(viewLifecycleOwner, OfferObserver(this, 1))
        viewModel.messageEvent.observe(viewLifecycleOwner, OfferObserver(this, 2))
        viewModel.offer.observe(viewLifecycleOwner, OfferObserver(this, 3))
        viewModel.downloadEvent.observe(viewLifecycleOwner, OfferObserver(this, 4))
        // Collection pauses whenever the view lifecycle drops below STARTED and resumes when it
        // returns.
        dateSetViewModel.dateFieldState.text
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                (binding as FragmentOfferBinding).issueDate.let { editText ->
                    if ((editText.text?.toString() ?: "") != it) {
                        // The inequality check stops a loop: setText re-runs the mask, whose
                        // callback writes the same text back into the state and re-emits it.
                        editText.setText(it)
                        // setText moves the cursor to the start, so it is put back at the end of
                        // the text.
                        editText.setSelection(editText.length())
                    }
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
        // A null error removes the message shown under the date field.
        dateSetViewModel.dateFieldState.error
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                (binding as FragmentOfferBinding).issueDateInputLayout.error = it
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        (binding as FragmentOfferBinding).accept.setOnClickListener(OfferClickListener(this, 1))
        // bind looks up the error layout's child views by id inside the fragment's root view.
        LayoutErrorViewBinding.bind(binding.root).button.setOnClickListener(OfferClickListener(this, 0))
    }
}
