/*
 * Stores the current session and temporary tokens through Room DAOs, and keeps the pin code in
 * protected prefs. Session reads go through sessionRunner.joinPreviousOrRun, and the init block
 * starts one such read on appScope at construction. Session writes are serialized by sessionMutex.
 * clearSession resets the pin prefs at once but deletes session and user rows in a launched
 * coroutine.
 */
package agregator.taxi.base.data.db

import agregator.taxi.base.common.ControlledRunner
import agregator.taxi.base.data.model.TempTokensParam
import agregator.taxi.base.data.prefs.ProtectedPrefs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import timber.log.Timber

class SessionManagerImpl(
    private val appScope: CoroutineScope,
    private val sessionDao: SessionDao,
    private val userDao: UserDao,
    private val protectedPrefs: ProtectedPrefs,
    private val tempTokensDao: TempTokensDao,
) : SessionManager {

    private val sessionRunner = ControlledRunner<SessionEntity>()
    private val sessionMutex = Mutex()

    init {
        // Load the stored session once at startup
        appScope.launch { sessionRunner.joinPreviousOrRun { getSessionInternal() } }
    }

    override suspend fun getTempTokens(): TempTokensParam? {
        // Converts the stored row into a TempTokensParam, or returns null when no row exists.
        return tempTokensDao.getTempTokens()?.let { TempTokensParam(it.accessToken, it.refreshToken, it.phoneCountry) }
    }

    override suspend fun getSession(): SessionEntity {
        return sessionRunner.joinPreviousOrRun { getSessionInternal() }
    }

    override fun clearSession() {
        protectedPrefs.pinCode = ""
        protectedPrefs.needCheckPinCode = false
        // The deletions are not awaited, so callers return before the rows are gone and a quick
        // getSession may still see the old session.
        appScope.launch {
            sessionDao.deleteAll()
            userDao.clearUsers()
        }
    }

    override suspend fun saveSession(session: SessionEntity) {
        sessionMutex.withLock {
            Timber.d("Save session $session")
            sessionDao.upsert(session)
        }
    }

    override suspend fun saveTempTokens(param: TempTokensParam) {
        // Params that fail hasNonBlankTokens are dropped without error, which leaves any earlier
        // row in place.
        if (!param.hasNonBlankTokens()) return
        // The fixed id 1 makes each save replace the single row that getTempTokens reads.
        tempTokensDao.upsertTempTokens(TempTokensEntity(1, param.accessToken, param.refreshToken, param.phoneCountry))
    }

    private suspend fun getSessionInternal(): SessionEntity {
        val entity = try {
            withContext(Dispatchers.IO) {
                // Takes only the first emission of the observed query and turns a missing row into
                // SessionEntity.empty().
                sessionDao.observeSession().map { it ?: SessionEntity.empty() }.first()
            }
        } catch (t: Exception) {
            Timber.d(t)
            SessionEntity.empty()
        }
        Timber.d("getSessionInternal isEmpty ${entity == SessionEntity.empty()}, $entity")

        return entity ?: SessionEntity.empty()
    }
}
