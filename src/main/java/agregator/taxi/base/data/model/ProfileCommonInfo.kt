/*
 * Groups the stored user entity with optional offer parameters and a bonuses visibility flag.
 */
package agregator.taxi.base.data.model

import agregator.taxi.base.data.db.UserEntity

data class ProfileCommonInfo(
    val data: UserEntity,
    val offerParams: DownloadOfferParams?,
    val bonusesVisible: Boolean
)
