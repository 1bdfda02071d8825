/*
 * Shows the park confirmation screen and sends its three controls to one click listener class,
 * which gets the fragment and an index. The host is looked up as a ParkSureListener on first
 * access, and Koin supplies the view model. The binding exists only between onCreateView and
 * onDestroyView.
 */
package agregator.taxi.base.view.ui.fragment.form

import agregator.taxi.base.R
import agregator.taxi.base.databinding.FragmentSpecifyParkSureBinding
import agregator.taxi.base.view.ui.fragment.BaseFragment
import agregator.taxi.base.view.ui.util.FragmentListenerUtils
import agregator.taxi.base.viewmodel.form.SpecifyParkSureViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class SpecifyParkSureFragment : BaseFragment() {

    /**
     * Resolved only on first access, and the result is then kept for the fragment's whole
     * lifetime, even when its view is recreated.
     */
    val listener : ParkSureListener by lazy {
        FragmentListenerUtils.requireListener(this, ParkSureListener::class.java)
    }

    val viewModel : SpecifyParkSureViewModel by viewModel()

    private var binding : FragmentSpecifyParkSureBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_specify_park_sure, container, false)
        binding = FragmentSpecifyParkSureBinding.bind(view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the destroyed view be collected while the fragment object
        // stays alive, for example on the back stack.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding!!) {
        super.onViewCreated(view, savedInstanceState)
        // One listener class serves all three controls, told apart by the index
        toolbar.setOnArrowClickListener(SpecifyParkSureClickListener(this@SpecifyParkSureFragment, 0))
        // Watch the order: the second button gets index 1 and the first button gets index 2.
        secondButton.setOnClickListener(SpecifyParkSureClickListener(this@SpecifyParkSureFragment, 1))
        firstButton.setOnClickListener(SpecifyParkSureClickListener(this@SpecifyParkSureFragment, 2))
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
