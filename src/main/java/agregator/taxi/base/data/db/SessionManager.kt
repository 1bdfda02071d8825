/*
 * Contract for saving, reading and clearing the current session, plus a separate slot for
 * temporary tokens.
 */
package agregator.taxi.base.data.db

import agregator.taxi.base.data.model.TempTokensParam

interface SessionManager {
    suspend fun saveSession(session: SessionEntity)
    /**
     * With no stored session it is SessionEntity.empty().
     */
    suspend fun getSession(): SessionEntity
    fun clearSession(): Unit?
    suspend fun saveTempTokens(tempTokens: TempTokensParam)
    suspend fun getTempTokens(): TempTokensParam?
}
