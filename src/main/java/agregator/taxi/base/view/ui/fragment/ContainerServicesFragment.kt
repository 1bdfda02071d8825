/*
 * Switches the services container screen between content, a progress bar and an error group as the
 * view model's state changes. The base fragment's createBinding builds the view and the error
 * binding, onViewCreated observes state for the view's lifetime, and onDestroyView drops the error
 * binding.
 */
package agregator.taxi.base.view.ui.fragment

import agregator.taxi.base.common.State
import agregator.taxi.base.common.setVisibilityIfChanged
import agregator.taxi.base.databinding.FragmentContainerServicesBinding
import agregator.taxi.base.databinding.LayoutErrorViewBinding
import agregator.taxi.base.viewmodel.ContainerServicesViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class ContainerServicesFragment : BindingBaseFragment<ViewBinding>() {

    /**
     * Non-null only between createBinding and onDestroyView.
     */
    private var errorBinding: LayoutErrorViewBinding? = null

    val viewModel: ContainerServicesViewModel by viewModel()

    /**
     * The error layout is bound to the same inflated root, so its views are found inside this
     * screen's hierarchy.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return FragmentContainerServicesBinding.inflate(inflater, container, false)
            .also { errorBinding = LayoutErrorViewBinding.bind(it.root) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        errorBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The !! throws if createBinding has not run first.
        errorBinding!!.button.setOnClickListener {
        }

        // Each handled state leaves exactly one of the three views visible; any other state
        // changes nothing. The casts are needed because the base class is typed to plain
        // ViewBinding.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            if (state == State.Loading) {
                (binding as FragmentContainerServicesBinding).content.setVisibilityIfChanged(View.GONE)
                (binding as FragmentContainerServicesBinding).progressBar.setVisibilityIfChanged(View.VISIBLE)
                (binding as FragmentContainerServicesBinding).groupError.setVisibilityIfChanged(View.GONE)
            } else if (state is State.Loaded) {
                (binding as FragmentContainerServicesBinding).content.setVisibilityIfChanged(View.VISIBLE)
                (binding as FragmentContainerServicesBinding).progressBar.setVisibilityIfChanged(View.GONE)
                (binding as FragmentContainerServicesBinding).groupError.setVisibilityIfChanged(View.GONE)
            } else if (state is State.Error) {
                (binding as FragmentContainerServicesBinding).content.setVisibilityIfChanged(View.GONE)
                (binding as FragmentContainerServicesBinding).progressBar.setVisibilityIfChanged(View.GONE)
                (binding as FragmentContainerServicesBinding).groupError.setVisibilityIfChanged(View.VISIBLE)
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
