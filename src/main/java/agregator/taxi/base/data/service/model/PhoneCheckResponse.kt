package agregator.taxi.base.data.service.model

/**
 * Protected no-arg constructor; the base Response starts with both its arguments null.
 */
class PhoneCheckResponse protected constructor() : Response<UserDriverData>(null, null)
