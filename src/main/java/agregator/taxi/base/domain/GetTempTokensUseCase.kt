/*
 * Use case contract for reading stored temporary tokens, which may be null.
 */
package agregator.taxi.base.domain

import agregator.taxi.base.data.model.TempTokensParam

interface GetTempTokensUseCase : FlowUseCase<Unit, TempTokensParam?>
