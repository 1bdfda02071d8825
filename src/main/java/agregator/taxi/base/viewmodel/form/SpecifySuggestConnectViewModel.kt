/*
 * Holds only the injected Analytics instance and has no logic of its own.
 */
package agregator.taxi.base.viewmodel.form

import agregator.taxi.base.common.Analytics
import androidx.lifecycle.ViewModel

class SpecifySuggestConnectViewModel(val analytics: Analytics) : ViewModel() {

}
