/*
 * Runs the phone-number step of authentication: it inflates a data-bound layout tied to
 * AuthPhoneCheckViewModel, wires the phone input, the country picker and the continue button, and
 * reacts to the view model's LiveData. A country picked in the bottom sheet comes back through
 * onCountrySelected and is written to the view model's selectedCountry, whose observer then
 * changes the phone mask. When the view model emits user data, the fragment passes it to the host
 * listener with the current phone and the selected country. The binding exists only between
 * onCreateView and onDestroyView.
 */
package agregator.taxi.base.view.ui.fragment.auth

import agregator.bank.taxi.presentation.common.SpannableTextUtils
import agregator.bank.taxi.presentation.common.showSlideMessage
import agregator.taxi.base.R
import agregator.taxi.base.common.AppSpecificUtils
import agregator.taxi.base.common.DialogUtils
import agregator.taxi.base.common.KeyboardUtils
import agregator.taxi.base.data.model.Country
import agregator.taxi.base.databinding.FragmentAuthCheckPhoneFragmentBinding
import agregator.taxi.base.view.ui.adapter.ClickDispatcher
import agregator.taxi.base.view.ui.fragment.BaseFragment
import agregator.taxi.base.view.ui.util.FragmentListenerUtils
import agregator.taxi.base.view.ui.view.PhoneMaskTextInputLayout
import agregator.taxi.base.view.ui.view.SlideMessage
import agregator.taxi.base.viewmodel.auth.AuthPhoneCheckViewModel

import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import kotlin.time.Duration.Companion.seconds

class AuthPhoneCheckFragment: BaseFragment(), AuthChooseCountryBottomSheet.Listener  {

    companion object {
    }

    /**
     * Holds the binding only while the view exists. The observers assert it is non-null, relying
     * on viewLifecycleOwner to stop them before onDestroyView clears it.
     */
    private var binding: FragmentAuthCheckPhoneFragmentBinding? = null

    val viewModel: AuthPhoneCheckViewModel by viewModel()

    /**
     * Resolved lazily, at its first use inside the userData observer, by looking up
     * AuthPhoneCheckListener for this fragment.
     */
    private val listener: AuthPhoneCheckListener by lazy {
        FragmentListenerUtils.requireListener(this, AuthPhoneCheckListener::class.java)
    }

    private val appSpecificUtils: AppSpecificUtils by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        this.binding = FragmentAuthCheckPhoneFragmentBinding.inflate(inflater, container, false)
        binding?.run {

            // The layout's binding expressions read from the view model, and lifecycleOwner lets
            // the bound LiveData refresh the views.
            setViewModel(this@AuthPhoneCheckFragment.viewModel)

            lifecycleOwner = viewLifecycleOwner
        }

        return binding!!.root
    }

    override fun onDestroyView() {

        super.onDestroyView()

        binding = null
    }

    /**
     * A country is applied only if it matches an entry whose country equals the argument in the
     * view model's loaded list. That matching list entry is stored. If the list is null, empty or
     * has no match, the selection stays as it was.
     */
    override fun onCountrySelected(country: Country) {

        viewModel.run {

            val countries = countries.value ?: emptyList()

            if (countries.isNotEmpty()) {

                val selectedCountry = countries.firstOrNull { it.country == country }

                if (selectedCountry != null) {

                    this.selectedCountry.value = selectedCountry
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // onCreateView has already assigned the binding, so the assertion holds here.
        val binding = binding!!

        binding.continueButton.setOnClickListener(ClickDispatcher(18, this, binding))

        binding.titleText.movementMethod = LinkMovementMethod()

        val actualText = getString(R.string.check_phone_number_title_actual)

        val linkText = getString(R.string.check_phone_number_title_link)

        val linkColor = requireContext().getColor(R.color.colorAccent)

        // Makes the link text clickable in the accent colour. The LinkMovementMethod set above is
        // what lets the span receive taps.
        binding.titleText.text = SpannableString(actualText)
            .apply {

                SpannableTextUtils.setClickableLinkText(this, linkText, linkColor) {

                    appSpecificUtils.openLink(requireContext(), "https://account.service.example/static/rules.pdf")

                }
            }

        binding.phoneLayout.run {

            // editPhone is seeded from the view model so that a recreated view shows the phone it
            // already holds.
            listener = phoneMaskTextInputLayoutListener

            editPhone = viewModel.phone.value
        }

        viewModel.run {

            // getContentIfNotHandled forwards each userData event only once, so observing again
            // after the view is rebuilt does not notify the host twice.
            userData.observe(viewLifecycleOwner) { event ->

                event.getContentIfNotHandled()?.let { userData -> listener.onPhoneChecked(currentPhone(), userData, selectedCountry.value) }
            }

            error.observe(viewLifecycleOwner) { error -> this@AuthPhoneCheckFragment.binding!!.phoneLayout.setError(error) }

            // The observer assumes selectedCountry never emits null.
            selectedCountry.observe(viewLifecycleOwner) { country -> this@AuthPhoneCheckFragment.binding!!.phoneLayout.also { it.setPhoneMask(country!!) } }

            // A blank message falls back to the generic error text, shown at the top for five
            // seconds.
            message.observe(viewLifecycleOwner) { message ->

                showSlideMessage(
                    anchor = this@AuthPhoneCheckFragment.binding!!.rootLayout,
                    text = message.ifBlank { getString(R.string.common_error) },
                    lifetime = 5.seconds.inWholeMilliseconds,
                    slideMessageGravity = SlideMessage.SlideMessageGravity.TOP
                )
            }
        }
    }

    /**
     * Built once on first access without synchronization and reused across view recreations.
     */
    private val phoneMaskTextInputLayoutListener by lazy(LazyThreadSafetyMode.NONE) {
        object : PhoneMaskTextInputLayout.Listener {
            override fun onPhoneTextChanged() = viewModel.run {

                // Editing the phone clears the error value, so the error observer removes the
                // error from the layout.
                error.value = null
            }

            override fun onDone(editText: EditText) {

                val activity = requireActivity()

                // Focus is dropped before the keyboard is hidden with the field's window token.
                editText.clearFocus()

                KeyboardUtils.hideKeyboard(activity, editText.windowToken)
            }

            override fun onStartIconClick() {

                // The tag names the sheet in childFragmentManager. The sheet reports its choice
                // through onCountrySelected, because this fragment implements its Listener.
                DialogUtils.showBottomSheetIfAbsent(
                    AuthChooseCountryBottomSheet(),
                    childFragmentManager,
                    "AuthChooseCountryBottomSheet"
                )
            }
        }
    }
}
