/*
 * Describes one bank tariff entry read by Gson: a title, a description, and an optional link with
 * its display text, all null by default.
 */
package agregator.taxi.base.data.service.model

import com.google.gson.annotations.SerializedName

data class BankTariffItem (
	@SerializedName("title") var title : String? = null,
	@SerializedName("description") var description : String? = null,
	@SerializedName("link") var link : String? = null,
	@SerializedName("link_text") var linkText : String? = null
)
