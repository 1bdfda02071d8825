/*
 * Shows the result screen of the form, tied to SpecifySuccessViewModel through data binding, with
 * an error panel inside the same layout. onCreateView inflates the main binding and binds the
 * error layout to the same root view. onViewCreated then wires the toolbar arrow and the error
 * panel's button to one click listener class by index. It also pushes each error message from the
 * view model into the panel. Both bindings live only as long as the view does.
 */
package agregator.taxi.base.view.ui.fragment.form

import agregator.taxi.base.databinding.FragmentSpecifySuccessBinding
import agregator.taxi.base.databinding.LayoutErrorViewBinding
import agregator.taxi.base.view.ui.fragment.BaseFragment
import agregator.taxi.base.view.ui.util.FragmentListenerUtils
import agregator.taxi.base.viewmodel.form.SpecifySuccessViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class SpecifySuccessFragment : BaseFragment() {

    val listener : SpecifyCommonListener by lazy {
        FragmentListenerUtils.requireListener(this, SpecifyCommonListener::class.java)
    }

    val viewModel : SpecifySuccessViewModel by viewModel()

    private var binding : FragmentSpecifySuccessBinding? = null
    private var errorBinding : LayoutErrorViewBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSpecifySuccessBinding.inflate(inflater, container, false).apply {
            viewModel = this@SpecifySuccessFragment.viewModel
            // Lets the data-bound layout observe LiveData only while the view exists, so updates
            // stop after onDestroyView.
            lifecycleOwner = viewLifecycleOwner
        }
        errorBinding = LayoutErrorViewBinding.bind(binding!!.root)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        errorBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding!!) {
        super.onViewCreated(view, savedInstanceState)
        // One listener class serves both controls, told apart by the index
        toolbar.setOnArrowClickListener(SpecifySuccessClickListener(this@SpecifySuccessFragment, 0))
        errorBinding!!.button.setOnClickListener(SpecifySuccessClickListener(this@SpecifySuccessFragment, 1))
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so
        // the callback never runs after errorBinding has been set to null.
        this@SpecifySuccessFragment.viewModel.errorMessage.observe(viewLifecycleOwner) { error ->
            errorBinding!!.message.text = error
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
