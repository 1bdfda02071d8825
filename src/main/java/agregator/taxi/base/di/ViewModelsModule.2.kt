package agregator.taxi.base.di

import agregator.bank.taxi.presentation.validation.DateValidator
import agregator.bank.taxi.presentation.validation.NotEmptyValidator
import agregator.taxi.base.R
import agregator.taxi.base.data.model.Country
import agregator.taxi.base.viewmodel.AccountSelectViewModel
import agregator.taxi.base.viewmodel.BalanceViewModel
import agregator.taxi.base.viewmodel.CardRenameViewModel
import agregator.taxi.base.viewmodel.MainViewModel
import agregator.taxi.base.viewmodel.MessagesViewModel
import agregator.taxi.base.viewmodel.OfferCheckViewModel
import agregator.taxi.base.viewmodel.OfferDateSetViewModel
import agregator.taxi.base.viewmodel.OfferViewModel
import agregator.taxi.base.viewmodel.PdfViewerViewModel
import agregator.taxi.base.viewmodel.ProfileNavigationViewModel
import agregator.taxi.base.viewmodel.RegularChargeDetailViewModel
import agregator.taxi.base.viewmodel.RegularChargeViewModel
import agregator.taxi.base.viewmodel.TicketRuPdfViewModel
import agregator.taxi.base.viewmodel.password.PasswordViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Each viewModel definition gives one instance per ViewModelStoreOwner, kept across configuration
 * changes; the get() calls are resolved against other loaded modules.
 */
val commonViewModelsModule: Module = module {

        // Callers must pass parametersOf(Int); a missing or differently typed value makes Koin
        // fail when it resolves this definition, not at startup.
        viewModel<PasswordViewModel> { (operationsCount: Int) ->
            PasswordViewModel(
                application = androidApplication(),
                handle = get(),
                repository = get(),
                analytics = get(),
                operationsCount = operationsCount,
                newMessageHolder = get(),
                prefs = get(),
                sessionManager = get()
            )
        }

        viewModel {
            RegularChargeViewModel(
                analytics = get(),
                regularChargeRepository = get()
            )
        }

        viewModel {
            RegularChargeDetailViewModel(
                analytics = get()
            )
        }

        // The initial tab is a required Int parameter; there is no default if the caller omits it.
        viewModel<ProfileNavigationViewModel> { (initialTab: Int) ->
            ProfileNavigationViewModel(initialTab)
        }

        viewModel {
            MessagesViewModel(
                messageRepository = get(),
                analytics = get(),
                newMessageHolder = get()
            )
        }

        viewModel {
            MainViewModel(
                messageCountRepository = get(),
                servicesIndicator = get(),
                analytics = get()
            )
        }

        viewModel {
            AccountSelectViewModel(get())
        }

        viewModel {
            OfferCheckViewModel(
                handle = get(),
                offerCheckRepository = get(),
                feedbackRepository = get(),
                remoteConfigInteractor = get(),
                analytics = get()
            )
        }

        // Parameters are matched by position, so callers must pass the Boolean first and the
        // Country second.
        viewModel { (isOfferCheck: Boolean, country: Country) ->
            OfferViewModel(
                offerRepository = get(),
                analytics = get(),
                isOfferCheck = isOfferCheck,
                country = country,
                specificUtils = get(),
            )
        }

        // mapOf keeps insertion order, so anything iterating this map meets NotEmptyValidator
        // before DateValidator. Both strings are read once, when the view model is created.
        viewModel {
            OfferDateSetViewModel(
                validatorsToErrorMessages = mapOf(
                    NotEmptyValidator() to androidContext().getString(R.string.offer_check_date_validator_message),
                    DateValidator(0) to androidContext().getString(R.string.password_hint)
                )
            )
        }

        // The URL comes from the caller as a parameter rather than from the graph, so each owner
        // gets a viewer bound to its own offer.
        viewModel { (offerUrl: String) ->
            PdfViewerViewModel(
                application = androidApplication(),
                offerUrl = offerUrl,
                offerFileRepository = get(),
                analytics = get(),
            )
        }

        viewModel {
            BalanceViewModel(
                balanceRepository = get(),
                referralsRepository = get(),
                messageRepository = get(),
                newMessageHolder = get(),
                specificUtils = get(),
                analytics = get()
            )
        }

        viewModel {
            TicketRuPdfViewModel(
                application = androidApplication(),
                handle = get(),
                operationsRepository = get()
            )
        }

        viewModel {
            CardRenameViewModel(
                handle = get(),
                cardChangeRepository = get(),
                analytics = get()
            )
        }
    }
