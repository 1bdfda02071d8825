/*
 * Koin factory that builds an OperationDialogViewModel from one operation the caller passes plus
 * three dependencies taken from the scope.
 */
package agregator.taxi.base.di

import agregator.taxi.base.data.model.OperationDateItem
import agregator.taxi.base.viewmodel.OperationDialogViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object OperationDialogViewModelDefinition : Function2<Scope, ParametersHolder, OperationDialogViewModel> {
    override fun invoke(scope: Scope, holder: ParametersHolder): OperationDialogViewModel {
        // The caller must pass an OperationDateItem.Operation as the first parameter; the
        // destructuring takes it by position and type.
        val (operation: OperationDateItem.Operation) = holder
        return OperationDialogViewModel(
            operation = operation,
            currencyHandler = scope.get(),
            repository = scope.get(),
            analytics = scope.get()
        )
    }
}
