package agregator.taxi.base.data.service.model

/**
 * Protected no-arg constructor; the base Response starts with both its arguments null.
 */
// data starts as an empty UserDriverData (null does not fit the non-null type); Gson replaces it.
class PhoneCheckResponse protected constructor() : Response<UserDriverData>(UserDriverData(null, null, null, null), null)
