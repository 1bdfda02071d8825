/*
 * Shows one auto group's progress: the icon is loaded with Glide, then come the title, a
 * "current/target" line and two buttons that open the conditions sheet for the current or the next
 * group. Koin builds the view model lazily and passes it the GroupInfo parcelable read from the
 * arguments under KEY_GROUP_INFO, or null if there are no arguments. The screen itself reads its
 * GroupInfo from viewModel.savedState under "state_group". Both buttons get a
 * GroupConditionsClickListener, which reaches back into this fragment's viewModel and
 * parentFragmentManager.
 */
package agregator.taxi.base.view.ui.fragment.autogroup

import agregator.taxi.base.common.AppSpecificUtils
import agregator.taxi.base.common.formatDecimal
import agregator.taxi.base.common.getIconRes
import agregator.taxi.base.data.model.GroupInfo
import agregator.taxi.base.databinding.FragmentAutoGroupDetailBinding
import agregator.taxi.base.viewmodel.autogroup.AutoGroupDetailViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class AutoGroupDetailFragment : Fragment() {

    /**
     * Holds a value only between onCreateView and onDestroyView, so the fragment does not keep a
     * destroyed view hierarchy alive.
     */
    private var binding: FragmentAutoGroupDetailBinding? = null

    /**
     * Public because GroupConditionsClickListener reads viewModel.analytics.
     */
    val viewModel: AutoGroupDetailViewModel by viewModel {
        parametersOf(arguments?.let { BundleCompat.getParcelable(it, KEY_GROUP_INFO, GroupInfo::class.java) })
    }

    companion object {
        const val KEY_GROUP_INFO = "group_info"

    }

    private val appSpecificUtils: AppSpecificUtils by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAutoGroupDetailBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val ui = binding!!
        // The !! throws if "state_group" is absent, so this screen expects the view model to have
        // stored a GroupInfo there.
        val info = viewModel.savedState.get<GroupInfo>("state_group")!!

        val context = requireContext()
        Glide.with(context)
            .load(
                AppCompatResources.getDrawable(
                    context,
                    getIconRes(appSpecificUtils, info.balanceAggregatorId, info.balanceTitle)
                )
            )
            .fitCenter()
            .into(ui.groupImage)

        ui.descriptionText.text = info.title

        // A null value counts as zero.
        val currentValue = info.currentValue ?: 0.0
        // The target shown is never below the current value
        val conditionTotalValue = (info.conditionValue ?: 0.0).coerceAtLeast(currentValue)

        // For example, a currentValue of 7.0 with a conditionValue of 5.0 raises the target to
        // 7.0, so both sides show the same number.
        ui.titleText.text = "${currentValue.formatDecimal(1)}/${conditionTotalValue.formatDecimal(1)}"

        // A taNextGroupId of 0 means there is no next group, so the button that opens the next
        // group's conditions stays disabled.
        val nextGroupSelected = info.taNextGroupId != 0L
        ui.deleteButton.isEnabled = nextGroupSelected

        // Type 0 opens the current group's conditions, and any other type, here 1, opens the next
        // group's.
        ui.editButton.setOnClickListener(GroupConditionsClickListener(this, info, 0))
        ui.deleteButton.setOnClickListener(GroupConditionsClickListener(this, info, 1))


    }


}
