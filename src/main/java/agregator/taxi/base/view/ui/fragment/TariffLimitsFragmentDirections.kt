package agregator.taxi.base.view.ui.fragment

import agregator.taxi.base.R
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * Cannot be instantiated; the empty companion is its only handle.
 */
class TariffLimitsFragmentDirections private constructor() {
    companion object {
        /**
         * The graphs have no screen for this action, so navigateSafely ignores it.
         */
        fun actionTariffLimitsToTariffLimitsRequest(): NavDirections = ActionOnlyNavDirections(R.id.action_tariff_limits_to_tariff_limits_request)
    }
}
