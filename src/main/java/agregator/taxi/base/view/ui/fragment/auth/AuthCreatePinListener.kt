/*
 * Callback contract a host implements to learn how PIN creation ended.
 */
package agregator.taxi.base.view.ui.fragment.auth

import agregator.taxi.base.data.model.SessionInput

interface AuthCreatePinListener {

    fun onPinCreated(input: SessionInput, isSocialRegistration: Boolean)

    fun onCancelled2()

}
