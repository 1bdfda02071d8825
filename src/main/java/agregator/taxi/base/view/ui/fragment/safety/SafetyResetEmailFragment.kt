/*
 * Runs the safety screen for resetting by email. onCreateView inflates the data-bound layout,
 * gives it the view model and the view's lifecycle owner, and binds the error layout from the same
 * root. onViewCreated then wires the clicks. A reset handler is attached only after the view model
 * publishes a user.
 */
package agregator.taxi.base.view.ui.fragment.safety

import agregator.taxi.base.common.AppSpecificUtils
import agregator.taxi.base.databinding.FragmentSafetyResetEmailBinding
import agregator.taxi.base.databinding.LayoutErrorViewBinding
import agregator.taxi.base.viewmodel.safety.SafetyResetEmailViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SafetyResetEmailFragment : Fragment() {
    companion object {
        private const val defaultIndex = 0
    }

    private var binding: FragmentSafetyResetEmailBinding? = null
    private var errorBinding: LayoutErrorViewBinding? = null
    val viewModel: SafetyResetEmailViewModel by viewModel()
    val appUtils: AppSpecificUtils by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = FragmentSafetyResetEmailBinding.inflate(inflater, container, false).also {
        binding = it.apply {
            setViewModel(this@SafetyResetEmailFragment.viewModel)
            lifecycleOwner = viewLifecycleOwner
        }
        // bind looks for the error layout's views inside this screen's root, so both bindings work
        // on one view tree.
        errorBinding = LayoutErrorViewBinding.bind(it.root)
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The index tells SafetyResetEmailClickListener which control fired: 0 for the toolbar
        // arrow and 1 for the error button.
        binding!!.toolbar.setOnArrowClickListener(SafetyResetEmailClickListener(this, defaultIndex))
        errorBinding!!.button.setOnClickListener(SafetyResetEmailClickListener(this, 1))
        // The reset listener is replaced on every emission, so it always holds the latest user.
        // Before the first emission this code sets no listener on the button.
        viewModel.user.observe(viewLifecycleOwner) { user ->
            binding!!.buttonReset.setOnClickListener(
                SafetyResetEmailSupportClickListener(this, user)
            )
        }
    }
}
