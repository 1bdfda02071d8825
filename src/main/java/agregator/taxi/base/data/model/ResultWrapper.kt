/*
 * Wraps a call's outcome as a typed success value or one of three failure kinds. mapError rebuilds
 * a failure under result type Nothing so a caller can return it where another result type is
 * expected.
 */
package agregator.taxi.base.data.model

import agregator.taxi.base.data.service.model.ErrorResponse

/**
 * T is declared out, so ResultWrapper<Nothing> is a subtype of every ResultWrapper<T>.
 */
sealed class ResultWrapper<out T> {

    data class Success<out T>(val value: T) : ResultWrapper<T>()

    data object TokenInvalidError : ResultWrapper<Nothing>()

    /**
     * Both fields default to null when no code or error body is given.
     */
    data class GenericError(val code: Int? = null, val error: ErrorResponse? = null) :
        ResultWrapper<Nothing>()

    data object NetworkError : ResultWrapper<Nothing>()
}

// Passes a failure on under another result type. Only failures may be mapped.
fun ResultWrapper<*>.mapError(): ResultWrapper<Nothing> = when (this) {
    is ResultWrapper.Success -> throw IllegalStateException("Success has no error to map")
    is ResultWrapper.GenericError -> ResultWrapper.GenericError(code, error)
    ResultWrapper.NetworkError -> ResultWrapper.NetworkError
    ResultWrapper.TokenInvalidError -> ResultWrapper.TokenInvalidError
}
