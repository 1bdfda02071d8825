/*
 * Checks under Robolectric that a session written by SessionManagerImpl comes back unchanged
 * through GetSessionUseCaseImpl, with both reading the same UserDatabase. The manager gets its own
 * IO coroutine scope, DAOs from that database and a tokens DAO from the in-memory factory. The use
 * case gets an Analytics object that records the user id it is handed, so the test can check that
 * call as well as the stored row.
 */
package agregator.taxi.base.data

import agregator.taxi.base.common.Analytics
import agregator.taxi.base.data.db.InMemoryDatabaseFactory
import agregator.taxi.base.data.db.SessionEntity
import agregator.taxi.base.data.db.SessionManagerImpl
import agregator.taxi.base.data.db.UserDatabase
import agregator.taxi.base.data.model.Country
import agregator.taxi.base.data.prefs.ProtectedPrefs
import agregator.taxi.base.domain.GetSessionUseCaseImpl
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// A plain Application: the data layer needs no Koin, so the app's own Application is not started.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionStoreTest {

    /**
     * Keeps only the last id passed to setUserId; the other tracking calls do nothing, since the
     * test checks just that one.
     */
    private val analytics = object : Analytics {
        var shownUserId: String? = null
        override fun trackScreen(activity: FragmentActivity, screenName: String) {}
        override fun setUserId(userId: String?) { shownUserId = userId }
        override fun logEvent(event: String, params: Bundle?) {}
        override fun trackCountry(country: Country) {}
    }

    @Test
    fun sessionSavedByManagerIsReadByUseCase() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val db = UserDatabase.getInstance(app)
        // With a SupervisorJob, one failed child does not cancel the manager's other work; the
        // test cancels the scope at the end so nothing keeps running after it.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        val manager = SessionManagerImpl(
            scope, db.getSessionDao(), db.getUserDao(), ProtectedPrefs(app),
            InMemoryDatabaseFactory.getInstance(app).tempTokensDao()
        )
        val session = SessionEntity(
            true, "access", "refresh", "http://taxi1.example.com/", 3, 17L, "79001234567", Country.KZ
        )

        manager.saveSession(session)
        // Takes only the first emission of the use case's flow and unwraps its Result, so a
        // failure there throws and fails the test.
        val read = GetSessionUseCaseImpl(db.getSessionDao(), analytics).invoke(Unit).first().getOrThrow()

        assertTrue(read.id > 0)
        // The read entity has a positive id that the constructed one never set, so that id is
        // copied in before comparing; every other field must match as written.
        assertEquals(session.copy(id = read.id), read)
        assertEquals("taxi1", analytics.shownUserId)
        scope.cancel()
        db.close()
    }
}
