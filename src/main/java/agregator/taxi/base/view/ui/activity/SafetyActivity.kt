package agregator.taxi.base.view.ui.activity

import agregator.taxi.base.R

/**
 * Adds nothing beyond handing its layout to BaseActivity.
 */
class SafetyActivity : BaseActivity(R.layout.activity_safety) {
    companion object
}
