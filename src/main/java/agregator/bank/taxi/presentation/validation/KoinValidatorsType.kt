/*
 * Names the seven validator kinds as enum constants.
 */
package agregator.bank.taxi.presentation.validation

enum class KoinValidatorsType {
    NotEmpty, NotEmptyWithCustomError, Fio, Email, Count, AuthPhoneNumber, Date
}
