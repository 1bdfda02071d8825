package agregator.taxi.base.di

import agregator.taxi.base.viewmodel.AccountSelectViewModel
import agregator.taxi.base.viewmodel.BalanceViewModel
import agregator.taxi.base.viewmodel.BalancesWhyViewModel
import agregator.taxi.base.viewmodel.CardAddViewModel
import agregator.taxi.base.viewmodel.CardRenameViewModel
import agregator.taxi.base.viewmodel.ContainerServicesViewModel
import agregator.taxi.base.viewmodel.MainViewModel
import agregator.taxi.base.viewmodel.MessagesViewModel
import agregator.taxi.base.viewmodel.OfdTicketViewModel
import agregator.taxi.base.viewmodel.OfferCheckViewModel
import agregator.taxi.base.viewmodel.OfferDateSetViewModel
import agregator.taxi.base.viewmodel.OfferViewModel
import agregator.taxi.base.viewmodel.OperationDialogViewModel
import agregator.taxi.base.viewmodel.OperationsViewModel
import agregator.taxi.base.viewmodel.PdfViewerViewModel
import agregator.taxi.base.viewmodel.PinDescriptionWarningViewModel
import agregator.taxi.base.viewmodel.ProfileNavigationViewModel
import agregator.taxi.base.viewmodel.ProfileViewModel
import agregator.taxi.base.viewmodel.ReferralViewModel
import agregator.taxi.base.viewmodel.RegularChargeDetailViewModel
import agregator.taxi.base.viewmodel.RegularChargeViewModel
import agregator.taxi.base.viewmodel.SingleFragmentViewModel
import agregator.taxi.base.viewmodel.SupportSignInDetailViewModel
import agregator.taxi.base.viewmodel.SupportSignInViewModel
import agregator.taxi.base.viewmodel.SupportViewModel
import agregator.taxi.base.viewmodel.TariffLimitsViewModel
import agregator.taxi.base.viewmodel.TicketRuPdfViewModel
import agregator.taxi.base.viewmodel.WebViewViewModel
import agregator.taxi.base.viewmodel.WithdrawViewModel
import agregator.taxi.base.viewmodel.auth.AuthAddEmailViewModel
import agregator.taxi.base.viewmodel.auth.AuthChooseParkViewModel
import agregator.taxi.base.viewmodel.auth.AuthCreatePinViewModel
import agregator.taxi.base.viewmodel.auth.AuthEmailConfirmViewModel
import agregator.taxi.base.viewmodel.auth.AuthEnterPinViewModel
import agregator.taxi.base.viewmodel.auth.AuthMainViewModel
import agregator.taxi.base.viewmodel.auth.AuthNotFoundViewModel
import agregator.taxi.base.viewmodel.auth.AuthPhoneCheckViewModel
import agregator.taxi.base.viewmodel.auth.AuthRecoverByCallViewModel
import agregator.taxi.base.viewmodel.auth.AuthRecoverByEmailViewModel
import agregator.taxi.base.viewmodel.auth.AuthRequestCallViewModel
import agregator.taxi.base.viewmodel.auth.AuthRequestPaymentViewModel
import agregator.taxi.base.viewmodel.auth.AuthRequestTelegramViewModel
import agregator.taxi.base.viewmodel.auth.AuthSelectChannelViewModel
import agregator.taxi.base.viewmodel.auth.AuthSmsViewModel
import agregator.taxi.base.viewmodel.auth.AuthTelegramErrorViewModel
import agregator.taxi.base.viewmodel.autogroup.AutoGroupConditionsViewModel
import agregator.taxi.base.viewmodel.autogroup.AutoGroupDetailViewModel
import agregator.taxi.base.viewmodel.autogroup.AutoGroupListViewModel
import agregator.taxi.base.viewmodel.bills.BillsCreateTicketViewModel
import agregator.taxi.base.viewmodel.bills.BillsHistoryViewModel
import agregator.taxi.base.viewmodel.bills.BillsSuccessViewModel
import agregator.taxi.base.viewmodel.bonus.BonusesExchangeViewModel
import agregator.taxi.base.viewmodel.bonus.BonusesLotteryViewModel
import agregator.taxi.base.viewmodel.bonus.BonusesTicketsViewModel
import agregator.taxi.base.viewmodel.card.CardActionsViewModel
import agregator.taxi.base.viewmodel.card.CardsViewModel
import agregator.taxi.base.viewmodel.feedback.FeedbackMainViewModel
import agregator.taxi.base.viewmodel.feedback.FeedbackQuestionViewModel
import agregator.taxi.base.viewmodel.form.SpecifyFormChooseTaxiViewModel
import agregator.taxi.base.viewmodel.form.SpecifyFormRequestViewModel
import agregator.taxi.base.viewmodel.form.SpecifyFormSelectCityViewModel
import agregator.taxi.base.viewmodel.form.SpecifyFormStep1ViewModel
import agregator.taxi.base.viewmodel.form.SpecifyFormStep2ViewModel
import agregator.taxi.base.viewmodel.form.SpecifyFormStep3ViewModel
import agregator.taxi.base.viewmodel.form.SpecifyFormViewModel
import agregator.taxi.base.viewmodel.form.SpecifyParkSureViewModel
import agregator.taxi.base.viewmodel.form.SpecifySuccessViewModel
import agregator.taxi.base.viewmodel.form.SpecifySuggestConnectViewModel
import agregator.taxi.base.viewmodel.password.PasswordViewModel
import agregator.taxi.base.viewmodel.payin.PayInCreateViewModel
import agregator.taxi.base.viewmodel.payin.PayInListViewModel
import agregator.taxi.base.viewmodel.safety.ProfileSafetyViewModel
import agregator.taxi.base.viewmodel.safety.SafetyAddEmailViewModel
import agregator.taxi.base.viewmodel.safety.SafetyEmailConfirmViewModel
import agregator.taxi.base.viewmodel.safety.SafetyResetEmailViewModel
import agregator.taxi.base.viewmodel.safety.SafetyResetPinByEmailViewModel
import agregator.taxi.base.viewmodel.safety.SafetyResetPinViewModel
import agregator.taxi.base.viewmodel.withdraw.WithdrawCodeConfirmationViewModel
import agregator.taxi.base.viewmodel.withdraw.WithdrawCommonViewModel
import agregator.taxi.base.viewmodel.withdraw.WithdrawSelectSumViewModel
import agregator.taxi.base.viewmodel.withdraw.WithdrawSuccessViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Every get() is matched to the declared type of its constructor parameter, and nothing is
 * resolved until a view model is first requested. A missing or ambiguous binding therefore fails
 * when that screen opens, not when the module loads. Reordering constructor parameters needs no
 * change here, but adding or removing one means adjusting the number of get() calls, or this file
 * stops compiling.
 */
