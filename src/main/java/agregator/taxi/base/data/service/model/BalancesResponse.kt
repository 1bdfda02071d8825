/*
 * Specializes Response for a list of Balance, passing an empty list to its constructor.
 */
package agregator.taxi.base.data.service.model

class BalancesResponse : Response<List<Balance>>(listOf())
