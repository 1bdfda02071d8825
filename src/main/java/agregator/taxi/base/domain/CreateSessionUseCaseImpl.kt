/*
 * Builds and saves a logged-in session from a SessionInput. It reads the temporary tokens through
 * GetTempTokensUseCase and uses either them or the input's own tokens. It then adjusts the server
 * URL by country, upserts one SessionEntity through SessionDao and reports success.
 */
package agregator.taxi.base.domain

import agregator.taxi.base.common.toAppUrl
import agregator.taxi.base.data.db.SessionDao
import agregator.taxi.base.data.db.SessionEntity
import agregator.taxi.base.data.model.SessionInput
import agregator.taxi.base.data.model.TempTokensParam
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow

class CreateSessionUseCaseImpl(
    private val sessionDao: SessionDao,
    private val getTempTokensUseCase: GetTempTokensUseCase,
): FlowUseCaseImpl<SessionInput, Unit>(), CreateSessionUseCase {
    /**
     * Only the first emission is read, and a failed Result leads to the fallback built from the
     * input, as do tokens rejected by hasNonBlankTokens.
     */
    override fun execute(params: SessionInput) = flow {
        // Stored temporary tokens win; otherwise fall back to the tokens of the input
        val temp = getTempTokensUseCase.invoke(Unit)
            .firstOrNull()
            ?.getOrNull()
            ?.takeIf { it.hasNonBlankTokens() }
            ?: TempTokensParam(
                accessToken = params.token,
                refreshToken = params.refreshToken,
                phoneCountry = params.country
            )

        val isKz = params.country.isKZ()
        // For isKZ countries the URL goes through toAppUrl, and a null result becomes an empty
        // string; other countries keep serverUrl unchanged.
        val fixedServerUrl = if (isKz) params.serverUrl.toAppUrl().orEmpty() else params.serverUrl
        sessionDao.upsert(
            SessionEntity(
                isLogged = true,
                accessToken = temp.accessToken,
                refreshToken = temp.refreshToken,
                server = fixedServerUrl,
                serverId = params.serverId,
                taxisId = params.taxisId,
                phone = params.phone,
                phoneCountry = params.country
            )
        )
        emit(Result.success(Unit))
    }
}
