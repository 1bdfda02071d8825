package agregator.taxi.fintaxidriver

import agregator.taxi.base.data.service.model.DateJson
import agregator.taxi.base.data.service.model.DateJsonTypeAdapter
import agregator.taxi.base.data.service.model.DateTimeJson
import agregator.taxi.base.data.service.model.DateTimeJsonTypeAdapter
import agregator.taxi.base.data.service.model.TimeJson
import agregator.taxi.base.data.service.model.TimeJsonTypeAdapter

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapterFactory
import com.google.gson.internal.bind.DefaultDateTypeAdapter
import com.google.gson.internal.sql.SqlTypesSupport

import java.util.ArrayList
import java.util.Collections
import java.util.Date
import java.util.HashMap

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Registers the three date and time adapters, then builds the Gson by hand from the builder's
 * fields instead of calling create.
 */
val GsonFactory: Scope.(ParametersHolder) -> Any = {
    val builder = GsonBuilder()
    builder.a(DateTimeJson::class.java, DateTimeJsonTypeAdapter())
    builder.a(DateJson::class.java, DateJsonTypeAdapter())
    builder.a(TimeJson::class.java, TimeJsonTypeAdapter())

    // Assembles the Gson instance from the builder's state, as GsonBuilder's create step does
    val factories: MutableList<TypeAdapterFactory?> = ArrayList(
        builder.e.size + builder.f.size + 3
    )
    factories.addAll(builder.e)
    Collections.reverse(factories)
    val hierarchyFactories: MutableList<TypeAdapterFactory> = ArrayList(builder.f)
    Collections.reverse(hierarchyFactories)
    factories.addAll(hierarchyFactories)

    val sqlTypesSupport = SqlTypesSupport.a
    var dateTypeAdapterFactory: TypeAdapterFactory? = null
    var timestampTypeAdapterFactory: TypeAdapterFactory? = null
    var sqlTimeTypeAdapterFactory: TypeAdapterFactory? = null

    val dateType: DefaultDateTypeAdapter.DateType<Date> = DefaultDateTypeAdapter.DateType.b
    if (builder.g != 2 || builder.h != 2) {
        // The date factory is built only when builder.g or builder.h differs from 2; otherwise no
        // date factory joins the list.
        dateTypeAdapterFactory = dateType.a(builder.g, builder.h)
        // The SQL timestamp and time factories are made only when SqlTypesSupport.a is true;
        // otherwise they stay null.
        if (sqlTypesSupport) {
            timestampTypeAdapterFactory =
                SqlTypesSupport.c.a(builder.g, builder.h)
            sqlTimeTypeAdapterFactory =
                SqlTypesSupport.b.a(builder.g, builder.h)
        }

        // Gson tries factories in list order, so the reversed lists above come before the date
        // factories.
        factories.add(dateTypeAdapterFactory)

        // The same check as above, so the null SQL factories never reach the list.
        if (sqlTypesSupport) {
            factories.add(timestampTypeAdapterFactory)
            factories.add(sqlTimeTypeAdapterFactory)
        }
    }

    Gson(
            builder.a,
            builder.c,
            HashMap(builder.d),
            builder.i,
            builder.j,
            builder.k,
            builder.b,
            ArrayList(builder.e),
            ArrayList(builder.f),
            factories,
            builder.l,
            builder.m,
            ArrayList(builder.n)
        )
}
