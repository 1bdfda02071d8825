/*
 * Builds one detail page per group for a pager and passes the group at that position to its
 * fragment under the "group_info" argument key. The page count is fixed by the groups held at
 * construction.
 */
package agregator.taxi.base.view.ui.adapter

import agregator.taxi.base.data.model.AutoGroupProgressBalances
import agregator.taxi.base.view.ui.fragment.autogroup.AutoGroupDetailFragment
import agregator.taxi.base.view.ui.fragment.autogroup.AutoGroupListFragment
import androidx.core.os.bundleOf
import androidx.viewpager2.adapter.FragmentStateAdapter

class AutoGroupListAdapter(fragment: AutoGroupListFragment, private val data: AutoGroupProgressBalances) :
    FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = data.groups.size

    override fun createFragment(position: Int): AutoGroupDetailFragment = AutoGroupDetailFragment().apply {
        arguments = bundleOf("group_info" to data.groups[position])
    }
}
