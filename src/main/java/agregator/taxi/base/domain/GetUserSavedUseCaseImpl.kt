/*
 * Returns the user for the current session, reading the local table first and falling back to the
 * profile request. The fetched profile is stored before it is emitted. Each failed check throws
 * inside the flow and reaches callers as Result.failure through the base class.
 */
package agregator.taxi.base.domain

import agregator.taxi.base.data.db.SessionManager
import agregator.taxi.base.data.db.UserDao
import agregator.taxi.base.data.db.UserEntity
import agregator.taxi.base.data.model.ResultWrapper
import agregator.taxi.base.data.service.model.toUserEntity
import agregator.taxi.base.data.service.repository.UserRepository
import kotlin.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetUserSavedUseCaseImpl(
    private val sessionManager: SessionManager,
    private val repository: UserRepository,
    private val userDao: UserDao,
) :
    FlowUseCaseImpl<Unit, UserEntity>(), GetUserSavedUseCase {

    override fun execute(param: Unit): Flow<Result<UserEntity>> {
        return flow {
            val session = sessionManager.getSession()

            // Not being logged in throws IllegalStateException with an empty message.
            check(session.isLogged) { "" }

            var user = userDao.getUserBySessionId(session.id)

            // A cached user ends the flow without a network call.
            if (user != null) {
                emit(Result.success(user))
                return@flow
            }

            val it = repository.readProfile()
            // Any non-Success result fails; only a GenericError supplies its error message, and
            // other kinds give an empty one.
            check(it is ResultWrapper.Success) {
                "${(it as? ResultWrapper.GenericError)?.error?.errorMessage.orEmpty()}"
            }
            user = it.value.toUserEntity(session.id)
            // The user is stored under the session id, so the next call is served from the local
            // table.
            userDao.upsertUser(user)
            emit(Result.success(user))
        }
    }
}
