/*
 * Keeps the PIN, a PIN-check flag, a fingerprint flag and a random install ID in a Kotpref model
 * whose storage comes from the companion provider. That provider builds EncryptedSharedPreferences
 * with an AES256-GCM master key on the first request, caches it in a static field, and returns
 * that cached instance on each later request.
 */
package agregator.taxi.base.data.prefs

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.chibatching.kotpref.KotprefModel
import com.chibatching.kotpref.PreferencesProvider
import java.util.UUID

class ProtectedPrefs(
        context: Application
) : KotprefModel(context, preferencesProvider) {
    var pinCode by stringPref()

    // pinCode2 and biometricEnabled read the stored PIN and the saved-fingerprint flag.
    val pinCode2: String get() = pinCode

    val biometricEnabled: Boolean get() = fingerprintSaved

    var needCheckPinCode by booleanPref(default = false)

    private var _gUID by stringPref()

    // Creates and stores a random ID the first time it is read
    val uuid: String get() {
        // The stored default is blank, so the first read generates an ID and later reads return
        // the saved one; a blank value is also replaced.
        if (_gUID.isNullOrBlank()) {
            _gUID = UUID.randomUUID().toString()
        }
        return _gUID
    }

    /**
     * Writes to this flag are committed synchronously instead of being applied in the background.
     */
    var fingerprintSaved by booleanPref(default = false, commitByDefault = true)

    companion object {
        @SuppressLint("StaticFieldLeak")
        @JvmField
        var encryptedPrefs: EncryptedSharedPreferences? = null

        // Returns the encrypted prefs, created on first use.
        @JvmField
        val preferencesProvider: PreferencesProvider = object : PreferencesProvider {
            // Preference keys are encrypted with AES256-SIV and values with AES256-GCM.
            override fun get(context: Context, name: String, mode: Int): SharedPreferences =
                encryptedPrefs ?: (EncryptedSharedPreferences.create(
                    context,
                    name,
                    MasterKey.Builder(context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build(),
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                ) as EncryptedSharedPreferences).also { encryptedPrefs = it }
        }
    }
}
