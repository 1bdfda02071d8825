package agregator.taxi.base.data.model

/**
 * The constants line up one-to-one with Country: RUB, TNG, BYN.
 */
enum class Currency {

    RUB,

    TNG,  // Tenge, KZ

    BYN, // Belarusian ruble, BY

    ;

    companion object
}
