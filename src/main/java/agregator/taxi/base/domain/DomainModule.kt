/*
 * Koin module that registers the six use case implementations of this package, each under its
 * interface type.
 */
package agregator.taxi.base.domain

import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * factoryOf makes a fresh instance on every lookup and fills its constructor parameters from other
 * Koin definitions.
 */
val domainModule = module {
    factoryOf(::GetSessionUseCaseImpl) bind GetSessionUseCase::class
    factoryOf(::CreateSessionUseCaseImpl) bind CreateSessionUseCase::class
    factoryOf(::GetUserUseCaseImpl) bind GetUserUseCase::class
    factoryOf(::GetUserSavedUseCaseImpl) bind GetUserSavedUseCase::class
    factoryOf(::CreateTempTokensUseCaseImpl) bind CreateTempTokensUseCase::class
    factoryOf(::GetTempTokensUseCaseImpl) bind GetTempTokensUseCase::class
}
