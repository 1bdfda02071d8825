/*
 * Shows a referral invite row built from ReferralSettings: the award text, either an invite button
 * or a disabled button, and a loading state on the invite button. settings is a plain field read
 * at bind time. The loading state comes from a LiveData that each view holder observes for the
 * lifetime of the given lifecycle owner. The row count comes from the list submitted to the base
 * class.
 */
package agregator.taxi.base.view.ui.adapter

import agregator.taxi.base.R
import agregator.taxi.base.data.service.model.referral.ReferralSettings
import agregator.taxi.base.databinding.ItemReferralLinkBinding

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

class ReferralsLinkAdapter(
    private val viewLifecycleOwner: LifecycleOwner,
    private val progressLiveData: LiveData<Boolean>,
    private val onBtnClick: () -> Unit
) : ListAdapter<Unit, ReferralsLinkAdapter.ViewHolder>(object : DiffUtil.ItemCallback<Unit>() {
    override fun areItemsTheSame(oldItem: Unit, newItem: Unit) = true
    override fun areContentsTheSame(oldItem: Unit, newItem: Unit) = true

}) {
    // Until this is set, binding returns early and the row keeps its inflated layout.
    var settings: ReferralSettings? = null

    class ViewHolder(
        val binding: ItemReferralLinkBinding,
        val onBtnClick: () -> Unit,
        viewLifecycleOwner: LifecycleOwner,
        progressLiveData: LiveData<Boolean>
    ) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val defaultValue = 0
        }

        init {

            // Each created holder adds its own observer; LiveData removes it when the owner is
            // destroyed and delivers the latest value when the owner starts.
            progressLiveData.observe(viewLifecycleOwner) {
                binding.viewBtnInvite.setLoading(it)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_referral_link, parent, false)
        return ViewHolder(ItemReferralLinkBinding.bind(view), onBtnClick, viewLifecycleOwner, progressLiveData)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val rSettings = settings ?: return
        val awardText = rSettings.awardText ?: ""
        // Example: enabled with award "" is blocked, so the award line is hidden while the invite
        // button stays visible.
        val isBlocked = !rSettings.isEnabled || awardText.isBlank()
        with(holder.binding) {
            textCurrentAward.isVisible = !isBlocked
            if (!isBlocked) {
                textCurrentAward.text = awardText
            }
            // The subtitle text depends only on isEnabled, not on the award.
            val btnText = if (rSettings.isEnabled) {
                root.context.getString(R.string.referral_invite_btn_action)
            } else {
                root.context.getString(R.string.referral_not_implemented_btn_invite)
            }
            subtitle.text = btnText
            // Set on every bind; the click calls the onBtnClick passed to the adapter.
            viewBtnInvite.setOnClickListener { holder.onBtnClick() }
            viewBtnInvite.isVisible = rSettings.isEnabled
            viewBtnDisabled.isVisible = !rSettings.isEnabled
        }
    }

}
