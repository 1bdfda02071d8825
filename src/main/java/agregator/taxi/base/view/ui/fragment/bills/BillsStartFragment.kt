/*
 * Acts as the entry screen of the bills section: the first button navigates to the bills history
 * screen, the second to the bills request screen, and the toolbar arrow pops back.
 */
package agregator.taxi.base.view.ui.fragment.bills

import agregator.taxi.base.R
import agregator.taxi.base.databinding.FragmentBillsBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

class BillsStartFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, which is why onViewCreated can assert
     * it.
     */
    private var binding: FragmentBillsBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentBillsBinding
            .inflate(inflater, container, false)
            .also { binding = it }
            .root

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding!!

        binding.toolbar.setOnArrowClickListener { findNavController().popBackStack() }
        // Navigates by action id, which must be reachable from the current navigation destination.
        binding.secondButton.setOnClickListener { findNavController().navigate(R.id.openBillsRequestFragment) }
        binding.firstButton.setOnClickListener { findNavController().navigate(R.id.openBillsHistoryFragment) }
    }
}
