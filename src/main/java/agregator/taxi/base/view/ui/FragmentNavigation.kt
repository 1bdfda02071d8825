/*
 * Contract for a host that can open the support sign-in detail fragment.
 */
package agregator.taxi.base.view.ui

import agregator.taxi.base.view.ui.fragment.SupportSignInDetailFragment

interface FragmentNavigation {

    fun openSupportSignInDetail(fragment: SupportSignInDetailFragment)

}
