/*
 * Carries analytics, the sign-in support info holder and app-specific utilities for a support
 * detail screen; it adds no behaviour.
 */
package agregator.taxi.base.viewmodel

import agregator.taxi.base.common.Analytics
import agregator.taxi.base.common.AppSpecificUtils
import agregator.taxi.base.common.SignInSupportInfoHolder

import androidx.lifecycle.ViewModel

class SupportSignInDetailViewModel(
    val analytics: Analytics,
    val signInSupportInfoHolder: SignInSupportInfoHolder,
    private val appSpecificUtils: AppSpecificUtils,
): ViewModel() {

}
