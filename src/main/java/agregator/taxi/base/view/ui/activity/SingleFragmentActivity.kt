/*
 * Shows one fragment chosen at launch. A FragmentLaunch value from the intent extra
 * "key_fragment_launch" is handed to the Koin view model as a parameter. Once the lifecycle
 * reaches STARTED, the view model's saved state picks the start destination of nav_single_fragment
 * before the graph is attached to the nav host.
 */
package agregator.taxi.base.view.ui.activity

import agregator.taxi.base.R
import agregator.taxi.base.common.launchWhen
import agregator.taxi.base.viewmodel.SingleFragmentViewModel
import agregator.taxi.base.viewmodel.SingleFragmentViewModel.FragmentLaunch
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.navigation.findNavController
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SingleFragmentActivity : BaseActivity(R.layout.activity_single_fragment) {

    private val viewModel: SingleFragmentViewModel by viewModel {
        parametersOf(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("key_fragment_launch", FragmentLaunch::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getSerializableExtra("key_fragment_launch") as? FragmentLaunch
            }
        )
    }

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        launchWhen(Lifecycle.State.STARTED) {
        val navController = findNavController(R.id.nav_host_fragment)
        val graph = navController.navInflater.inflate(R.navigation.nav_single_fragment)
        // The !! throws if the saved state holds nothing under "fragment_launch". Any other enum
        // value keeps the graph's own start destination.
        when (viewModel.savedState.get<FragmentLaunch>("fragment_launch")!!) {
            FragmentLaunch.REFERRAL -> graph.setStartDestination(R.id.referralFragment)
            FragmentLaunch.TARIFF_LIMITS -> graph.setStartDestination(R.id.tariffLimitsFragment)
            else -> Unit
        }
        navController.graph = graph
        }
    }

}
