package agregator.bank.taxi.data.prefs

import com.chibatching.kotpref.KotprefModel

class NewMessageHolder : KotprefModel() {

    /**
     * Reads as -1 until a message id has been stored.
     */
    var _lastMessageId by longPref(-1L)

    // The name the data layer uses; reads and writes the same stored value.
    var lastMessageId: Long
        get() = _lastMessageId
        set(value) {
            _lastMessageId = value
        }
}
