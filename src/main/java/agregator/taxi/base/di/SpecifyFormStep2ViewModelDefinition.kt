package agregator.taxi.base.di

import agregator.taxi.base.common.Analytics
import agregator.taxi.base.data.service.repository.SpecifyFormRequestRepository
import agregator.taxi.base.viewmodel.form.SpecifyFormStep2ViewModel
import org.koin.android.ext.koin.a
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SpecifyFormStep2ViewModelDefinition : Function2<Scope, ParametersHolder, SpecifyFormStep2ViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): SpecifyFormStep2ViewModel {
        // city is the only caller parameter and must be first. Unlike the request and select-city
        // definitions, no inn is read.
        val (city: String) = p2
        return SpecifyFormStep2ViewModel(
            context = p1.a(),
            city = city,
            repository = p1.b<SpecifyFormRequestRepository>(null, SpecifyFormRequestRepository::class, null),
            analytics = p1.b<Analytics>(null, Analytics::class, null),
        )
    }
}
