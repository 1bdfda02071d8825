/*
 * Koin singletons for the data layer: a persistent and an in-memory Room database, the DAOs taken
 * from them, the session manager and the protected prefs.
 */
package agregator.taxi.base.data.db

import agregator.taxi.base.common.AppObserver
import agregator.taxi.base.data.prefs.ProtectedPrefs
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val databaseModule = module {
    single<AppDatabase> {
        UserDatabase.getInstance(androidContext())
    }

    // The factory builds a fresh database on every call, so only this single binding keeps one
    // shared in-memory instance.
    single<InMemoryDatabase> {
        InMemoryDatabaseFactory.getInstance(androidContext())
    }

    single<SessionDao> {
        get<AppDatabase>().getSessionDao()
    }

    single<UserDao> {
        get<AppDatabase>().getUserDao()
    }

    single<TempTokensDao> {
        get<InMemoryDatabase>().tempTokensDao()
    }

    single<SessionManager> {
        SessionManagerImpl(
            get<AppObserver>().appScope,
            get(),
            get(),
            get(),
            get()
        )
    }

    single<ProtectedPrefs> { ProtectedPrefs(androidApplication()) }
}
