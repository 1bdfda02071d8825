/*
 * Describes load states: one Loading object, Loaded with an empty flag, and Error with a type and
 * an optional message. Loaded and Error compare by their fields, so two separately created
 * instances with equal fields are equal; for example, Loaded() equals Loaded(false).
 */
package agregator.taxi.base.common

sealed class State {

    object Loading : State()

    class Loaded(val isEmpty: Boolean = false) : State() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Loaded) return false

            if (isEmpty != other.isEmpty) return false

            return true
        }

        override fun hashCode(): Int = isEmpty.hashCode()

        override fun toString(): String {
            return "Loaded(isEmpty=$isEmpty)"
        }
    }

    class Error(val errorType: ErrorType, val message: String?) : State() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Error) return false

            if (errorType != other.errorType) return false
            if (message != other.message) return false

            return true
        }

        override fun hashCode(): Int {
            var result = errorType.hashCode()
            // Uses the usual 31-multiplier combination, where a null message adds 0, so
            // Error(NetworkError, null) hashes to NetworkError's own hash.
            result = 31 * result + (message?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Error(errorType=$errorType, message=$message)"
        }
    }

    /**
     * Each error type is a singleton, so the errorType check in equals compares identity.
     */
    sealed class ErrorType {
        object NetworkError : ErrorType()

        object ServerError : ErrorType()

        object AppError : ErrorType()

        object TokenInvalidError : ErrorType() // ошибка инвалидации токена
    }
}
