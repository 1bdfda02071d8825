/*
 * Application start-up: sets up Kotpref, starts Koin with the app modules, then plants the crash
 * reporting Timber tree and registers the process lifecycle observer, both resolved from Koin.
 */
package agregator.taxi.fintaxidriver

import agregator.taxi.base.common.AppObserver
import agregator.taxi.base.common.CrashReportingTree
import agregator.taxi.base.data.db.databaseModule
import agregator.taxi.base.di.commonViewModelsModule
import agregator.taxi.base.domain.domainModule
import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import com.chibatching.kotpref.Kotpref
import org.koin.android.ext.android.get
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.dsl.module
import timber.log.Timber

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        // The Kotpref models bound in AppModule read their context from Kotpref.
        Kotpref.init(this)
        startKoin {
            androidContext(this@App)
            modules(
                AppModule,
                module {
                    // Both calls are applied to the one module declaration built here.
                    RepositoryModule(this)
                    NetworkModuleDefinition(this)
                },
                databaseModule,
                domainModule,
                commonViewModelsModule
            )
        }
        // Must come after startKoin, because get() resolves CrashReportingTree's dependency from
        // the started container.
        Timber.plant(CrashReportingTree(get()))
        // AppObserver follows the whole process going to and from the background.
        ProcessLifecycleOwner.get().lifecycle.addObserver(get<AppObserver>())
    }
}
