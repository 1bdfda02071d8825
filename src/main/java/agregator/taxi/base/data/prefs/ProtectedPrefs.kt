package agregator.taxi.base.data.prefs

import android.annotation.SuppressLint
import android.app.Application
import androidx.datastore.preferences.protobuf.a_2
import androidx.security.crypto.EncryptedSharedPreferences
import com.chibatching.kotpref.KotprefModel
import java.util.UUID

/**
 * Properties persist through the provider from the companion object, which exists before this
 * constructor runs.
 */
class ProtectedPrefs(
        context: Application
) : KotprefModel(context, preferencesProvider) {
    var pinCode by stringPref()

    private var _gUID by stringPref()

    // Creates and stores a random ID the first time it is read
    val uuid: String get() {
        // A blank stored value counts as missing too, so it is replaced by a new ID; afterwards
        // every read returns the stored one.
        if (_gUID.isNullOrBlank()) {
            _gUID = UUID.randomUUID().toString()
        }
        return _gUID
    }

    /**
     * Writes with commit, so the value is stored before the setter returns.
     */
    var fingerprintSaved by booleanPref(default = false, commitByDefault = true)

    companion object {
        // Lint is silenced for keeping this object in a static field.
        @SuppressLint("StaticFieldLeak")
        @JvmField
        var encryptedPrefs: EncryptedSharedPreferences? = null

        @JvmField
        val preferencesProvider = a_2()
    }
}
