/*
 * Runs the specify-form flow and serves as the callback listener for each of its fragments. It
 * turns their button events into navigation actions. The shared view model keeps the city, phone
 * and market response across screens. The nav controller is only assigned once the STARTED block
 * in onCreate has run, so every callback that navigates depends on that having happened first.
 */
package agregator.taxi.base.view.ui.activity

import agregator.taxi.base.R
import agregator.taxi.base.common.KeyboardUtils
import agregator.taxi.base.common.launchWhen
import agregator.taxi.base.common.navigateSafely
import agregator.taxi.base.data.model.SpecifySuccessInput
import agregator.taxi.base.data.service.model.MarketFormResponse
import agregator.taxi.base.data.service.model.MarketTaxi
import agregator.taxi.base.data.service.model.MarketTaxiExtended
import agregator.taxi.base.databinding.ActivitySpecifyFormBinding
import agregator.taxi.base.view.ui.fragment.form.CheckDataListener
import agregator.taxi.base.view.ui.fragment.form.ChooseTaxiListener
import agregator.taxi.base.view.ui.fragment.form.FormRequestListener
import agregator.taxi.base.view.ui.fragment.form.ParkSureListener
import agregator.taxi.base.view.ui.fragment.form.SelectCityListener
import agregator.taxi.base.view.ui.fragment.form.SpecifyFormChooseTaxiFragmentDirections
import agregator.taxi.base.view.ui.fragment.form.SpecifyParkSureFragmentDirections
import agregator.taxi.base.view.ui.fragment.form.SpecifySuggestConnectFragmentDirections
import agregator.taxi.base.view.ui.fragment.form.SuggestConnectListener
import agregator.taxi.base.viewmodel.form.SpecifyFormViewModel
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import androidx.navigation.findNavController
import org.koin.androidx.viewmodel.ext.android.viewModel

class SpecifyFormActivity : BaseActivity(), ParkSureListener, SuggestConnectListener,
    CheckDataListener, FormRequestListener, ChooseTaxiListener, SelectCityListener {
    private val viewModel: SpecifyFormViewModel by viewModel()
    /**
     * Set inside the launchWhen block; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivitySpecifyFormBinding.inflate(layoutInflater)
        setContentView(binding.root)
        launchWhen(Lifecycle.State.STARTED) {
            // This local shadows the field, and the field is filled from it at the end of the
            // block.
            val navController = findNavController(binding.fragmentContainer.id)
            val graph = navController.navInflater.inflate(R.navigation.nav_specify_form)
            val startDestination = R.id.specifyFormIdentifyFragment
            // Forces the identify screen as the entry point whatever start destination the graph
            // file declares.
            graph.setStartDestination(startDestination)
            navController.graph = graph
            this@SpecifyFormActivity.navController = navController
        }
    }

    // The braces keep the next line's override modifier out of the companion.
    companion object {}

    override fun isChooseTaxiActivity(): Boolean {
        return true
    }

    override fun getButtonTitle(): String {
        // Falls back to an empty title when no city has been selected through onCitySelected yet.
        return viewModel.city ?: ""
    }

    override fun isForceUpdateActivity(): Boolean {
        return true
    }

    override fun getHeaderTitle(): String {
        return viewModel.savedPhone
    }

    override fun onConfirmClicked() {
        // Records the confirmation in the view model before moving on to the form screen.
        viewModel.onConfirmClicked()
        navController.navigateSafely(SpecifySuggestConnectFragmentDirections.actionOpenForm())
    }

    // The deny button of the suggest screen had no handler; it asks whether the driver is sure.
    override fun onDenyClicked() {
        navController.navigateSafely(SpecifySuggestConnectFragmentDirections.actionParkSure())
    }

    override fun onCancel() {
        // Cancelling on the park-sure screen goes back to the suggest screen.
        navController.navigateSafely(SpecifyParkSureFragmentDirections.backToSuggest())
    }

    override fun onSure() {
        navController.navigateSafely(SpecifyParkSureFragmentDirections.actionSuggestConnect())
    }

    /**
     * Needs a market response saved earlier by onFormResponse; otherwise the !! throws before
     * navigation.
     */
    override fun onTaxiChosen(marketTaxi: MarketTaxiExtended) {
        val navDirections =
            SpecifyFormChooseTaxiFragmentDirections.actionToSpecifySuccess(
                SpecifySuccessInput(
                    taxi = marketTaxi,
                    response = viewModel.savedMarketResponse!!
                )
            )
        navController.navigateSafely(navDirections)
    }

    override fun onCitySelected(city: String) {
        viewModel.saveCity(city)
    }

    /**
     * The keyboard is hidden in every case, and the taxis list is ignored. A null response leaves
     * any previously saved response in place.
     */
    override fun onFormResponse(response: MarketFormResponse?, taxis: List<*>) {
        KeyboardUtils.hideKeyboard(this)
        if (response != null) {
            viewModel.saveMarketResponse(response)
        }
    }

    override fun onClose() {
        // navigateUp returns false at the graph's root, and then the activity itself is closed.
        if (!navController.navigateUp()) {
            finish()
        }
    }
}
