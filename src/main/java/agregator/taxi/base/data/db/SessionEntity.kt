/*
 * Defines the Room row for one stored session, built with a nine-field primary constructor. A
 * secondary constructor omits id and fixes it at 0, so the DAO insert assigns a fresh key. The
 * companion supplies a placeholder session and a helper that replaces only the tokens.
 */
package agregator.taxi.base.data.db

import agregator.taxi.base.data.model.Country
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
public data class SessionEntity(
  @PrimaryKey
  public val id: Long = 0,
  public val isLogged: Boolean,
  public val accessToken: String,
  public val refreshToken: String,
  public val server: String,
  public val serverId: Int,
  public val taxisId: Long,
  public val phone: String,
  public val phoneCountry: Country,
) {
  public constructor(
    isLogged: Boolean,
    accessToken: String,
    refreshToken: String,
    server: String,
    serverId: Int,
    taxisId: Long,
    phone: String,
    phoneCountry: Country,
  ) : this(0L, isLogged, accessToken, refreshToken, server, serverId, taxisId, phone, phoneCountry)

  public companion object {
    // This uses the id-less constructor, so the placeholder has id 0 like any unsaved entity.
    public fun empty(): SessionEntity =
        SessionEntity(isLogged = false,accessToken = "",refreshToken = "",server = "",serverId = -1,taxisId = -1,phone = "",phoneCountry = Country.RU)

    // The extension is declared in the companion, so callers need it in scope. It keeps id and all
    // other fields, so upserting a copy of a stored session targets the same row.
    public fun SessionEntity.copyWithTokens(accessToken: String, refreshToken: String):
        SessionEntity = this.copy(accessToken = accessToken,refreshToken = refreshToken)
  }
}
