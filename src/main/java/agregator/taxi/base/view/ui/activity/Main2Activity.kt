/*
 * Hosts the main screen: it inflates one layout, runs a logo slide-in animation, and maps the
 * offer check view model's state onto the content, loading and error groups, the status bar and
 * the background. Almost all wiring happens in onCreate as LiveData observers tied to this
 * activity's lifecycle. Dialog events either fill the error message or open the offer or feedback
 * screen. A critical update event replaces the task with the force-update screen, and profile
 * navigation events select the profile tab once content is showing. onResume prompts for a rating
 * only while the view model's pending flag is unset, and marks the in-app flow ready on every
 * resume.
 */
package agregator.taxi.base.view.ui.activity

import agregator.taxi.base.R
import agregator.taxi.base.common.AppSpecificUtils
import agregator.taxi.base.common.CurrencyHandler
import agregator.taxi.base.common.launchWhen
import agregator.taxi.base.common.navigateSafely
import agregator.taxi.base.common.setStatusBarColorRes
import agregator.taxi.base.common.rate.RateAppController
import agregator.taxi.base.data.model.ContentState
import agregator.taxi.base.data.model.Country
import agregator.taxi.base.data.model.feedback.FeedbackInput
import agregator.taxi.base.databinding.ActivityMainNewBinding
import agregator.taxi.base.databinding.LayoutErrorViewBinding
import agregator.taxi.base.view.ui.fragment.BalanceFragment
import agregator.taxi.base.viewmodel.MainViewModel
import agregator.taxi.base.viewmodel.OfferCheckViewModel
import agregator.taxi.base.viewmodel.ProfileNavigationViewModel

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.View.MeasureSpec
import android.view.View.OnLayoutChangeListener
import android.view.View.TRANSLATION_Y

import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.findNavController

import kotlinx.coroutines.delay

import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import timber.log.Timber

class Main2Activity : BaseActivity(), BalanceFragment.BalanceListener {
    val mainViewModel: MainViewModel by viewModel()
    val offerCheckViewModel: OfferCheckViewModel by viewModel()
    /**
     * The inner tab comes from the launching intent's extra and is -1 when that extra is absent;
     * it is read when the view model is first created.
     */
    private val profileNavigationViewModel: ProfileNavigationViewModel by viewModel {
        parametersOf(intent.getIntExtra("intent_extra_inner_tab", -1))
    }

    val appSpecificUtils by inject<AppSpecificUtils>()
    val currencyHandler by inject<CurrencyHandler>()

    /**
     * Resolved from Koin as soon as the activity object is constructed, before onCreate, with the
     * activity's lifecycle scope and the activity itself as parameters.
     */
    private val rateAppController: RateAppController = get { parametersOf(lifecycleScope, this) }

    /**
     * Assigned in onCreate only after setContentView; listeners and observers read it, so reading
     * it before then throws.
     */
    lateinit var binding: ActivityMainNewBinding
    private lateinit var layoutErrorBinding: LayoutErrorViewBinding
    /**
     * Holds the logo animation so onDestroy can cancel it; null until one is built.
     */
    private var logoAnimator: Animator? = null

    /**
     * Switches the bottom bar to the profile tab first, then, in a block launched for the RESUMED
     * state, waits 200 ms before navigating to the support destination, so the navigation comes
     * after the tab switch.
     */
    override fun onNewMessageClicked() {
        binding.bottomNavigation.selectedItemId = R.id.profile
        launchWhen(Lifecycle.State.RESUMED) {
            delay(200)
            val directions = ActionOnlyNavDirections(R.id.support_bummer_image)
            findNavController(R.id.nav_host_fragment).navigateSafely(directions)
        }
    }

