/*
 * Callback contract a host must implement to show the check-data screen.
 */
package agregator.taxi.base.view.ui.fragment.form

interface CheckDataListener : SpecifyCommonListener
