package agregator.taxi.base.data.service.model

/**
 * The protected no-arg constructor leaves creation to reflective deserialization; both superclass
 * arguments start as null.
 */
class ProfileResponse protected constructor(): Response<ProfileData>(null, null)
