package agregator.taxi.base.data.db

import agregator.taxi.base.data.model.TempTokensParam

interface SessionManager {
    suspend fun saveSession(session: SessionEntity)
    /**
     * Null means no session is stored; callers must handle that case.
     */
    suspend fun getSession(): SessionEntity?
    fun clearSession(): Unit?
    suspend fun saveTempTokens(tempTokens: TempTokensParam)
    suspend fun getTempTokens(): TempTokensParam?
}
