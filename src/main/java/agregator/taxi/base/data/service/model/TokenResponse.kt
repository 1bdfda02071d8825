/*
 * Specializes Response for TokenData, passing null for both base constructor arguments.
 */
package agregator.taxi.base.data.service.model

class TokenResponse protected constructor(): Response<TokenData?>(null, null)