internal val commonViewModelsModule = module {
    // The first seven use factory, so every injection builds a new instance with newly resolved
    // dependencies. Koin keeps none of them in a ViewModelStore: their state does not survive a
    // configuration change, and no owner's lifecycle clears them. Moving one of them to viewModel
    // would make repeated requests from the same screen share a single object.
    factory { PasswordViewModel(get(), get(), get(), get(), get()) }
    factory { BalanceViewModel(get(), get(), get()) }
    factory { OperationsViewModel(get(), get()) }
    factory { ProfileViewModel(get(), get(), get(), get(), get()) }
    factory { CardAddViewModel(get(), get(), get(), get(), get(), get()) }
    factory { WithdrawViewModel(get(), get(), get(), get(), get()) }
    // This definition takes eight dependencies. If two parameters share a type, both receive
    // whatever single definition is bound to that type, so they cannot be told apart here without
    // qualifiers.
    factory { SupportViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
    // The viewModel DSL creates instances through ViewModelProvider. An activity or fragment gets
    // the same object back after rotation, it is cleared when that owner is finished for good, and
    // two different owners each get their own instance. Injection must therefore come from a
    // ViewModelStoreOwner, not from plain classes.
    viewModel { TariffLimitsViewModel(get(), get(), get(), get()) }
    viewModel { OperationDialogViewModel(get(), get(), get(), get()) }
    viewModel { RegularChargeViewModel(get(), get(), get(), get()) }
    viewModel { RegularChargeDetailViewModel(get(), get(), get(), get()) }
    viewModel { ProfileNavigationViewModel(get(), get(), get(), get()) }
    viewModel { MessagesViewModel(get(), get(), get()) }
    // Each class is declared only once here. Declaring the same class again in any loaded module
    // either replaces this definition or is rejected at startup, depending on Koin's override
    // setting.
    viewModel { MainViewModel(get()) }
    viewModel { AccountSelectViewModel(get(), get(), get(), get(), get()) }
    viewModel { OfferCheckViewModel(get(), get(), get()) }
    viewModel { OfferViewModel(get(), get(), get()) }
    viewModel { OfferDateSetViewModel(get(), get(), get()) }
    viewModel { PdfViewerViewModel(get(), get(), get()) }
    viewModel { TicketRuPdfViewModel(get(), get(), get()) }
    viewModel { CardRenameViewModel(get(), get(), get()) }
    viewModel { SupportSignInViewModel(get(), get(), get()) }
    viewModel { SupportSignInDetailViewModel(get(), get(), get()) }
    viewModel { WebViewViewModel(get()) }
    viewModel { ContainerServicesViewModel(get()) }
    viewModel { OfdTicketViewModel(get(), get(), get()) }
    viewModel { SpecifyParkSureViewModel(get()) }
    viewModel { SpecifySuggestConnectViewModel(get()) }
    viewModel { SpecifyFormRequestViewModel(get()) }
    viewModel { SpecifyFormSelectCityViewModel(get()) }
    viewModel { SpecifyFormViewModel(get()) }
    viewModel { SpecifySuccessViewModel(get()) }
    viewModel { SpecifyFormChooseTaxiViewModel(get()) }
    viewModel { SpecifyFormStep1ViewModel(get()) }
    viewModel { SpecifyFormStep2ViewModel(get()) }
    viewModel { SpecifyFormStep3ViewModel(get()) }
    viewModel { ReferralViewModel(get()) }
    viewModel { AuthMainViewModel(get(), get(), get()) }
    viewModel { AuthPhoneCheckViewModel(get(), get(), get()) }
    viewModel { AuthChooseParkViewModel(get()) }
    viewModel { AuthNotFoundViewModel(get(), get(), get()) }
    viewModel { AuthRequestPaymentViewModel(get(), get()) }
    viewModel { AuthSmsViewModel(get(), get(), get()) }
    viewModel { AuthRequestCallViewModel(get(), get()) }
    viewModel { AuthRequestTelegramViewModel(get(), get()) }
    viewModel { AuthTelegramErrorViewModel(get(), get()) }
    viewModel { AuthSelectChannelViewModel(get()) }
    viewModel { BillsCreateTicketViewModel(get(), get(), get()) }
    viewModel { BillsSuccessViewModel(get(), get()) }
    viewModel { BillsHistoryViewModel(get(), get()) }
    viewModel { PayInListViewModel(get(), get(), get()) }
    viewModel { PayInCreateViewModel(get(), get(), get(), get(), get()) }
    viewModel { BonusesLotteryViewModel(get(), get(), get()) }
    viewModel { BonusesExchangeViewModel(get(), get(), get(), get()) }
    viewModel { BonusesTicketsViewModel(get(), get(), get()) }
    viewModel { FeedbackMainViewModel(get(), get()) }
    viewModel { FeedbackQuestionViewModel(get()) }
    viewModel { AutoGroupListViewModel(get(), get()) }
    viewModel { AutoGroupDetailViewModel(get(), get(), get(), get()) }
    viewModel { AutoGroupConditionsViewModel(get(), get(), get()) }
    viewModel { CardsViewModel(get(), get(), get(), get()) }
    viewModel { CardActionsViewModel(get(), get(), get(), get()) }
    viewModel { SingleFragmentViewModel(get(), get(), get()) }
    viewModel { WithdrawCommonViewModel(get(), get(), get(), get()) }
    viewModel { WithdrawCodeConfirmationViewModel(get(), get(), get(), get()) }
    viewModel { WithdrawSuccessViewModel(get(), get(), get(), get()) }
    viewModel { WithdrawSelectSumViewModel(get(), get(), get(), get()) }
    viewModel { BalancesWhyViewModel(get(), get(), get(), get()) }
    viewModel { AuthCreatePinViewModel(get(), get(), get(), get()) }
    viewModel { AuthAddEmailViewModel(get(), get(), get(), get()) }
    viewModel { AuthEmailConfirmViewModel(get(), get(), get(), get()) }
    viewModel { AuthEnterPinViewModel(get(), get(), get(), get()) }
    viewModel { AuthRecoverByEmailViewModel(get(), get(), get(), get()) }
    viewModel { AuthRecoverByCallViewModel(get(), get(), get()) }
    viewModel { ProfileSafetyViewModel(get(), get(), get(), get()) }
    viewModel { SafetyResetEmailViewModel(get(), get(), get(), get()) }
    viewModel { SafetyResetPinByEmailViewModel(get(), get(), get(), get()) }
    viewModel { SafetyResetPinViewModel(get(), get(), get(), get()) }
    viewModel { SafetyAddEmailViewModel(get(), get(), get(), get()) }
    viewModel { SafetyEmailConfirmViewModel(get(), get(), get(), get()) }
    // Only code inside this Gradle module can pass this internal module to startKoin. If it is not
    // loaded, every view model listed above fails to inject at its first request.
    viewModel { PinDescriptionWarningViewModel(get(), get(), get(), get()) }
}
