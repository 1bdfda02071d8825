/*
 * Distinguishes having no new taxi company message from having one.
 */
package agregator.taxi.base.data.model

import agregator.taxi.base.data.service.model.TaxiCompanyMessage

sealed class NewMessage {

    object NoMessage : NewMessage()

    data class Message(val message: TaxiCompanyMessage) : NewMessage()
}
