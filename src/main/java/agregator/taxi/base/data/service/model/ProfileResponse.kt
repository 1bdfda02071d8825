package agregator.taxi.base.data.service.model

/**
 * The protected no-arg constructor leaves creation to reflective deserialization; both superclass
 * arguments start as null.
 */
// data starts as an empty ProfileData (null does not fit the non-null type); Gson replaces it.
class ProfileResponse protected constructor(): Response<ProfileData>(ProfileData(), null)
