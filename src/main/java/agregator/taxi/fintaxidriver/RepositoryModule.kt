/*
 * Registers creation rules for the app's repositories and an SMS receiver tracker in a Koin
 * module, binding each interface type to a prebuilt definition object. It is a plain function of a
 * Koin Module, so a caller applies it by passing the module it is assembling. Every binding uses
 * factory scope, so Koin runs the definition again on each request and callers never share one
 * instance. The definitions only run when something asks Koin for one of these types, not while
 * this function runs.
 */
package agregator.taxi.fintaxidriver

import agregator.taxi.base.common.SmsReceiverTracker
import agregator.taxi.base.common.push.FcmTokenRepository
import agregator.taxi.base.data.service.repository.BalanceRepository
import agregator.taxi.base.data.service.repository.BonusesRepository
import agregator.taxi.base.data.service.repository.CardAddRepository
import agregator.taxi.base.data.service.repository.CardChangeRepository
import agregator.taxi.base.data.service.repository.DebitRepository
import agregator.taxi.base.data.service.repository.FeedbackRepository
import agregator.taxi.base.data.service.repository.MessageCountRepository
import agregator.taxi.base.data.service.repository.MessageRepository
import agregator.taxi.base.data.service.repository.OfferCheckRepository
import agregator.taxi.base.data.service.repository.OfferFileRepository
import agregator.taxi.base.data.service.repository.OfferRepository
import agregator.taxi.base.data.service.repository.OperationsRepository
import agregator.taxi.base.data.service.repository.PasswordRepository
import agregator.taxi.base.data.service.repository.ProfileRepository
import agregator.taxi.base.data.service.repository.ProfileSafetyRepository
import agregator.taxi.base.data.service.repository.ReferralsRepository
import agregator.taxi.base.data.service.repository.RegularChargeRepository
import agregator.taxi.base.data.service.repository.SignInRepository
import agregator.taxi.base.data.service.repository.SpecifyFormRequestRepository
import agregator.taxi.base.data.service.repository.TariffLimitsRepository
import agregator.taxi.base.data.service.repository.UserRepository
import agregator.taxi.base.data.service.repository.WithdrawPushRepository
import agregator.taxi.base.data.service.repository.WithdrawRepository

/**
 * Keeping this internal limits direct calls to this module's own code.
 */
internal
/**
 * Making the object a function type lets it be called as RepositoryModule(module) or passed
 * wherever a (Module) -> Unit is expected. It holds no state, so applying it to several modules is
 * harmless.
 */
object RepositoryModule : (org.koin.core.module.Module) -> Unit {
    /**
     * Each line adds one binding; a consumer resolves it with get<T>() using the same type named
     * in the angle brackets. Because factories resolve lazily, the order of these lines does not
     * decide which binding is built first.
     */
    override fun invoke(module: org.koin.core.module.Module) {
        // The type argument, not the definition's own return type, is the key Koin stores, so the
        // definition must produce a SignInRepository.
        module.factory<SignInRepository>(definition = SignInRepositoryDefinition)
        module.factory<PasswordRepository>(definition = PasswordRepositoryFactory)
        module.factory<BalanceRepository>(definition = BalanceRepositoryFactory)
        module.factory<OperationsRepository>(definition = OperationsRepositoryFactory)
        module.factory<ProfileRepository>(definition = ProfileRepositoryFactory)
        module.factory<UserRepository>(definition = UserRepositoryFactory)
        module.factory<CardAddRepository>(definition = CardAddRepositoryFactory)
        module.factory<WithdrawRepository>(definition = WithdrawRepositoryFactory)
        module.factory<TariffLimitsRepository>(definition = TariffLimitsRepositoryFactory)
        module.factory<RegularChargeRepository>(definition = RegularChargeRepositoryDefinition)
        module.factory<FcmTokenRepository>(definition = FcmTokenRepositoryDefinition)
        module.factory<MessageRepository>(definition = MessageRepositoryDefinition)
        module.factory<MessageCountRepository>(definition = MessageCountRepositoryDefinition)
        module.factory<OfferCheckRepository>(definition = OfferCheckRepositoryDefinition)
        module.factory<OfferRepository>(definition = OfferRepositoryDefinition)
        module.factory<OfferFileRepository>(definition = OfferFileRepositoryDefinition)
        module.factory<DebitRepository>(definition = DebitRepositoryDefinition)
        module.factory<CardChangeRepository>(definition = CardChangeRepositoryDefinition)
        module.factory<WithdrawPushRepository>(definition = WithdrawPushRepositoryFactory)
        module.factory<SpecifyFormRequestRepository>(definition = SpecifyFormRequestRepositoryFactory)
        module.factory<ReferralsRepository>(definition = ReferralsRepositoryFactory)
        module.factory<BonusesRepository>(definition = BonusesRepositoryFactory)
        module.factory<FeedbackRepository>(definition = FeedbackRepositoryFactory)
        module.factory<ProfileSafetyRepository>(definition = ProfileSafetyRepositoryFactory)
        // The tracker is registered as a factory as well, so each request gets its own tracker
        // rather than a shared one.
        module.factory<SmsReceiverTracker>(definition = SmsReceiverTrackerFactory)
    }
}
