/*
 * Observes the stored session and maps each DAO emission to one Result.success. A missing row
 * becomes an empty session. For each non-null row, it also derives an analytics user id from the
 * server host.
 */
package agregator.taxi.base.domain

import agregator.taxi.base.common.Analytics
import agregator.taxi.base.data.db.SessionDao
import agregator.taxi.base.data.db.SessionEntity
import android.net.Uri
import kotlin.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetSessionUseCaseImpl(
    private val sessionDao: SessionDao,
    private val analytics: Analytics,
) : FlowUseCaseImpl<Unit, SessionEntity>(), GetSessionUseCase {
    override fun execute(param: Unit): Flow<Result<SessionEntity>> {
        return sessionDao.observeSession().map {
            // A null row leaves analytics untouched, so any user id set earlier stays in place.
            val result = it ?: SessionEntity.empty()
            if (it != null) {
                // The first label of the server host identifies the user for analytics
                val host = Uri.parse(it.server).host
                val userId = host?.split(".")?.firstOrNull().orEmpty()
                // Only labels ending in "s" lose every "app" substring; for example, "appfoos"
                // becomes "foos", while "appfoo" stays unchanged.
                val crm = if (userId.endsWith("s")) userId.replace("app", "") else userId
                // A blank id is sent as null.
                analytics.setUserId(crm.takeIf { str -> str.isNotBlank() })
            }
            Result.success(result)
        }
    }
}
