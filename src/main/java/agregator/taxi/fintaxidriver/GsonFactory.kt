package agregator.taxi.fintaxidriver

import agregator.taxi.base.data.service.model.DateJson
import agregator.taxi.base.data.service.model.DateJsonTypeAdapter
import agregator.taxi.base.data.service.model.DateTimeJson
import agregator.taxi.base.data.service.model.DateTimeJsonTypeAdapter
import agregator.taxi.base.data.service.model.TimeJson
import agregator.taxi.base.data.service.model.TimeJsonTypeAdapter

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Registers the three date and time adapters for each sealed type and its subtypes (fields are
 * declared as the subtypes), then builds the Gson.
 */
val GsonFactory: Scope.(ParametersHolder) -> Gson = {
    val builder = GsonBuilder()
    builder.registerTypeHierarchyAdapter(DateTimeJson::class.java, DateTimeJsonTypeAdapter())
    builder.registerTypeHierarchyAdapter(DateJson::class.java, DateJsonTypeAdapter())
    builder.registerTypeHierarchyAdapter(TimeJson::class.java, TimeJsonTypeAdapter())

    builder.create()
}
