/*
 * Three states of bank access, ranging from a guest without access to a logged-in user.
 */
package agregator.taxi.base.data.model

enum class BankState {

    NOT_ALLOWED_AND_GUEST,

    ALLOWED_BUT_GUEST,

    LOGGED,

    ;

    companion object
}
