package agregator.taxi.base.view.ui.fragment

import agregator.taxi.base.databinding.FragmentSupportBinding
import agregator.taxi.base.view.ui.BottomBarBehavior
import agregator.taxi.base.viewmodel.SupportViewModel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import org.koin.androidx.viewmodel.ext.android.viewModel

class SupportFragment : BindingBaseFragment<FragmentSupportBinding>(),
	BottomBarBehavior.Hide {

	companion object {
		const val DEFAULT_MODE = 0
	}

	val viewModel: SupportViewModel by viewModel()

	override fun createBinding(inflater: LayoutInflater,
							   container: ViewGroup?) =
		FragmentSupportBinding.inflate(inflater, container, false)

	override fun onResume() {
		super.onResume()
		// Logging in onResume records every return to this screen, not only the first creation. If
		// the fragment is detached and activity is null, the log is skipped.
		viewModel.analytics.trackScreen(activity ?: return, "SupportScreen")
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// SupportClickListener: 0 is back, i + 1 the FAQ question.
		binding.toolbar.setOnArrowClickListener(SupportClickListener(this, 0))
		// The index follows the listener, not the view name: fifthItem passes 1, secondItem 2,
		// firstItem 3, fourthItem 4, thirdItem 5, sixthItem 6.
		binding.fifthItem.setOnClickListener(SupportClickListener(this, 1))
		binding.secondItem.setOnClickListener(SupportClickListener(this, 2))
		binding.firstItem.setOnClickListener(SupportClickListener(this, 3))
		binding.fourthItem.setOnClickListener(SupportClickListener(this, 4))
		binding.thirdItem.setOnClickListener(SupportClickListener(this, 5))
		binding.sixthItem.setOnClickListener(SupportClickListener(this, 6))

		// Observing with viewLifecycleOwner ties delivery to the view, so a recreated view does
		// not stack a second observer.
		// FragmentDataObserver 2 opens the posted question.
		viewModel.messages.observe(viewLifecycleOwner, FragmentDataObserver(2, this))
	}
}
