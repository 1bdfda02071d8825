/*
 * Pairs an access and refresh token with the phone's country.
 */
package agregator.taxi.base.data.model

data class TempTokensParam(
    val accessToken: String,
    val refreshToken: String,
    val phoneCountry: Country
){
    /**
     * False if either token is empty or whitespace.
     */
    fun hasNonBlankTokens(): Boolean {
        return accessToken.isNotBlank() &&  refreshToken.isNotBlank()
    }
}
