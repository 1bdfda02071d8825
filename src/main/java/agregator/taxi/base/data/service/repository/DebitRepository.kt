/*
 * Declares an empty repository contract, which DebitRepositoryImpl implements.
 */
package agregator.taxi.base.data.service.repository

interface DebitRepository {

}
