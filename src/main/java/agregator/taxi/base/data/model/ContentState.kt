/*
 * Loading status of a screen, with helpers that group states. LOADING counts toward both
 * isLoadingOrContent and isLoadingOrEmpty.
 */
package agregator.taxi.base.data.model

enum class ContentState {

    ERROR,

    CONTENT,

    LOADING,

    EMPTY,

    ;

    fun isContent(): Boolean = this == CONTENT

    fun isContentOrEmpty(): Boolean = isContent() || isEmpty()

    fun isEmpty(): Boolean = this == EMPTY

    fun isError(): Boolean = this == ERROR

    fun isLoading(): Boolean = this == LOADING

    fun isLoadingOrContent(): Boolean = isContent() || isLoading()

    fun isLoadingOrEmpty(): Boolean = isEmpty() || isLoading()
}