    override fun onDestroy() {
        // Cancelling stops the animator from updating the logo view after the activity is gone.
        logoAnimator?.cancel()
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        val b = ActivityMainNewBinding.inflate(layoutInflater)
        // The error layout is bound to the same root as the main binding, so its button and
        // message are views inside this screen, not a separate layout.
        layoutErrorBinding = LayoutErrorViewBinding.bind(b.root)
        setContentView(b.root)
        binding = b


        launchWhen(Lifecycle.State.RESUMED) {
            appSpecificUtils.attachActivity(this@Main2Activity)
        }


        layoutErrorBinding.button.setOnClickListener(ToolbarClickListener(this, 1))

        logoAnimator?.cancel()
        // The start offset needs the logo's measured height, so the animation is built now only if
        // the logo is already laid out with no layout pending; otherwise it waits for the next
        // layout pass.
        if (b.logo.isLaidOut
            && !b.logo.isLayoutRequested
        ) {
            // UNSPECIFIED specs measure the logo at its own desired size, ignoring parent limits;
            // for a measured height of 200 px the logo starts 140 px lower and slides up to 0.
            b.logo.measure(
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            )
            // Setting the offset by hand keeps the logo shifted during the 300 ms start delay,
            // because a delayed animator applies its start value only once it begins running.
            b.logo.translationY =
                (b.logo.measuredHeight) * 0.7f
            logoAnimator =
                ObjectAnimator
                    .ofFloat(
                        b.logo,
                        TRANSLATION_Y,
                        (b.logo.measuredHeight) * 0.7f,
                        0f
                    )
                    .apply {
                        this.interpolator = FastOutSlowInInterpolator()
                        startDelay = 300
                        duration = 1000
                    }
            logoAnimator?.start()
        } else {
            b.logo
                .addOnLayoutChangeListener(object : OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int, top: Int, right: Int, bottom: Int,
                        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                    ) {
                        // Removing the listener first makes this run once, on the first layout
                        // change, so later relayouts do not restart the animation.
                        v.removeOnLayoutChangeListener(this)
                        b.logo.measure(
                            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                        )
                        b.logo.translationY =
                            (b.logo.measuredHeight) * 0.7f
                        logoAnimator =
                            ObjectAnimator
                                .ofFloat(
                                    b.logo,
                                    TRANSLATION_Y,
                                    (b.logo.measuredHeight) * 0.7f,
                                    0f
                                )
                                .apply {
                                    this.interpolator = FastOutSlowInInterpolator()
                                    startDelay = 300
                                    duration = 1000
                                }
                        logoAnimator?.start()
                    }
                })
        }

        getUpdateViewModel().start()
        // Two observers watch the same state: contentStateObserver, and the inline one below that
        // maps it onto colours and visibility.
        offerCheckViewModel.contentState.observe(this, contentStateObserver)
        offerCheckViewModel.contentState.observe(this){
            Timber.d("offerCheckState common observer $it")
            // Only LOADING turns the status bar and background gray; every other state uses white.
            val isLoading = it == ContentState.LOADING

            setStatusBarColorRes(if(isLoading) R.color.grayColorPrimary else R.color.whiteColorPrimary)

            binding.contentLayout.setBackgroundColor(
                if (isLoading) {
                    ContextCompat.getColor(this, R.color.grayColorPrimary)
                } else {
                    ContextCompat.getColor(this, R.color.whiteColorPrimary)
                }
            )

            // The content and loading groups become invisible but keep their layout space, while
            // the error group is removed from layout unless the state is ERROR; for ERROR, only
            // the error group shows.
            binding.groupContent.isInvisible = it != ContentState.CONTENT
            binding.groupLoading.isInvisible = !isLoading
            binding.groupError.isGone = it != ContentState.ERROR
        }


        offerCheckViewModel.dialogEvent.observe(this) {
            // Event values not listed are ignored; the two error cases only change the error
            // layout's message and open nothing.
            when (it) {
                OfferCheckViewModel.DIALOG_ERROR_NETWORK -> layoutErrorBinding.message.setText(R.string.error_offer_check_permission_denied)
                OfferCheckViewModel.DIALOG_ERROR_GENERIC -> layoutErrorBinding.message.setText(R.string.error_offer_check_unknown)
                OfferCheckViewModel.DIALOG_OFFER -> {
                    // The country stored in the view model's saved state is passed on, falling
                    // back to Country.RU when none was stored.
                    startActivity(
                        Intent(
                            this,
                            ToolbarContainerActivity::class.java,
                        )
                            .putExtra(ToolbarContainerActivity.KEY_SCREEN, ToolbarContainerActivity.SCREEN_INSTANT_OFFER)
                            .putExtra(
                                "KEY_COUNTRY",
                                offerCheckViewModel.savedState.get<Country>("country") ?: Country.RU
                            )
                    )
                }

                OfferCheckViewModel.DIALOG_FEEDBACK -> {
                    // The feedback screen opens only if a FeedbackInput was saved; without one,
                    // the event does nothing.
                    offerCheckViewModel.savedState.get<FeedbackInput>("feedback_input")?.let {
                        startActivity(
                            Intent(
                                this,
                                FeedbackActivity::class.java,
                            ).putExtra(
                                "key_feedback_input",
                                it
                            )
                        )
                    }
                }
            }
        }

        profileNavigationViewModel.navigationEvent.observe(this) {
            // The bottom menu is inflated only once the content shows, so the tab is selected then.
            offerCheckViewModel.contentState.observe(this, object : Observer<ContentState> {
                override fun onChanged(state: ContentState) {
                    if (state != ContentState.CONTENT) return
                    // Removing itself on the first CONTENT value keeps later state changes from
                    // reselecting the profile tab.
                    offerCheckViewModel.contentState.removeObserver(this)
                    if (binding.bottomNavigation.selectedItemId != R.id.profile) {
                        binding.bottomNavigation.selectedItemId = R.id.profile
                    }
                }
            })
        }

        offerCheckViewModel.criticalUpdateEvent.observe(this) { event ->
            event.getContentIfNotHandled()?.let {
                startActivity(Intent(this, ForceUpdateActivity::class.java).setFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or
                            Intent.FLAG_ACTIVITY_CLEAR_TASK))
            }

        }
    }

    override fun onResume() {
        super.onResume()

        // The guard flag lives in the view model, so it survives configuration changes, and the
        // prompt is skipped on later resumes while the flag stays set.
        if (!offerCheckViewModel.isRetryPending) {
            offerCheckViewModel.isRetryPending = true
            rateAppController.promptRating(this)
        }

        // Runs on every resume, unlike the guarded rating prompt above.
        offerCheckViewModel.markInAppReady()
    }

    companion object {
    }

    /**
     * Created on first access, which is the observe call in onCreate.
     */
    internal val contentStateObserver: StateObserver by lazy { StateObserver(this, 0) }

}
