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
 * Implemented as a function of a Koin module, so this object can be invoked on whatever module the
 * app builds to add these bindings to it.
 */
internal
object RepositoryModule : (org.koin.core.module.Module) -> Unit {
    /**
     * Declaration order here does not matter: each block runs only when its type is requested, and
     * each get() is resolved by type at that moment, so a missing binding fails at runtime, not at
     * compile time.
     */
    override fun invoke(module: org.koin.core.module.Module) {
        // factory builds a new instance on every request, so no repository instance is shared
        // between the places that inject it.
        module.factory<SignInRepository> { SignInRepository(get()) }
        module.factory<PasswordRepository> { PasswordRepository(get()) }
        module.factory<BalanceRepository> { BalanceRepository(get()) }
        module.factory<OperationsRepository> { OperationsRepository(get()) }
        module.factory<ProfileRepository> { ProfileRepository(get()) }
        module.factory<UserRepository> { UserRepository(get(), get()) }
        module.factory<CardAddRepository> { CardAddRepository(get()) }
        module.factory<WithdrawRepository> {
            // Each get() fills one constructor parameter by its declared type, so two parameters
            // of the same type receive the same binding.
            WithdrawRepository(get(), get(), get(), get())
        }
        module.factory<TariffLimitsRepository> { TariffLimitsRepository(get()) }
        module.factory<RegularChargeRepository> { RegularChargeRepository(get()) }
        module.factory<FcmTokenRepository> { FcmTokenRepository(get()) }
        module.factory<MessageRepository> { MessageRepository(get()) }
        module.factory<MessageCountRepository> { MessageCountRepository(get(), get(), get(), get()) }
        module.factory<OfferCheckRepository> { OfferCheckRepository(get()) }
        module.factory<OfferRepository> { OfferRepository(get()) }
        module.factory<OfferFileRepository> { OfferFileRepository(get(), get()) }
        module.factory<DebitRepository> { DebitRepository(get()) }
        module.factory<CardChangeRepository> { CardChangeRepository(get()) }
        module.factory<WithdrawPushRepository> { WithdrawPushRepository(get()) }
        module.factory<SpecifyFormRequestRepository> { SpecifyFormRequestRepository(get()) }
        module.factory<ReferralsRepository> { ReferralsRepository(get()) }
        module.factory<BonusesRepository> { BonusesRepository(get()) }
        module.factory<FeedbackRepository> { FeedbackRepository(get()) }
        module.factory<ProfileSafetyRepository> { ProfileSafetyRepository(get()) }
        // Being a factory, every injection point gets its own tracker, and any state it holds is
        // not shared.
        module.factory<SmsReceiverTracker> { SmsReceiverTracker(get()) }
    }
}
