/*
 * Declares a Koin module that tells the dependency container how to build each view model the
 * screens use. A few entries are written inline. Their constructor arguments come from get(), from
 * the Android application or context, or from values the caller hands in. Most entries instead
 * hand Koin a ready definition value. Entries declared with factory yield a fresh instance on
 * every lookup. Entries declared with viewModel are created through the Android ViewModel
 * machinery and live as long as the owning screen's ViewModelStore. Nothing here runs until the
 * module is loaded into Koin and a screen asks for one of these types.
 */
package agregator.taxi.base.di

import agregator.bank.taxi.presentation.validation.DateValidator
import agregator.bank.taxi.presentation.validation.NotEmptyValidator
import agregator.taxi.base.R
import agregator.taxi.base.data.model.Country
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
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Internal, so only code in this Gradle module can reference it directly. Its definitions become
 * resolvable only after it is passed to startKoin or loadKoinModules. Each definition is keyed by
 * its type argument with no qualifier. The get() calls inside resolve against whatever other
 * modules are loaded alongside this one.
 */
internal val commonViewModelsModule = module {
    // Registered with factory rather than viewModel, so each lookup builds a new PasswordViewModel
    // that no ViewModelStore keeps across configuration changes. The caller must supply exactly
    // one Int parameter, for example parametersOf(3), and that value reaches the constructor as
    // flags. androidApplication() needs the application to have been set on Koin at start-up, or
    // resolution fails.
    factory<PasswordViewModel> { (operationsCount: Int) ->
        PasswordViewModel(
            application = androidApplication(),
            stateHandle = get(),
            repository = get(),
            analytics = get(),
            flags = operationsCount,
            newMessageHolder = get(),
            protectedPrefs = get(),
            sessionManager = get()
        )
    }
    // A plain factory with no caller parameters. All six dependencies are resolved by type from
    // the container, so a missing binding for any of them makes this lookup throw when the view
    // model is requested.
    factory<BalanceViewModel> {
        BalanceViewModel(
            balanceRepository = get(),
            referralsRepository = get(),
            messageRepository = get(),
            newMessageHolder = get(),
            appSpecificUtils = get(),
            analytics = get()
        )
    }
    // These five entries are also factory-scoped, but their construction logic comes from
    // definition values of the lambda type Scope.(ParametersHolder) -> T. Whatever parameters the
    // caller passes are handed to those lambdas to read.
    factory<OperationsViewModel>(definition = OperationsViewModelDefinition)
    factory<ProfileViewModel>(definition = ProfileViewModelDefinition)
    factory<CardAddViewModel>(definition = CardAddViewModelFactory)
    factory<WithdrawViewModel>(definition = WithdrawViewModelFactory)
    factory<SupportViewModel>(definition = SupportViewModelDefinition)
    // From here to the end, registrations use viewModel. Android's ViewModelProvider creates the
    // instance once per owner and returns that same instance on later requests until the owner is
    // cleared.
    viewModel<TariffLimitsViewModel>(definition = TariffLimitsViewModelDefinition)
    viewModel<OperationDialogViewModel>(definition = OperationDialogViewModelDefinition)
    // Only resolved dependencies and no caller parameters, so a screen can request this without
    // parametersOf.
    viewModel<RegularChargeViewModel> {
        RegularChargeViewModel(
            analytics = get(),
            repository = get()
        )
    }
    // Needs nothing beyond analytics, so it is the cheapest of the inline entries to construct.
    viewModel<RegularChargeDetailViewModel> {
        RegularChargeDetailViewModel(
            analytics = get()
        )
    }
    // The caller must pass the starting tab as the sole Int parameter, and it goes positionally
    // into the constructor. The instance is kept for the owner's lifetime, so a different
    // initialTab on a later request from the same owner does not reach the instance already
    // created.
    viewModel<ProfileNavigationViewModel> { (initialTab: Int) ->
        ProfileNavigationViewModel(initialTab)
    }
    // All three dependencies are resolved by type. newMessageHolder is also requested by the
    // password, balance and main-screen definitions, so whether they share one object depends on
    // how that type is bound.
    viewModel<MessagesViewModel> {
        MessagesViewModel(
            repository = get(),
            analytics = get(),
            newMessageHolder = get()
        )
    }
    // Built only from resolved dependencies, so it needs no parameters when the main screen
    // obtains it.
    viewModel<MainViewModel> {
        MainViewModel(
            messageCountRepository = get(),
            servicesIndicatorModel = get(),
            analytics = get()
        )
    }
    // The single dependency is passed positionally rather than by name. Which binding get() looks
    // up is decided by the declared type of the constructor's first parameter.
    viewModel<AccountSelectViewModel> {
        AccountSelectViewModel(get())
    }
    // Five collaborators are all resolved by type. This entry has no caller parameters, unlike the
    // offer entry below it.
    viewModel<OfferCheckViewModel> {
        OfferCheckViewModel(
            savedState = get(),
            offerCheckRepository = get(),
            feedbackRepository = get(),
            remoteConfigInteractor = get(),
            analytics = get()
        )
    }
    // Expects two parameters in this order: a Boolean, then a Country, for example
    // parametersOf(true, country). Koin reads them by position and checks their types, so passing
    // them swapped fails at creation. The Boolean reaches the constructor as isEnabled.
    viewModel<OfferViewModel> { (isOfferCheck: Boolean, country: Country) ->
        OfferViewModel(
            repository = get(),
            analytics = get(),
            isEnabled = isOfferCheck,
            country = country,
            appSpecificUtils = get(),
        )
    }
    // The validator-to-message map is built here rather than resolved. A NotEmptyValidator and a
    // DateValidator are both paired with the same string resource, so either failure yields one
    // message. mapOf keeps insertion order, so iterating the map meets the empty check before the
    // date check. Both strings are read from androidContext() once at creation, so a retained
    // instance keeps the text of the locale active at that moment.
    viewModel<OfferDateSetViewModel> {
        OfferDateSetViewModel(
            mapOf(
                NotEmptyValidator() to androidContext().getString(R.string.offer_check_date_validator_message),
                DateValidator() to androidContext().getString(R.string.offer_check_date_validator_message)
            )
        )
    }
    // The document URL comes from the caller as the only String parameter and is stored as url. A
    // request made without it cannot build this view model.
    viewModel<PdfViewerViewModel> { (offerUrl: String) ->
        PdfViewerViewModel(
            application = androidApplication(),
            url = offerUrl,
            repository = get(),
            analytics = get(),
        )
    }
    // Takes the application as well, so like the password entry it relies on androidApplication()
    // having been set when Koin started.
    viewModel<TicketRuPdfViewModel> {
        TicketRuPdfViewModel(
            application = androidApplication(),
            stateHandle = get(),
            repository = get()
        )
    }
    // Dependencies are resolved by type and passed by name. Reordering the constructor's
    // parameters would not need a change here, but renaming them would.
    viewModel<CardRenameViewModel> {
        CardRenameViewModel(
            state = get(),
            cardChangeRepository = get(),
            analytics = get()
        )
    }
    // The rest of the entries delegate to definition values. Each definition decides which
    // dependencies it resolves and which caller parameters it reads, so whatever a screen passes
    // in parametersOf must match that definition's expectations.
    viewModel<SupportSignInViewModel>(definition = SupportSignInViewModelDefinition)
    viewModel<SupportSignInDetailViewModel>(definition = SupportSignInDetailViewModelDefinition)
    viewModel<WebViewViewModel>(definition = WebViewViewModelDefinition)
    viewModel<ContainerServicesViewModel>(definition = ContainerServicesViewModelDefinition)
    viewModel<OfdTicketViewModel>(definition = OfdTicketViewModelDefinition)
    viewModel<SpecifyParkSureViewModel>(definition = SpecifyParkSureViewModelDefinition)
    viewModel<SpecifySuggestConnectViewModel>(definition = SpecifySuggestConnectViewModelDefinition)
    viewModel<SpecifyFormRequestViewModel>(definition = SpecifyFormRequestViewModelDefinition)
    viewModel<SpecifyFormSelectCityViewModel>(definition = SpecifyFormSelectCityViewModelDefinition)
    viewModel<SpecifyFormViewModel>(definition = SpecifyFormViewModelDefinition)
    viewModel<SpecifySuccessViewModel>(definition = SpecifySuccessViewModelDefinition)
    viewModel<SpecifyFormChooseTaxiViewModel>(definition = SpecifyFormChooseTaxiViewModelDefinition)
    viewModel<SpecifyFormStep1ViewModel>(definition = SpecifyFormStep1ViewModelDefinition)
    viewModel<SpecifyFormStep2ViewModel>(definition = SpecifyFormStep2ViewModelDefinition)
    viewModel<SpecifyFormStep3ViewModel>(definition = SpecifyFormStep3ViewModelDefinition)
    viewModel<ReferralViewModel>(definition = ReferralViewModelDefinition)
    // The authentication screens follow the same pattern. Each one gets its own retained instance
    // per owner, so two screens in the flow share state only through dependencies the definitions
    // resolve, not through these registrations.
    viewModel<AuthMainViewModel>(definition = AuthMainViewModelDefinition)
    viewModel<AuthPhoneCheckViewModel>(definition = AuthPhoneCheckViewModelDefinition)
    viewModel<AuthChooseParkViewModel>(definition = AuthChooseParkViewModelDefinition)
    viewModel<AuthNotFoundViewModel>(definition = AuthNotFoundViewModelDefinition)
    viewModel<AuthRequestPaymentViewModel>(definition = AuthRequestPaymentViewModelDefinition)
    viewModel<AuthSmsViewModel>(definition = AuthSmsViewModelDefinition)
    viewModel<AuthRequestCallViewModel>(definition = AuthRequestCallViewModelDefinition)
    viewModel<AuthRequestTelegramViewModel>(definition = AuthRequestTelegramViewModelDefinition)
    viewModel<AuthTelegramErrorViewModel>(definition = AuthTelegramErrorViewModelDefinition)
    viewModel<AuthSelectChannelViewModel>(definition = AuthSelectChannelViewModelDefinition)
    viewModel<BillsCreateTicketViewModel>(definition = BillsCreateTicketViewModelDefinition)
    viewModel<BillsSuccessViewModel>(definition = BillsSuccessViewModelDefinition)
    // Values whose names end in Factory are passed exactly like those ending in Definition. The
    // DSL only needs a value of the definition lambda type, whatever it is called.
    viewModel<BillsHistoryViewModel>(definition = BillsHistoryViewModelFactory)
    viewModel<PayInListViewModel>(definition = PayInListViewModelFactory)
    viewModel<PayInCreateViewModel>(definition = PayInCreateViewModelFactory)
    viewModel<BonusesLotteryViewModel>(definition = BonusesLotteryViewModelFactory)
    viewModel<BonusesExchangeViewModel>(definition = BonusesExchangeViewModelFactory)
    viewModel<BonusesTicketsViewModel>(definition = BonusesTicketsViewModelFactory)
    viewModel<FeedbackMainViewModel>(definition = FeedbackMainViewModelFactory)
    viewModel<FeedbackQuestionViewModel>(definition = FeedbackQuestionViewModelFactory)
    viewModel<AutoGroupListViewModel>(definition = AutoGroupListViewModelFactory)
    viewModel<AutoGroupDetailViewModel>(definition = AutoGroupDetailViewModelFactory)
    viewModel<AutoGroupConditionsViewModel>(definition = AutoGroupConditionsViewModelFactory)
    viewModel<CardsViewModel>(definition = CardsViewModelFactory)
    viewModel<CardActionsViewModel>(definition = CardActionsViewModelDefinition)
    viewModel<SingleFragmentViewModel>(definition = SingleFragmentViewModelDefinition)
    // The withdrawal screens here are viewModel-scoped. The separate WithdrawViewModel registered
    // earlier is a factory and is therefore not retained.
    viewModel<WithdrawCommonViewModel>(definition = WithdrawCommonViewModelDefinition)
    viewModel<WithdrawCodeConfirmationViewModel>(definition = WithdrawCodeConfirmationViewModelDefinition)
    viewModel<WithdrawSuccessViewModel>(definition = WithdrawSuccessViewModelDefinition)
    viewModel<WithdrawSelectSumViewModel>(definition = WithdrawSelectSumViewModelDefinition)
    viewModel<BalancesWhyViewModel>(definition = BalancesWhyViewModelDefinition)
    // PIN and email entries for the authentication flow use the same delegation with no inline
    // arguments.
    viewModel<AuthCreatePinViewModel>(definition = AuthCreatePinViewModelDefinition)
    viewModel<AuthAddEmailViewModel>(definition = AuthAddEmailViewModelDefinition)
    viewModel<AuthEmailConfirmViewModel>(definition = AuthEmailConfirmViewModelDefinition)
    viewModel<AuthEnterPinViewModel>(definition = AuthEnterPinViewModelDefinition)
    viewModel<AuthRecoverByEmailViewModel>(definition = AuthRecoverByEmailViewModelDefinition)
    viewModel<AuthRecoverByCallViewModel>(definition = AuthRecoverByCallViewModelDefinition)
    // The account safety screens, each resolved through its own definition value.
    viewModel<ProfileSafetyViewModel>(definition = ProfileSafetyViewModelDefinition)
    viewModel<SafetyResetEmailViewModel>(definition = SafetyResetEmailViewModelDefinition)
    viewModel<SafetyResetPinByEmailViewModel>(definition = SafetyResetPinByEmailViewModelDefinition)
    viewModel<SafetyResetPinViewModel>(definition = SafetyResetPinViewModelDefinition)
    viewModel<SafetyAddEmailViewModel>(definition = SafetyAddEmailViewModelDefinition)
    viewModel<SafetyEmailConfirmViewModel>(definition = SafetyEmailConfirmViewModelDefinition)
    // This is the last registration. A new view model is added as another line inside this block,
    // and registering a type that is already listed, with no qualifier, would reuse that entry's
    // key.
    viewModel<PinDescriptionWarningViewModel>(definition = PinDescriptionWarningViewModelDefinition)
}
