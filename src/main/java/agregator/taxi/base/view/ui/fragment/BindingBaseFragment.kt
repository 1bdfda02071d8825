package agregator.taxi.base.view.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

abstract class BindingBaseFragment<FragmentBinding : ViewBinding> : BaseFragment() {

    private var currentBinding: FragmentBinding? = null

    /**
     * Set only between onCreateView and onDestroyView; reading it outside throws.
     */
    val binding: FragmentBinding get() = currentBinding!!

    /**
     * The current binding as the type the caller names; throws if there is no view.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : ViewBinding> binding(): T = binding as T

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
        currentBinding = newBinding

        return newBinding.root
    }

    override fun onDestroyView() {
        // Cleared before super so the binding does not keep the destroyed view hierarchy alive.
        currentBinding = null

        super.onDestroyView()
    }
}
