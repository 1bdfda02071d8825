/*
 * Shows the withdraw flow in a fragment stack whose root is WithdrawFragment, inside a toolbar
 * activity that callers open for a result through startForResult. The result is set to cancelled
 * at creation, so the caller sees a cancel unless a later setResult replaces it. Back presses and
 * the toolbar up arrow pop the controller's stack until it is at the root and then finish the
 * activity. The controller's stack is saved into the instance Bundle and restored from it when the
 * activity is recreated. Transaction callbacks only log and call notifyTransaction.
 */
package agregator.taxi.fintaxidriver.view.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.google.android.material.appbar.AppBarLayout
import agregator.taxi.fintaxidriver.R
import core.app.driver.common.ui.NavigationHost
import core.app.driver.common.ui.base.BaseActivity
import core.app.driver.common.ui.screens.WithdrawFragment
import core.app.driver.common.navigation.FragmentNavController
import timber.log.Timber

class WithdrawActivity : BaseActivity(), NavigationHost, FragmentNavController.Listener {

    lateinit var toolbar: Toolbar
    lateinit var actionBar: ActionBar
    /**
     * Assigned in onCreate, so navigateTo, handleBack or a back press before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fragmentNavController: FragmentNavController

    override fun navigateTo(fragment: Fragment) {
        fragmentNavController.navigateTo(fragment)
    }

    override fun handleBack(): Boolean {
        return fragmentNavController.popBackStack()
    }

    override fun onBackPressed() {
        // The root check comes first, so WithdrawFragment stays in place and a back press there
        // finishes with the result currently set.
        if (!fragmentNavController.isAtRoot) {
            if (fragmentNavController.popBackStack()) {
                return
            }
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_withdraw)
        // The result is set before anything else. If the user backs out, or the activity finishes
        // without another setResult, the caller's onActivityResult gets RESULT_CANCELED with its
        // request code.
        setResult(Activity.RESULT_CANCELED)

        toolbar = findViewById<Toolbar>(R.id.toolbar).apply {
            setContentInsetStartWithNavigation(0)
        }
        val appBarLayout = findViewById<AppBarLayout>(R.id.appBarLayout)

        setSupportActionBar(toolbar)
        // supportActionBar is non-null here because the toolbar was just set as the action bar.
        actionBar = supportActionBar!!
        actionBar.setDisplayHomeAsUpEnabled(true)

        // savedInstanceState lets the controller restore its saved stack. On a fresh start, index
        // 0 shows the WithdrawFragment root.
        fragmentNavController = FragmentNavController.newBuilder(savedInstanceState, supportFragmentManager, R.id.container)
            .setListener(this)
            .setRootFragment(WithdrawFragment())
            .setRootIndex(0).setStartingIndex(0).build()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow goes through onBackPressed, so it follows the same pop-or-finish rule.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This writes the state that the builder reads back in onCreate.
        fragmentNavController.saveState(outState)
    }

    override fun onTabTransaction(fragment: Fragment?, index: Int, previousIndex: Int) {
        // Only logs the fragment's class name, or null; no navigation happens here.
        Timber.d("onTabTransaction ${fragment?.javaClass?.name}")
        notifyTransaction()
    }

    override fun onFragmentTransaction(
        fragment: Fragment?,
        transactionType: FragmentNavController.TransactionType?,
        index: Int
    ) {
        Timber.d("onFragmentTransaction ${fragment?.javaClass?.name}")
        notifyTransaction()
    }

    override fun onFragmentSwitched(
        fragment: Fragment?,
        previousFragment: Fragment?,
        transactionType: FragmentNavController.TransactionType?
    ) {
    }

    // No-op hook invoked after every tab or fragment transaction.
    fun notifyTransaction() {
    }

    companion object {
        /**
         * Uses an explicit intent with no extras; the result is delivered to the given activity
         * with the same requestCode.
         */
        fun startForResult(activity: BaseActivity, requestCode: Int) {
            activity.startActivityForResult(Intent(activity, WithdrawActivity::class.java), requestCode)
        }
    }
}
