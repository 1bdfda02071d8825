/*
 * Shows the suggest-connect screen and forwards its three buttons to
 * SpecifySuggestConnectClickListener, which logs through the Koin-provided view model and reports
 * to a host that implements SuggestConnectListener. The view binding exists only between
 * onCreateView and onDestroyView. The buttons are wired in onViewCreated, which relies on the
 * binding already being set.
 */
package agregator.taxi.base.view.ui.fragment.form

import agregator.taxi.base.R
import agregator.taxi.base.databinding.FragmentSpecifySuggestConnectBinding
import agregator.taxi.base.view.ui.fragment.BaseFragment
import agregator.taxi.base.view.ui.util.FragmentListenerUtils
import agregator.taxi.base.viewmodel.form.SpecifySuggestConnectViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.koin.androidx.viewmodel.ext.android.viewModel

class SpecifySuggestConnectFragment : BaseFragment() {


    companion object {
    }

    private var binding: FragmentSpecifySuggestConnectBinding? = null

    val viewModel by viewModel<SpecifySuggestConnectViewModel>()

    /**
     * Looked up on first use, during a click, not when the fragment is created.
     */
    val listener: SuggestConnectListener by lazy {
        FragmentListenerUtils.requireListener(this, SuggestConnectListener::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_specify_suggest_connect, container, false)

        binding = FragmentSpecifySuggestConnectBinding.bind(root)

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops the view references once the view is gone, while the fragment
        // itself may live on.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val binding = binding!!

        binding.toolbar.setOnArrowClickListener(SpecifySuggestConnectClickListener(this, 0))

        binding.secondaryButton.setOnClickListener(SpecifySuggestConnectClickListener(this, 1))

        binding.primaryButton.setOnClickListener(SpecifySuggestConnectClickListener(this, 2))
    }
}
