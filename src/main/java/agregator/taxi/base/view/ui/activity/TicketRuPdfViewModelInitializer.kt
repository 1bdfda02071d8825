/*
 * Supplies a TicketRuPdfViewModel on each invoke by resolving Koin's viewModel delegate against
 * the given activity and reading its value.
 */
package agregator.taxi.base.view.ui.activity

import agregator.taxi.base.viewmodel.TicketRuPdfViewModel
import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class TicketRuPdfViewModelInitializer(
    private val activity: ComponentActivity
) : () -> TicketRuPdfViewModel {
    override fun invoke(): TicketRuPdfViewModel {
        return activity.viewModel<TicketRuPdfViewModel>().value
    }
}
