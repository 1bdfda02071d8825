/*
 * Listener contract for the license step, adding nothing beyond SpecifyCommonListener.
 */
package agregator.taxi.base.view.ui.fragment.form

interface SpecifyLicenseListener : SpecifyCommonListener {
}
