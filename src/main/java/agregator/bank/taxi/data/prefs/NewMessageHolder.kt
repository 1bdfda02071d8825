package agregator.bank.taxi.data.prefs

import com.chibatching.kotpref.KotprefModel

class NewMessageHolder : KotprefModel() {

    /**
     * Reads as -1 until a message id has been stored.
     */
    var _lastMessageId by longPref(-1L)
}
