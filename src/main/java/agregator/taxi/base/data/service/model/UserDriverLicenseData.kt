/*
 * Groups user and driver data with license and phone strings, all nullable.
 */
package agregator.taxi.base.data.service.model

data class UserDriverLicenseData(
    val userDriverData: UserDriverData?,
    val license: String?,
    val phone: String?,
    val foundByPhone: String?
) {
}
