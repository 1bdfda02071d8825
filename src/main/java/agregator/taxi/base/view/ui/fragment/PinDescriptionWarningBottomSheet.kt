/*
 * Shows a warning bottom sheet whose button stays disabled and shows a countdown while the view
 * model reports an active warning, then turns on with the ready text. Koin builds the view model
 * with the need-timer flag read from the fragment arguments, and both the icon and the button
 * close the sheet.
 */
package agregator.taxi.base.view.ui.fragment

import agregator.taxi.base.R
import agregator.taxi.base.databinding.BottomSheetPinDescriptionWarningBinding
import agregator.taxi.base.viewmodel.PinDescriptionWarningViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class PinDescriptionWarningBottomSheet:
    BottomSheetDialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists.
     */
    private var binding: BottomSheetPinDescriptionWarningBinding? = null

    private val viewModel:PinDescriptionWarningViewModel by viewModel{
        // Passes null when the fragment has no arguments.
        parametersOf(arguments?.getBoolean(KEY_NEED_TIMER))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val newBinding = BottomSheetPinDescriptionWarningBinding.inflate(requireActivity().layoutInflater)
        binding = newBinding
        return newBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding!!) {
            icon.setOnClickListener {
                dismiss()
            }
            button.setOnClickListener{
                dismiss()
            }
        }
        with(binding!!){
            // Observing on viewLifecycleOwner stops updates when the view is destroyed, before
            // binding is cleared.
            viewModel.warning.observe(viewLifecycleOwner){
                button.isEnabled = !it.isActive
                if (it.isActive){
                    button.text = it.secondsLeft.toString()
                } else {
                    button.text = getString(R.string.ready)
                }
            }
        }
    }

    companion object{
        private const val KEY_NEED_TIMER = "key_need_timer"
    }

}
