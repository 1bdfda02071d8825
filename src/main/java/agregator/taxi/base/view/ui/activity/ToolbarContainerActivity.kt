/*
 * Hosts one of four screens inside a fragment navigation controller, choosing it by the KEY_SCREEN
 * intent extra and setting the toolbar title to match. onCreate builds the controller with that
 * root fragment and registers this activity as its transaction listener. Detail screens are later
 * pushed onto the same controller through openSupportSignInDetail. The toolbar arrow and the
 * system back gesture both end in the back-press dispatcher. The controller writes its state into
 * the saved bundle and receives savedInstanceState when it is rebuilt.
 */
package agregator.taxi.base.view.ui.activity

import agregator.taxi.base.R
import agregator.taxi.base.data.model.Country
import agregator.taxi.base.databinding.ActivityToolbarContainerBinding
import agregator.taxi.base.view.navigation.FragmentNavController
import agregator.taxi.base.view.ui.FragmentNavigation
import agregator.taxi.base.view.ui.fragment.OfferFragment
import agregator.taxi.base.view.ui.fragment.SupportSignInDetailFragment
import agregator.taxi.base.view.ui.fragment.SupportSignInFragment
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import timber.log.Timber

class ToolbarContainerActivity : BaseActivity(), FragmentNavController.TransactionListener,
    FragmentNavigation {
    private lateinit var fragmentNavController: FragmentNavController

    private lateinit var binding: ActivityToolbarContainerBinding

    /**
     * Set to false for the auth, register and terms screens; isChooseTaxiRoot reports this value.
     */
    var toolbarVisible = true

    /**
     * Enabled at creation. On the first back press it disables itself and re-dispatches, so the
     * event falls through to the next callback or the default activity behaviour, and later
     * presses are no longer intercepted.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            isEnabled = false
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityToolbarContainerBinding.inflate(layoutInflater)
        setContentView(binding.rootLayout)

        val navBuilder = FragmentNavController.Builder(savedInstanceState, supportFragmentManager)
            .rootFragment(
                when (val screen = intent.getIntExtra(KEY_SCREEN, -1)) {
                    SCREEN_INSTANT_OFFER -> {
                        binding.toolbar.text = getString(R.string.custom_order)
                        // A missing or non-Country extra falls back to Country.RU.
                        OfferFragment.newInstance(intent.extras?.getSerializable(KEY_COUNTRY) as? Country ?: Country.RU)
                    }
                    SCREEN_AUTH -> {
                        binding.toolbar.text = getString(R.string.auth_sign_in_toolbar_title)
                        toolbarVisible = false
                        SupportSignInFragment().apply { arguments = bundleOf("args_key_group" to 1) }
                    }
                    SCREEN_REGISTER -> {
                        binding.toolbar.text = getString(R.string.auth_sign_in_toolbar_title)
                        toolbarVisible = false
                        SupportSignInFragment().apply { arguments = bundleOf("args_key_group" to 2) }
                    }
                    SCREEN_TERM_OF_SERVICE -> {
                        binding.toolbar.text = getString(R.string.auth_sign_in_toolbar_title)
                        toolbarVisible = false
                        SupportSignInDetailFragment.newInstance(31)
                    }
                    else -> error("Illegal screen extra $screen!")
                })
            .selectedTabIndex(0)

        navBuilder.transactionListener = this
        fragmentNavController = navBuilder.build()

        // Type 2 sends ToolbarClickListener into its else branch, which calls onBackPressed on
        // this activity's dispatcher and so reaches backPressedCallback.
        binding.toolbar.setOnArrowClickListener(ToolbarClickListener(this, type = 2))
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun isChooseTaxiRoot() = toolbarVisible

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        fragmentNavController.onSaveInstanceState(outState)
    }

    override fun onNavigationIdle() {}

    override fun onTabTransaction(fragment: Fragment?) {
        Timber.v("onTabTransaction ${fragment?.javaClass?.name}")
    }

    override fun onFragmentTransaction(fragment: Fragment?) {
        Timber.v("onFragmentTransaction ${fragment?.javaClass?.name}")
    }

    override fun openSupportSignInDetail(fragment: SupportSignInDetailFragment) {
        fragmentNavController.pushFragment(fragment)
    }

    companion object {
        const val KEY_SCREEN = "KEY_SCREEN"
        const val SCREEN_INSTANT_OFFER = 1
        const val SCREEN_AUTH = 2
        const val SCREEN_REGISTER = 3
        const val SCREEN_TERM_OF_SERVICE = 4

        const val KEY_COUNTRY = "KEY_COUNTRY"
    }
}
