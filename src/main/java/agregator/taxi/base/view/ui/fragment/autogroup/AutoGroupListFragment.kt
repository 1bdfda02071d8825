/*
 * Pages through auto-group progress entries. The view model is built with the
 * AutoGroupProgressBalances parcelable from the arguments. onViewCreated reads the data back from
 * savedState under "state_data" and closes the activity if it is missing. The data feeds an
 * AutoGroupListAdapter on a ViewPager2, and a dots indicator is bound to that pager. An optional
 * selected id in the arguments moves the pager to the matching group.
 */
package agregator.taxi.base.view.ui.fragment.autogroup

import agregator.taxi.base.data.model.AutoGroupProgressBalances
import agregator.taxi.base.databinding.FragmentAutoGroupListBinding
import agregator.taxi.base.view.ui.adapter.AutoGroupListAdapter
import agregator.taxi.base.view.ui.fragment.auth.FragmentClickListener
import agregator.taxi.base.viewmodel.autogroup.AutoGroupListViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class AutoGroupListFragment : Fragment() {

    private var binding: FragmentAutoGroupListBinding? = null

    private val viewModel: AutoGroupListViewModel by viewModel {
        parametersOf(arguments?.let {
            BundleCompat.getParcelable(it, KEY_AUTO_GROUP_LIST, AutoGroupProgressBalances::class.java)
        })
    }

    companion object {
        const val KEY_AUTO_GROUP_LIST = "auto_group_data"
        const val KEY_SELECTED_GROUP_ID = "selected_group_id"

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAutoGroupListBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val ui = binding!!

        ui.toolbar.setOnArrowClickListener(FragmentClickListener(this, 5))

        // With no "state_data", the host activity is finished and the method returns before any
        // adapter is attached.
        val data = viewModel.savedState["state_data"] as AutoGroupProgressBalances?
            ?: run {
                activity?.finish()
                return
            }

        val adapter = AutoGroupListAdapter(this, data)
        with(ui.viewPagerGroups) {
            this.adapter = adapter
        }

        with(ui.dotsIndicator) {
            setViewPager2(ui.viewPagerGroups)
            // The dots are hidden for zero or one group, since there is nothing to page between.
            visibility = if (data.groups.size > 1) View.VISIBLE else View.GONE
        }

        // The containsKey check matters because getLong returns 0 for an absent key, and that 0
        // would otherwise be searched for like a real id.
        val selectedGroupId = arguments?.takeIf { it.containsKey(KEY_SELECTED_GROUP_ID) }
            ?.getLong(KEY_SELECTED_GROUP_ID)

        if (selectedGroupId != null) {
            // Groups are matched on taNextGroupId, not on their current id. If nothing matches,
            // indexOfFirst returns -1 and the pager stays where it is.
            val pos = data.groups.indexOfFirst { group -> group.taNextGroupId == selectedGroupId }
            if (pos >= 0) {
                ui.viewPagerGroups.currentItem = pos
            }
        }

    }


}
