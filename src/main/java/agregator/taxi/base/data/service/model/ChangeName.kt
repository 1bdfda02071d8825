/*
 * Gson request body holding only a name under the "name" key.
 */
package agregator.taxi.base.data.service.model

import com.google.gson.annotations.SerializedName

data class ChangeName(
    @SerializedName("name")
    val name: String
)
