/*
 * Static wrappers that pass their arguments straight to newer Android platform calls and return
 * the result unchanged; none of them checks the running SDK level first.
 */
package agregator.taxi.base.common;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.os.ext.SdkExtensions;
import android.security.keystore.KeyGenParameterSpec;

import java.util.List;

public final class SdkCompat {

    // ── HistoricalProcessExitReason list query ──────────────────────────────

    public static List<ApplicationExitInfo> getHistoricalProcessExitReasons(ActivityManager am) {
        // Null package, pid 0 and a maximum of 0 ask for the calling package's exit records for
        // every process, with no limit on the count.
        return am.getHistoricalProcessExitReasons(null, 0, 0);
    }

    // ── KeyGenParameterSpec.Builder.setUserAuthenticationParameters ──────────

    public static void setUserAuthenticationParameters(KeyGenParameterSpec.Builder builder, int timeout, int type) {
        // The timeout and the authentication-type bitmask reach the builder unchanged.
        builder.setUserAuthenticationParameters(timeout, type);
    }

    // ── SdkExtensions AD_SERVICES extension version ──────────────────────────

    public static int getAdServicesExtensionVersion() {
        return SdkExtensions.getExtensionVersion(1000000);
    }

    // ── SdkExtensions R extension version ────────────────────────────────────

    public static int getRExtensionVersion() {
        return SdkExtensions.getExtensionVersion(30);
    }
}
