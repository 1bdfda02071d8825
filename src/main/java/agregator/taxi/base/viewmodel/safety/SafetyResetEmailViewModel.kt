/*
 * Loads the saved user when created and maps each Result from the use case's flow onto a
 * three-state content flag, publishing the user on success.
 */
package agregator.taxi.base.viewmodel.safety

import agregator.taxi.base.data.db.UserEntity
import agregator.taxi.base.data.model.ContentState
import agregator.taxi.base.domain.GetUserSavedUseCase

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class SafetyResetEmailViewModel(
    val getUserSavedUseCase: GetUserSavedUseCase
) : ViewModel() {

    val contentState = MutableLiveData(ContentState.LOADING)
    val user = MutableLiveData<UserEntity>()

    init {
        load()
    }

    /**
     * Can be called again to retry, and each call starts a new collection in viewModelScope.
     */
    fun load() {
        getUserSavedUseCase(Unit)
            .onStart {
                // Resets the state to loading before the first emission, so a retry after an error
                // shows loading again.
                contentState.value = ContentState.LOADING
            }
            .onEach {
                if (it.isSuccess) {
                    // The user is set before CONTENT, so an observer reacting to CONTENT already
                    // finds it.
                    user.value = it.getOrThrow()
                    contentState.value = ContentState.CONTENT
                }
                if (it.isFailure) {
                    contentState.value = ContentState.ERROR
                }
            }.launchIn(viewModelScope)
    }
}
