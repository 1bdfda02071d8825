/*
 * Reads the temporary tokens once from the DAO and emits a single Result. It copies the access
 * token, refresh token and phone country into a TempTokensParam.
 */
package agregator.taxi.base.domain

import agregator.taxi.base.data.db.TempTokensDao
import agregator.taxi.base.data.model.TempTokensParam
import kotlin.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetTempTokensUseCaseImpl(private val dao: TempTokensDao) :
    FlowUseCaseImpl<Unit, TempTokensParam?>(), GetTempTokensUseCase {
    override fun execute(param: Unit): Flow<Result<TempTokensParam?>> = flow {
        emit(
            Result.success(
                dao.getTempTokens()?.run {
                    TempTokensParam(accessToken, refreshToken, phoneCountry)
                }
            )
        )
    }
}
