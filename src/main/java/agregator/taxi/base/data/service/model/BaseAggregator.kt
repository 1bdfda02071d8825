/*
 * One aggregator read from JSON, where the JSON subname fills name and the JSON title fills
 * codeTitle, made Parcelable by @Parcelize.
 */
package agregator.taxi.base.data.service.model

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
data class BaseAggregator(
    @SerializedName("id") val id: String?,
    @SerializedName("subname") val name: String?,
    @SerializedName("title") val codeTitle: String?
) : Parcelable
