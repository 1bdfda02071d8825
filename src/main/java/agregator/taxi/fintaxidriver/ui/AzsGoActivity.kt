/*
 * Toolbar screen that hosts a fragment stack rooted at the offer screen for Country.RU. A
 * FragmentNavController built in onCreate owns the stack, writes its state into the saved bundle
 * and receives pushes such as the support sign-in detail. The back key and the toolbar home button
 * both pop that stack until the root is reached.
 */
package agregator.taxi.fintaxidriver.ui

import agregator.taxi.base.data.model.Country
import agregator.taxi.base.databinding.ActivityToolbarContainerBinding
import agregator.taxi.base.view.navigation.FragmentNavController
import agregator.taxi.base.view.ui.FragmentNavigation
import agregator.taxi.base.view.ui.activity.BaseActivity
import agregator.taxi.base.view.ui.fragment.OfferFragment
import agregator.taxi.base.view.ui.fragment.SupportSignInDetailFragment
import agregator.taxi.fintaxidriver.R
import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import timber.log.Timber

class AzsGoActivity : BaseActivity(),
    FragmentNavigation, FragmentNavController.TransactionListener {

    /**
     * Created in onCreate; every other override that touches it assumes onCreate has already run.
     */
    private lateinit var fragmentNavController: FragmentNavController

    override fun isChooseTaxiRoot(): Boolean = false

    override fun openSupportSignInDetail(fragment: SupportSignInDetailFragment) {
        fragmentNavController.pushFragment(fragment)
    }

    override fun onFragmentTransaction(fragment: Fragment?) {
        Timber.d("onFragmentTransaction ${fragment?.javaClass?.name}")
    }

    override fun onTabTransaction(fragment: Fragment?) {
        Timber.d("onTabTransaction ${fragment?.javaClass?.name}")
    }

    override fun onStackEmpty() {
    }

    override fun onBackPressed() {
        // On the root fragment, or when popping reports that nothing was removed, the inherited
        // back handling runs instead.
        if (!fragmentNavController.isRootFragment()) {
            if (!fragmentNavController.stackController.popFragment()) {
                super.onBackPressed()
            }
        } else super.onBackPressed()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityToolbarContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setTitle(R.string.ride_menu_azspass)
        // The saved bundle is handed to the builder, matching the state written in
        // onSaveInstanceState.
        fragmentNavController = FragmentNavController
            .Builder(savedInstanceState, supportFragmentManager)
            .configure(this)
            .rootFragment(OfferFragment.newInstance(Country.RU))
            .fragmentHideStrategy(0)
            .selectedTabIndex(0)
            .build()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar up arrow behaves like the back key, popping one fragment at a time.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the controller's stack state in the same bundle the activity saved, for the
        // builder in onCreate to read.
        fragmentNavController.onSaveInstanceState(outState)
    }

    companion object
}
