/*
 * Holds the bindable hint, error text and selected index for a spinner input; a non-null
 * constructor value becomes the first hint.
 */
package agregator.taxi.base.common.spinner

import agregator.taxi.base.BR
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

class SpinnerInputObservable @JvmOverloads constructor(value: String? = null) : BaseObservable() {

    @get:Bindable
    var hint: String = ""

    @get:Bindable
    var errorText: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.error)
        }

    @get:Bindable
    var selectedIndex: Long = -1L

    init {
        value?.let {
            hint = it
            notifyPropertyChanged(BR.hint)
        }
    }

}
