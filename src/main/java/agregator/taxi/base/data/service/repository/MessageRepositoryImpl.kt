/*
 * Loads pages of messages for the saved user's taxisId, ten per request, through a lazily built
 * authorized MessageApi. Both branches share one ControlledRunner, so a paging call can attach to
 * a load started by either branch.
 */
package agregator.taxi.base.data.service.repository

import agregator.taxi.base.common.ControlledRunner
import agregator.taxi.base.data.model.ResultWrapper
import agregator.taxi.base.data.service.MessageApi
import agregator.taxi.base.data.service.model.MessagesPagingList
import agregator.taxi.base.domain.GetUserSavedUseCase
import kotlinx.coroutines.flow.firstOrNull

class MessageRepositoryImpl(
    private val getUserSavedUseCase: GetUserSavedUseCase
) : BaseRepository(), MessageRepository {

    private val messageApi: MessageApi by lazy(LazyThreadSafetyMode.NONE) {
        authorizedRetrofitBuilder.build().create(MessageApi::class.java)
    }
    private val runner = ControlledRunner<ResultWrapper<MessagesPagingList>>()

    override suspend fun getMessages(
        lastId: Long
    ): ResultWrapper<MessagesPagingList> {

        // При lastId > 1 присоединяемся к идущему запросу, иначе отменяем его и запускаем новый
        if (lastId > 1)
            return runner.joinPreviousOrRun {
                // Takes the first emission of the saved-user flow. An empty flow, a failed result
                // or a null taxisId ends the block with GenericError and makes no network call.
                val userId = getUserSavedUseCase.invoke(Unit).firstOrNull()?.getOrNull()?.taxisId
                    ?: return@joinPreviousOrRun ResultWrapper.GenericError()
                requestWithTokenRefresh {
                    messageApi.getMessages(userId, 10, lastId).data
                }
            }

        // Reached when lastId is 1 or less, for example 0 on a fresh load.
        return runner.cancelPreviousThenRun {
            val userId = getUserSavedUseCase.invoke(Unit).firstOrNull()?.getOrNull()?.taxisId
                ?: return@cancelPreviousThenRun ResultWrapper.GenericError()

            requestWithTokenRefresh {
                messageApi.getMessages(userId, 10, lastId).data
            }
        }
    }
}
