/*
 * Shows the detail screen for a regular charge: it inflates its layout through createBinding,
 * observes the charge from a view model scoped to the host activity, and logs an analytics screen
 * view on each resume.
 */
package agregator.taxi.base.view.ui.fragment

import agregator.taxi.base.databinding.FragmentRegularChargeDetailBinding
import agregator.taxi.base.viewmodel.RegularChargeDetailViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.distinctUntilChanged
import androidx.viewbinding.ViewBinding
import java.time.format.DateTimeFormatter
import org.koin.androidx.viewmodel.ext.android.activityViewModel

internal class RegularChargeDetailFragment : BindingBaseFragment<ViewBinding>() {

    /**
     * activityViewModel shares one instance with the host activity and any other fragments scoped
     * to it.
     */
    private val viewModel: RegularChargeDetailViewModel by activityViewModel()
    /**
     * LazyThreadSafetyMode.NONE skips locking, so first access must come from a single thread.
     */
    val dateFormatter: DateTimeFormatter by lazy(LazyThreadSafetyMode.NONE) { DateTimeFormatter.ofPattern("dd MMMM yyyy") }
    val timeFormatter: DateTimeFormatter by lazy(LazyThreadSafetyMode.NONE) { DateTimeFormatter.ofPattern("HH:mm") }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return FragmentRegularChargeDetailBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // distinctUntilChanged drops repeats of an equal charge, and viewLifecycleOwner stops
        // delivery once the view is destroyed.
        viewModel.charge.distinctUntilChanged().observe(viewLifecycleOwner, FragmentDataObserver(0, this))
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen logs it again.
        viewModel.analytics.trackScreen(requireActivity(), "RegularChargeDetailScreen")
    }

    companion object {
        const val initialIndex = 0
    }
}
