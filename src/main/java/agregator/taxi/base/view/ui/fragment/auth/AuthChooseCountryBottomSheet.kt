/*
 * Shows a bottom sheet where each of three rows reports a fixed Country to a host listener and
 * then closes the sheet. The listener is looked up lazily through FragmentListenerUtils, so the
 * lookup first happens when a row is tapped. The view binding exists only between onCreateView and
 * onDestroyView.
 */
package agregator.taxi.base.view.ui.fragment.auth

import agregator.taxi.base.data.model.Country
import agregator.taxi.base.databinding.BottomSheetAuthChooseCountryBinding
import agregator.taxi.base.view.ui.util.FragmentListenerUtils
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class AuthChooseCountryBottomSheet : BottomSheetDialogFragment() {

    private var binding: BottomSheetAuthChooseCountryBinding? = null

    val listener: Listener by lazy {
        FragmentListenerUtils.requireListener(this, Listener::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This inflates with the activity's inflater and without attaching to the container; the
        // framework adds the returned root itself.
        binding = BottomSheetAuthChooseCountryBinding.inflate(requireActivity().layoutInflater)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops view references after the views are destroyed. Any binding!!
        // access after this point would throw.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding!!) {

        closeIcon.setOnClickListener {
            dismiss()

        }

        // The views map to countries as separatorBottom to RU, separatorMiddle to KZ and
        // separatorTop to BY. This mapping exists only here.
        separatorBottom.setOnClickListener {
            listener.onCountrySelected(Country.RU)
            dismiss()
        }

        separatorMiddle.setOnClickListener {
            listener.onCountrySelected(Country.KZ)
            dismiss()
        }

        separatorTop.setOnClickListener {
            listener.onCountrySelected(Country.BY)
            dismiss()
        }


    }

    companion object

    /**
     * The host found by FragmentListenerUtils implements this. It receives the chosen country
     * before the sheet dismisses.
     */
    interface Listener {
        fun onCountrySelected(country: Country)
    }
}
