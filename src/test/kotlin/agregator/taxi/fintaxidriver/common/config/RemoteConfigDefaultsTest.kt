package agregator.taxi.fintaxidriver.common.config

import agregator.taxi.base.common.config.RemoteConfig
import agregator.taxi.base.common.config.RemoteConfigInteractor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RemoteConfigDefaultsTest {
    @After
    fun tearDown() {
        // Stops Koin so its global context does not carry over into the next test.
        stopKoin()
    }

    @Test
    fun startUpConfigReadFallsBackToDefaultsWithoutServer() = runBlocking {
        val interactor = GlobalContext.get().get<RemoteConfigInteractor>()

        // The whole RemoteConfig is compared, so any extra default differing from the
        // constructor's values would also fail here.
        assertEquals(RemoteConfig(criticalUpdate = false, hasMajorUpdate = false, showWithdrawQiwiBanner = false), interactor.fetchConfig())
    }
}
