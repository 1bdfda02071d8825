package agregator.taxi.base.data.model

import androidx.lifecycle.MutableLiveData
import com.chibatching.kotpref.KotprefModel

class ServicesIndicatorModel : KotprefModel() {
    /**
     * Prerequisites:
     * 1) [_isContactVisited] && [_isCarWashVisited] are false by default
     * 2) [_isSomethingNew] is true by default
     */
    private var _isContactVisited by booleanPref()
    private var _isCarWashVisited by booleanPref()

    private var _isSomethingNew by booleanPref(default = true)

    /**
     * Seeded once from the stored prefs; later pref writes do not update these.
     */
    val isContactVisited = MutableLiveData(_isContactVisited)
    val isCarWashVisited = MutableLiveData(_isCarWashVisited)

    val _isSomethingNewReaction = MutableLiveData(_isSomethingNew)

    /**
     * Must follow the LiveData declarations: initialisers run in textual order, so moving it
     * earlier leaves the reaction field unset.
     */
    init {
        // Raise the "something new" flag while any of the services is still unvisited
        if ((!_isContactVisited || !_isCarWashVisited) && !_isSomethingNew) {
            _isSomethingNew = true

            _isSomethingNewReaction.value = true
        }
    }
}
