/*
 * Gson-parsed wrapper holding the list read from the "countries" key.
 */
package agregator.taxi.base.data.service.model

import com.google.gson.annotations.SerializedName

data class AuthCountriesResponse(
    @SerializedName("countries")
    val countries: List<AuthCountry>
)
