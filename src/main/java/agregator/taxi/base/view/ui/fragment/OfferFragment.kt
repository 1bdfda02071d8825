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
import androidx.viewbinding.ViewBinding
import java.util.Calendar
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.tinkoff.decoro.FormattedTextChangeListener
import agregator.taxi.base.viewmodel.OfferDateSetViewModel
import agregator.taxi.base.viewmodel.OfferViewModel

class OfferFragment : BindingBaseFragment<ViewBinding>() {

    companion object {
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
     * The accept-button flag defaults to true. The country is read through IntentCompatHelper on
     * API 33 and above and through getSerializable below that, and it falls back to RU when
     * arguments are missing or hold no Country.
     */
    val viewModel by viewModel<OfferViewModel> { parametersOf(arguments?.getBoolean("args_accept_button", true), arguments?.let { (if (Build.VERSION.SDK_INT >= 33) IntentCompatHelper.getCountryArg(it) else it.getSerializable("args_country") as? Country) as? Country } ?: Country.RU) }
    val dateSetViewModel by viewModel<OfferDateSetViewModel>()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        FragmentOfferBinding.inflate(inflater, container, false)

    override fun onResume() {
        super.onResume()
        // Logged on every resume, not only the first.
        activity?.let { viewModel.analytics.trackScreen(it, "OfferScreen") }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        (binding as FragmentOfferBinding).closeButton.setOnClickListener{
            // Also removes the task from recents.
            requireActivity().finishAndRemoveTask()
        }

        (binding as FragmentOfferBinding).thirdInputLayout.hint = when(viewModel.country) {
            // The when has no else branch, so a new Country needs a hint here.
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
                (_binding as FragmentOfferBinding?)?.secondInputLayout?.error = null
            }
        })
        (binding as FragmentOfferBinding).thirdInput.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(charSequence: CharSequence?, p1: Int, p2: Int, p3: Int) {
                (_binding as FragmentOfferBinding?)?.thirdInputLayout?.error = null
            }
        })
        (binding as FragmentOfferBinding).issueDate
            .applyMask(
                mask = "__.__.____"
            ).listener = object : FormattedTextChangeListener {
                // Every formatted change is copied into dateFieldState and clears the date error.
                override fun a(formattedString: String?) {
                    val dateFieldState = dateSetViewModel.dateFieldState
                    dateFieldState.setText(formattedString ?: "")
                    dateFieldState.errorState.value = null
                }

                override fun b() {}
            }
        (binding as FragmentOfferBinding).firstInputLayout.setEndIconOnClickListener {
            val dateFieldState = dateSetViewModel.dateFieldState
            dateFieldState.errorState.value = null

            // The picker opens on today's date. The month is zero-based, as Calendar gives it, and
            // is passed to onDateSet unchanged.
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
        // While state is true, all inputs are disabled and the progress view is shown in place of
        // the button label.
        viewModel.state.distinctUntilChanged().observe(viewLifecycleOwner) {
            (binding as FragmentOfferBinding).firstInputLayout.isEnabled = !it
            (binding as FragmentOfferBinding).secondInputLayout.isEnabled = !it
            (binding as FragmentOfferBinding).thirdInputLayout.isEnabled = !it
            (binding as FragmentOfferBinding).progress.isVisible = it
            (binding as FragmentOfferBinding).button.text = if (it) "" else getString(R.string.accept)
        }
        // The button and buttonsGroup swap places. The group becomes invisible rather than gone,
        // so it still keeps its layout space.
        viewModel.buttonsState.distinctUntilChanged().observe(viewLifecycleOwner) {
            (binding as FragmentOfferBinding).button.isVisible = it
            (binding as FragmentOfferBinding).buttonsGroup.isInvisible = !it
        }
        // getContentIfNotHandled keeps a message from being shown again when the observer is
        // attached again.
        viewModel.messageEvent.observe(viewLifecycleOwner) { event -> event.getContentIfNotHandled()?.let { toast(it) } }
        viewModel.offer.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                // The dialog can't be dismissed by touching outside it or by going back, only by
                // pressing OK.
                warning(
                    title = getString(R.string.dialog_title_warning),
                    message = it,
                    positiveButton = getString(android.R.string.ok),
                    isOutsideTouchable = false,
                    isCancelable = false
                )
            }
        }
        viewModel.downloadEvent.observe(viewLifecycleOwner) { if (it) dateSetViewModel.dateFieldState.errorState.value = null }
        dateSetViewModel.dateFieldState.text
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                (binding as FragmentOfferBinding).issueDate.let { editText ->
                    if ((editText.text?.toString() ?: "") != it) {
                        // Text is only written back when it differs from the field, because the
                        // mask listener pushes every edit into dateFieldState. Without the check,
                        // each edit would be set again and the cursor would reset.
                        editText.setText(it)
                        // Keeps the cursor at the end after the text is replaced.
                        editText.setSelection(editText.length())
                    }
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
        // A null error clears the message on the layout.
        dateSetViewModel.dateFieldState.error
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                (binding as FragmentOfferBinding).firstInputLayout.error = it
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        (binding as FragmentOfferBinding).button.setOnClickListener { viewModel.onAccept(
            (binding as FragmentOfferBinding).issueDate.text.toString(),
            (binding as FragmentOfferBinding).secondInput.text.toString(),
            (binding as FragmentOfferBinding).thirdInput.text.toString()
        ) }
    }
}
