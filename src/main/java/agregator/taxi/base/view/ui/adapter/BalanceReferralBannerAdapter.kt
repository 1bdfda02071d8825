/*
 * Shows one referral banner row or none, depending on bannerVisible, and calls onInviteClick when
 * the row or its invite button is tapped.
 */
package agregator.taxi.base.view.ui.adapter

import agregator.taxi.base.databinding.ItemBalanceReferralBannerBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * One banner row while bannerVisible is true; whoever changes the flag notifies the adapter.
 */
class BalanceReferralBannerAdapter(
    private val onInviteClick: () -> Unit,
) : RecyclerView.Adapter<BalanceReferralBannerAdapter.ViewHolder>() {

    var bannerVisible: Boolean = false

    /**
     * The count is 1 or 0, so when the banner is shown it is always at position 0.
     */
    override fun getItemCount(): Int = if (bannerVisible) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(
        ItemBalanceReferralBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Both listeners are set on each bind, and both lead to the same callback.
        holder.binding.root.setOnClickListener { onInviteClick() }
        holder.binding.inviteButton.setOnClickListener { onInviteClick() }
    }

    class ViewHolder(val binding: ItemBalanceReferralBannerBinding) : RecyclerView.ViewHolder(binding.root)
}
