package agregator.taxi.base.data.db

/**
 * A singleton with no members; it holds no state.
 */
object UserDatabase
