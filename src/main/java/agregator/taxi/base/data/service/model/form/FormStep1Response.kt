/*
 * Gson model of the first-step reply, holding only the numeric id.
 */
package agregator.taxi.base.data.service.model.form

import com.google.gson.annotations.SerializedName

data class FormStep1Response (

    @SerializedName("id")
    var id: Int
)
