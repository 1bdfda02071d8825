package agregator.taxi.fintaxidriver

import com.google.gson.Gson
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import retrofit2.Retrofit

internal object NetworkModuleDefinition : Function1<Module, Unit> {
    override fun invoke(m: Module) {
        // Every Retrofit definition below resolves this Gson, so they all share one instance. It is
        // GsonFactory's (the models' date and time types need its adapters), not the plain
        // GsonDefinition.
        m.single<Gson>(definition = GsonFactory)
        // The only unqualified Retrofit: injecting Retrofit without a named key returns this one.
        m.single<Retrofit>(definition = RetrofitDefinition)
        val unauthorizedKztKey = named("RETROFIT_KEY_UNAUTHORIZED_KZT")
        m.single<Retrofit>(unauthorizedKztKey, definition = UnauthorizedKztRetrofitDefinition)
        val authorizedKey = named("RETROFIT_KEY_AUTHORIZED")
        // Bound as Retrofit.Builder, so it must be requested by that type plus this key, not as
        // Retrofit.
        m.single<Retrofit.Builder>(authorizedKey, definition = AuthorizedRetrofitBuilderDefinition)
        val marketKey = named("RETROFIT_KEY_MARKET")
        m.single<Retrofit>(marketKey, definition = MarketRetrofitDefinition)
        val marketKztKey = named("RETROFIT_KEY_MARKET_KZT")
        m.single<Retrofit>(marketKztKey, definition = MarketKztRetrofitDefinition)
    }
}
