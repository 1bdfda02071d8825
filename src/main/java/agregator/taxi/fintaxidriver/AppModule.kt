/*
 * Declares the app's Koin dependency graph, mapping interfaces from the shared base code to this
 * app's implementations. A `single` entry is built once per Koin container, on its first lookup,
 * and then reused. A `factory` entry builds a new object on every lookup. Arguments written as
 * get() are resolved by type when the entry is built, from this or any other loaded module, so the
 * order of the declarations does not matter.
 */
package agregator.taxi.fintaxidriver

import agregator.bank.taxi.data.prefs.NewMessageHolder
import agregator.taxi.base.common.Analytics
import agregator.taxi.base.common.AppObserver
import agregator.taxi.base.common.AppSpecificUtils
import agregator.taxi.base.common.Crashlytics
import agregator.taxi.base.common.CurrencyHandler
import agregator.taxi.base.common.SignInSupportInfoHolder
import agregator.taxi.base.common.appsflyer.AppsFlyerLogger
import agregator.taxi.base.common.appsflyer.AppsFlyerLoggerImpl
import agregator.taxi.base.common.config.RemoteConfigInteractor
import agregator.taxi.base.common.push.NotificationStatusObserver
import agregator.taxi.base.common.rate.RateAppController
import agregator.taxi.base.data.model.QiwiBannerDataSource
import agregator.taxi.base.data.model.QiwiBannerPrefs
import agregator.taxi.base.data.model.ServicesIndicatorModel
import agregator.taxi.base.viewmodel.AbstractUpdateViewModel
import agregator.taxi.fintaxidriver.common.config.RemoteConfigInteractorImpl
import agregator.taxi.fintaxidriver.common.prefs.AppDataSource
import agregator.taxi.fintaxidriver.common.prefs.AppDataSourceImpl
import agregator.taxi.base.common.SignInSupportInfoHolderImpl
import agregator.taxi.fintaxidriver.common.FirebaseAnalyticsImpl
import agregator.taxi.fintaxidriver.common.FirebaseCrashlyticsImpl
import agregator.taxi.fintaxidriver.common.RateAppControllerImpl
import agregator.taxi.fintaxidriver.viewmodel.UpdateViewModel

import android.app.Activity
import android.content.SharedPreferences
import android.preference.PreferenceManager

import com.google.firebase.analytics.FirebaseAnalytics

import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

val AppModule = module {
    // AppObserver is built once, and its appScope is handed to every NotificationStatusObserver
    // below, so that scope lasts as long as this single instance.
    single<AppObserver> { AppObserver(androidApplication(), get()) }

    // One SharedPreferences for the whole app, the application's default preferences file.
    single<SharedPreferences> { PreferenceManager.getDefaultSharedPreferences(androidApplication()) }

    // Firebase's own analytics object is fetched with the application context, and the second
    // argument is resolved by type the first time Analytics is requested.
    single<Analytics> { FirebaseAnalyticsImpl(FirebaseAnalytics.getInstance(androidApplication()), get()) }
    single<Crashlytics> { FirebaseCrashlyticsImpl() }

    single<AppDataSource> { AppDataSourceImpl() }
    single<QiwiBannerDataSource> { QiwiBannerPrefs() }

    // Both of these are factories, so callers never share one instance. Callers pass the
    // activity's coroutine scope as a parameter.
    factory<RateAppController> { params -> RateAppControllerImpl(androidApplication(), get(), params.get(), get()) }
    // Unlike RateAppController, this factory takes no parameters. Its scope comes from the
    // AppObserver singleton's appScope, so every instance shares that one scope.
    factory<NotificationStatusObserver> { NotificationStatusObserver(androidApplication(), get(), get<AppObserver>().appScope) }

    single<AppsFlyerLogger> { AppsFlyerLoggerImpl(androidApplication()) }
    single<RemoteConfigInteractor> { RemoteConfigInteractorImpl() }

    // AppSpecificUtilsImpl is an object rather than a constructor call, so this binding returns
    // that same object. The same holds for SignInSupportInfoHolderImpl on the next line.
    single<AppSpecificUtils> { AppSpecificUtilsImpl }
    single<SignInSupportInfoHolder> { SignInSupportInfoHolderImpl }
    single<ServicesIndicatorModel> { ServicesIndicatorModel() }
    // CurrencyHandler's one dependency is resolved by type on first lookup, and if nothing is
    // bound for that type, Koin fails the lookup at that point.
    single<CurrencyHandler> { CurrencyHandler(get()) }
    single<NewMessageHolder> { NewMessageHolder() }

    // AbstractUpdateViewModel is bound to the in-app update view model; the activity comes as the
    // parameter, and each lookup gets a new one.
    factory<AbstractUpdateViewModel> { (activity: Activity) -> UpdateViewModel(activity, get()) }
}
