package agregator.taxi.base.view.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

abstract class BindingBaseFragment<FragmentBinding : ViewBinding> : BaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    var binding: FragmentBinding? = null

    abstract fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val newBinding = createBinding(inflater, container)
        binding = newBinding

        return newBinding.root
    }

    override fun onDestroyView() {
        // Cleared before super so the binding does not keep the destroyed view hierarchy alive.
        binding = null

        super.onDestroyView()
    }
}
