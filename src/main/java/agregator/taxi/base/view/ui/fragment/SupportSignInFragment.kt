/*
 * Shows one of two pairs of support items chosen by the group argument, gives each item a fixed
 * index from 0 to 3 for its click listener, and opens the detail screen for each index that
 * supportItemClick emits.
 */
package agregator.taxi.base.view.ui.fragment

import agregator.taxi.base.databinding.FragmentSupportSignInBinding
import agregator.taxi.base.view.ui.FragmentNavigation
import agregator.taxi.base.viewmodel.SupportSignInViewModel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import org.koin.androidx.viewmodel.ext.android.viewModel

class SupportSignInFragment : BindingBaseFragment<FragmentSupportSignInBinding>() {

    val viewModel by viewModel<SupportSignInViewModel>()

    companion object {}

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSupportSignInBinding =
        FragmentSupportSignInBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // requireArguments throws when the fragment has no arguments; a missing key reads as 0,
        // which hides all four items.
        val group = requireArguments().getInt("args_key_group")

        // Each item shows only for its own group, so group 2 shows both group2 items and hides
        // both group1 items.
        binding.group1Item1.visibility = if (group == 1) View.VISIBLE else View.GONE
        binding.group1Item2.visibility = if (group == 1) View.VISIBLE else View.GONE
        binding.group2Item1.visibility = if (group == 2) View.VISIBLE else View.GONE
        binding.group2Item2.visibility = if (group == 2) View.VISIBLE else View.GONE

        // Indices run 0 to 3 across both groups, so the index alone tells the items apart.
        binding.group1Item1.setOnClickListener(SupportSignInClickListener(this, 0))

        binding.group1Item2.setOnClickListener(SupportSignInClickListener(this, 1))

        binding.group2Item1.setOnClickListener(SupportSignInClickListener(this, 2))

        binding.group2Item2.setOnClickListener(SupportSignInClickListener(this, 3))

        // Bound to viewLifecycleOwner, so emissions stop reaching navigate once the view is
        // destroyed.
        viewModel.supportItemClick.observe(viewLifecycleOwner) {
            // The index reaches SupportSignInDetailFragment.newInstance unchanged; if the activity
            // does not implement FragmentNavigation, nothing opens.
            navigate(it)
        }
    }

    // Opens the detail screen for the clicked item in the host's navigation.
    private fun navigate(item: Int) {
        (activity as? FragmentNavigation)?.openSupportSignInDetail(SupportSignInDetailFragment.newInstance(item))
    }
}
