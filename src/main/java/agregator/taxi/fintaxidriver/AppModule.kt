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

import android.content.SharedPreferences
import android.preference.PreferenceManager

import org.koin.android.ext.koin.a
import org.koin.dsl.module

/**
 * single entries are built once and shared by every lookup; factory entries build a new instance
 * on each lookup.
 */
val AppModule = module {
    single<AppObserver> { AppObserver() }

    // One SharedPreferences for the whole app, the default preferences file for the argument a()
    // supplies.
    single<SharedPreferences> { PreferenceManager.getDefaultSharedPreferences(a()) }

    single<Analytics> { Analytics() }
    single<Crashlytics> { Crashlytics() }

    single<AppDataSource> { AppDataSourceImpl() }
    single<QiwiBannerDataSource> { QiwiBannerPrefs() }

    // Both of these are factories, so callers never share one instance.
    factory<RateAppController> { RateAppController() }
    factory<NotificationStatusObserver> { NotificationStatusObserver() }

    single<AppsFlyerLogger> { AppsFlyerLoggerImpl(a()) }
    single<RemoteConfigInteractor> { RemoteConfigInteractorImpl() }

    single<AppSpecificUtils> { AppSpecificUtils() }
    single<SignInSupportInfoHolder> { SignInSupportInfoHolder() }
    single<ServicesIndicatorModel> { ServicesIndicatorModel() }
    single<CurrencyHandler> { CurrencyHandler() }
    single<NewMessageHolder> { NewMessageHolder() }

    // AbstractUpdateViewModel is abstract, so an empty anonymous subclass is bound, and each
    // lookup gets a new one.
    factory<AbstractUpdateViewModel> { object : AbstractUpdateViewModel() {} }
}
