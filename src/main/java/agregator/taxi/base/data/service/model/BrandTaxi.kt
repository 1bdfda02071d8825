/*
 * Holds only a nullable taxisId, which Gson reads from taxis_id.
 */
package agregator.taxi.base.data.service.model

import com.google.gson.annotations.SerializedName

data class BrandTaxi (
	@SerializedName("taxis_id") var taxisId : Long? = null
)
