/*
 * Helpers that convert and combine ResultWrapper values. mapError re-types a failure for another
 * payload type, toErrorType maps a failure to a State.ErrorType, and zip merges three results into
 * one, letting the most severe failure win. Callers must handle Success before calling mapError or
 * toErrorType, since both throw IllegalArgumentException on it.
 */
package agregator.taxi.base.data.model

import agregator.taxi.base.common.State
import timber.log.Timber

/**
 * GenericError is rebuilt with the same code and error, so only its type parameter changes.
 */
fun <T, R> mapError(result: ResultWrapper<T>): ResultWrapper<R> {
    return when (result) {
        is ResultWrapper.Success -> throw IllegalArgumentException("result $result should be success!")

        is ResultWrapper.GenericError -> ResultWrapper.GenericError(result.code, result.error)

        // These cases carry no value, so the same instance is returned for any type parameter.
        ResultWrapper.TokenInvalidError -> ResultWrapper.TokenInvalidError
        ResultWrapper.NetworkError -> ResultWrapper.NetworkError
    }
}

fun <T> ResultWrapper<T>.toErrorType(): State.ErrorType =
    when (this) {
        is ResultWrapper.Success -> throw IllegalArgumentException("Success-case should be handled separately!")
        is ResultWrapper.TokenInvalidError -> State.ErrorType.TokenInvalidError
        is ResultWrapper.NetworkError -> State.ErrorType.NetworkError

        is ResultWrapper.GenericError -> when {
            // A non-null code, for example 404, gives ServerError; a null code gives AppError.
            code != null -> State.ErrorType.ServerError
            else -> State.ErrorType.AppError
        }
    }

fun <T1, T2, T3> zip(
    result1: ResultWrapper<T1>,
    result2: ResultWrapper<T2>,
    result3: ResultWrapper<T3>,
): ResultWrapper<Triple<T1, T2, T3>> =
    when {
        result1 is ResultWrapper.Success && result2 is ResultWrapper.Success && result3 is ResultWrapper.Success ->
            ResultWrapper.Success(Triple(result1.value, result2.value, result3.value))

        // ResultWrapper.TokenInvalidError case has a highest priority
        result1 is ResultWrapper.TokenInvalidError || result2 is ResultWrapper.TokenInvalidError
                || result3 is ResultWrapper.TokenInvalidError
        -> ResultWrapper.TokenInvalidError

        // This is checked only after token errors, so (TokenInvalidError, NetworkError, Success)
        // still gives TokenInvalidError.
        result1 is ResultWrapper.NetworkError || result2 is ResultWrapper.NetworkError
                || result3 is ResultWrapper.NetworkError
        -> ResultWrapper.NetworkError

        // The first GenericError in argument order is returned unchanged, keeping its code and
        // error.
        result1 is ResultWrapper.GenericError -> result1
        result2 is ResultWrapper.GenericError -> result2
        result3 is ResultWrapper.GenericError -> result3

        else -> {
            Timber.d(IllegalArgumentException("Incorrect results: $result1, $result2!"))

            // The fallback is logged at debug level and returns GenericError with its default
            // arguments.
            ResultWrapper.GenericError()
        }
    }
