package agregator.taxi.base.view.ui.adapter

import agregator.taxi.base.databinding.ItemBalancePayInBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * The pay-in row carries no data: its list holds Unit while the row is shown.
 */
class BalancePayInAdapter(
    private val onPayInClick: () -> Unit,
) : ListAdapter<Unit, BalancePayInAdapter.ViewHolder>(
    object : DiffUtil.ItemCallback<Unit>() {
        override fun areItemsTheSame(oldItem: Unit, newItem: Unit): Boolean = true

        override fun areContentsTheSame(oldItem: Unit, newItem: Unit): Boolean = true
    }
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(
        ItemBalancePayInBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        onPayInClick,
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = Unit

    class ViewHolder(
        binding: ItemBalancePayInBinding,
        private val onPayInClick: () -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // A direct listener (ButtonListener kind 4 does the same), so this row does not depend
            // on every adapter that listener reaches.
            binding.root.setOnClickListener { onClick() }
        }

        fun onClick() = onPayInClick()
    }
}
