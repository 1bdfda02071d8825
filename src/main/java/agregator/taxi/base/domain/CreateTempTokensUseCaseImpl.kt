/*
 * Saves temporary tokens as a TempTokensEntity through TempTokensDao, but only when
 * hasNonBlankTokens holds, and reports success either way.
 */
package agregator.taxi.base.domain

import agregator.taxi.base.data.db.TempTokensDao
import agregator.taxi.base.data.db.TempTokensEntity
import agregator.taxi.base.data.model.TempTokensParam
import kotlinx.coroutines.flow.flow

class CreateTempTokensUseCaseImpl(
    private val dao: TempTokensDao
): FlowUseCaseImpl<TempTokensParam, Unit>(), CreateTempTokensUseCase {
    override fun execute(params: TempTokensParam) = flow {
        if (params.hasNonBlankTokens()) {
            // The id is always 1, so every call writes to the same row key instead of adding rows.
            dao.upsertTempTokens(
                TempTokensEntity(
                    id = 1,
                    accessToken = params.accessToken,
                    refreshToken = params.refreshToken,
                    phoneCountry = params.phoneCountry
                )
            )
        }
        // Emitted even when the tokens were blank and nothing was written.
        emit(Result.success(Unit))
    }
}
