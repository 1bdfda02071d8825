/*
 * Gson model of driver-level feature flags, each read from its own JSON key. Every flag is a
 * nullable Boolean, so a key absent from the response leaves null, which stays distinct from
 * false. equals, hashCode and toString cover all five flags.
 */
package agregator.taxi.base.data.service.model

import com.google.gson.annotations.SerializedName

class DriverConfig {
    /**
     * The JSON key differs from the property name. The property can be renamed, but the annotation
     * must keep the server key.
     */
    @SerializedName("qiwiWalletPromoAllowed")
    private var qiwiBannerAllowed: Boolean ?= null

    @SerializedName("qiwiPayInAllowed")
    private var qiwiPayInAllowed: Boolean ?= null

    @SerializedName("sbpAllowed")
    var sbpAllowed: Boolean ?= null

    @SerializedName("bonusVisibility")
    var bonusesVisible: Boolean ?= null

    /**
     * The JSON key IMPayInAllowed, not the property name, decides where this flag is read from.
     */
    @SerializedName("IMPayInAllowed")
    var payInAllowedNew: Boolean ?= null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DriverConfig) return false

        if (qiwiBannerAllowed != other.qiwiBannerAllowed) return false
        if (qiwiPayInAllowed != other.qiwiPayInAllowed) return false
        if (sbpAllowed != other.sbpAllowed) return false
        if (bonusesVisible != other.bonusesVisible) return false
        if (payInAllowedNew != other.payInAllowedNew) return false

        return true
    }

    override fun hashCode(): Int {
        // Each null flag contributes 0, and each step multiplies by 31, so a config with every
        // flag null hashes to 0.
        var result = qiwiBannerAllowed?.hashCode() ?: 0
        result = 31 * result + (qiwiPayInAllowed?.hashCode() ?: 0)
        result = 31 * result + (sbpAllowed?.hashCode() ?: 0)
        result = 31 * result + (bonusesVisible?.hashCode() ?: 0)
        result = 31 * result + (payInAllowedNew?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DriverConfig(qiwiBannerAllowed=$qiwiBannerAllowed, qiwiPayInAllowed=$qiwiPayInAllowed, sbpAllowed=$sbpAllowed, bonusesVisible=$bonusesVisible, payInAllowedNew=$payInAllowedNew)"
    }


}
