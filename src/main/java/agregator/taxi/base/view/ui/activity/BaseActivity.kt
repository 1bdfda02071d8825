/*
 * Gives subclassing activities shared session, update and back-press behaviour. On creation it
 * watches the session and hands signed-out users to AppSpecificUtils. It also opens
 * PasswordActivity when AppObserver reports an expired session and feeds update results into a
 * Koin-provided update view model. Back presses first try the navigation graph or finish the
 * activity when it is not alone in a single task. Otherwise a second press within five seconds
 * starts ExitActivity in a cleared task. Results for request codes 3 and 4 are routed to the same
 * view model.
 */
package agregator.taxi.base.view.ui.activity

import agregator.taxi.base.R
import agregator.taxi.base.common.AppObserver
import agregator.taxi.base.common.AppSpecificUtils
import agregator.taxi.base.domain.GetSessionUseCase
import agregator.taxi.base.viewmodel.AbstractUpdateViewModel

import android.app.Activity
import android.app.ActivityManager
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

import com.google.android.play.core.install.model.ActivityResult

import java.time.LocalDateTime
import java.time.temporal.ChronoUnit

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import timber.log.Timber

abstract class BaseActivity : AppCompatActivity {
    constructor() : super()
    constructor(@LayoutRes layoutId: Int) : super(layoutId)

    companion object {
        const val DEFAULT_RESULT_CODE = 0

        fun BaseActivity.showToast(@StringRes text: Int) {
            Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Resolved by Koin with this activity as its parameter, and returned by getUpdateViewModel so
     * subclasses share the same instance.
     */
    private val updateViewModelDelegate by viewModel<AbstractUpdateViewModel>(
        parameters = { parametersOf(this) },
    )
    private val appSpecificUtilsDelegate by inject<AppSpecificUtils>()
    private val appObserverDelegate by inject<AppObserver>()
    private val getSessionUseCaseDelegate by inject<GetSessionUseCase>()

    /**
     * Registered in a field initializer because result launchers must be registered before the
     * activity reaches STARTED.
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // the result of the launched activity is not used
        }

    /**
     * Stays null until a back press that would exit shows the toast; the exit window is measured
     * from this time.
     */
    private var lastBackPressTime: LocalDateTime? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The auth screens (isAuthActivity) are where a signed-out user belongs, so they skip the check too;
        // otherwise the launcher would restart itself.
        if (!isForceUpdateActivity() && !isAuthActivity()) {
            // flowWithLifecycle collects only while the lifecycle is at least STARTED, and
            // mapNotNull drops failed results. Only a session whose isLogged is false triggers
            // onUserLoggedIn, with both extra arguments null.
            getSessionUseCaseDelegate(Unit).flowWithLifecycle(lifecycle).mapNotNull { it.getOrNull() }.onEach {
                if (!it.isLogged) {
                    appSpecificUtilsDelegate.onUserLoggedIn(this, null, null)
                }
            }.launchIn(lifecycleScope)
        }
        // ChooseTaxiActivity is excluded, so an expired session there does not open the password
        // screen.
        appObserverDelegate.sessionExpiredEvent.observe(this) {
            if (!isChooseTaxiActivity()) {
                activityResultLauncher.launch(Intent(this, PasswordActivity::class.java))
            }
        }

        // Each update result is passed straight back into the same view model as progress.
        getUpdateViewModel().updateResultEvent.observe(this) {
            getUpdateViewModel().onUpdateProgress(it)
        }

        // An enabled callback tied to this lifecycle replaces the default back behaviour for every
        // subclass.
        onBackPressedDispatcher.addCallback(this, true) {
            var navController: NavController?
            try {
                // The graph's host is the activity's primary navigation fragment: each layout's
                // NavHostFragment is its defaultNavHost, whatever its view id.
                navController = (supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController
            } catch (e: Exception) {
                // The cast throws when there is no primary navigation fragment, so the handler
                // falls back to finishing the activity or to the exit logic.
                Timber.w("In activity ${this@BaseActivity::class.java.name} there is no navController!")
                navController = null
            }

            if (!isChooseTaxiRoot()) {
                val manager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
                val taskList = manager.appTasks

                // Example: two app tasks, or one task holding three activities, navigates up or
                // finishes. Only a single task with a single activity falls through to the exit
                // logic. The ChooseTaxi root always falls through.
                if (taskList.size != 1 || taskList[0].taskInfo.numActivities != 1) {
                    if (navController != null) {
                        if (!navController.navigateUp()) {
                            this@BaseActivity.finish()
                        }
                    } else {
                        this@BaseActivity.finish()
                    }
                    return@addCallback
                }
            }

            val now = LocalDateTime.now()

            val lastTime = lastBackPressTime

            // Whole seconds are compared. With a first press at 10:00:00, a press at 10:00:05
            // gives 5 and exits. A press at 10:00:06 gives 6, shows the toast again and restarts
            // the window.
            if (lastTime != null && ChronoUnit.SECONDS.between(lastTime, now) <= 5) {
                val intent = Intent(this@BaseActivity, ExitActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
                startActivity(intent)
            } else if (navController == null || !navController.navigateUp()) {
                lastBackPressTime = now
                showToast(R.string.press_back_to_exit)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on each resume so the view model can end an update flow that finished while the
        // activity was away.
        getUpdateViewModel().onUpdateFinished()
    }

    /**
     * Final, so subclasses cannot bypass the update routing; super is still called for all codes.
     */
    @Suppress("DEPRECATION")
    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            /**
             * Result for update APK.
             */
            3 -> when (resultCode) {
                Activity.RESULT_OK -> Timber.d("app update success")
                // A cancelled update triggers a new check, while a failed in-app update is
                // restarted.
                Activity.RESULT_CANCELED -> getUpdateViewModel().checkUpdate()
                ActivityResult.RESULT_IN_APP_UPDATE_FAILED -> getUpdateViewModel().startUpdate()
            }

            // Result for the play services update.
            4 -> {
                Timber.d("play services update result code $resultCode")
                getUpdateViewModel().onUpdateError(resultCode)
            }

            else -> Unit
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Subclasses may override these checks to opt out of the session check, the password screen or
     * the root exit behaviour.
     */
    open fun isForceUpdateActivity(): Boolean = this is ForceUpdateActivity
    open fun isChooseTaxiActivity(): Boolean = this is ChooseTaxiActivity
    open fun isAuthActivity(): Boolean = false
    open fun isChooseTaxiRoot(): Boolean = this is ChooseTaxiActivity

    fun getUpdateViewModel(): AbstractUpdateViewModel {
        return updateViewModelDelegate
    }
}
