/*
 * Shows the check-data layout and passes the toolbar arrow click to the host's close callback. The
 * host listener is resolved lazily, so the lookup through FragmentListenerUtils runs only when the
 * arrow is first clicked, not when the view is created.
 */
package agregator.taxi.base.view.ui.fragment.form

import agregator.taxi.base.databinding.FragmentSpecifyCheckDataBinding
import agregator.taxi.base.view.ui.fragment.BaseFragment
import agregator.taxi.base.view.ui.util.FragmentListenerUtils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class SpecifyCheckDataFragment : BaseFragment() {

    companion object {
        const val DEFAULT_ARG = 0
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment does not hold the
     * destroyed view tree while it sits on the back stack.
     */
    private var binding : FragmentSpecifyCheckDataBinding? = null

    val listener : CheckDataListener by lazy {
        FragmentListenerUtils.requireListener( this, CheckDataListener::class.java ) as CheckDataListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) : View {
        binding = FragmentSpecifyCheckDataBinding.inflate( inflater, container, false )
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.toolbar.setOnArrowClickListener {
            listener.onClose()
        }
    }
}
