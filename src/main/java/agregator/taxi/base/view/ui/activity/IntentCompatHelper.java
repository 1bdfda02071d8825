/*
 * Static one-call wrappers around platform APIs that take flag objects or an expected class.
 * Callers get typed lookups of extras, arguments and providers without repeating those calls.
 */
package agregator.taxi.base.view.ui.activity;

import agregator.taxi.base.data.model.Country;
import agregator.taxi.base.viewmodel.SingleFragmentViewModel;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Bundle;
import android.os.Messenger;
import android.window.OnBackInvokedDispatcher;

import java.io.Serializable;

public final class IntentCompatHelper {

    /**
     * A flag value of 0 requests no optional package data.
     */
    public static PackageManager.PackageInfoFlags defaultPackageFlags() {
        return PackageManager.PackageInfoFlags.of(0L);
    }

    public static PackageManager.ComponentInfoFlags defaultComponentFlags() {
        return PackageManager.ComponentInfoFlags.of(0L);
    }

    /**
     * Looks up a content provider by its fixed authority. resolveContentProvider returns null when
     * no provider is found.
     */
    public static ProviderInfo resolveCommonDataProvider(PackageManager packageManager, PackageManager.ComponentInfoFlags flags) {
        return packageManager.resolveContentProvider("com.huawei.appmarket.commondata", flags);
    }

    /**
     * Asks for the extra as a FragmentLaunch; the result is null when the intent does not carry
     * it.
     */
    public static Serializable getFragmentLaunchExtra(Intent launchIntent) {
        return launchIntent.getSerializableExtra(
                "key_fragment_launch",
                SingleFragmentViewModel.FragmentLaunch.class);
    }

    public static Serializable getCountryArg(Bundle arguments) {
        return arguments.getSerializable("args_country", Country.class);
    }

    public static Object getClientMessengerExtra(Intent launchIntent) {
        return launchIntent.getParcelableExtra("ClientCallbackMessenger", Messenger.class);
    }

    /**
     * PRIORITY_OVERLAY makes this callback receive back events before callbacks registered at
     * default priority.
     */
    public static void registerBackCallback(OnBackInvokedDispatcher backDispatcher, android.window.OnBackInvokedCallback defaultBackCallback) {
        backDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_OVERLAY,
                defaultBackCallback);
    }

}
