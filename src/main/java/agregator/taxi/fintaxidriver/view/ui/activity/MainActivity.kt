/*
 * Runs a three-tab screen whose fragment stacks are kept by a FragmentNavController in
 * R.id.container and whose tabs are picked from a bottom navigation bar, with a collapsing toolbar
 * and a balance header. A bar selection goes to balanceViewModel and switchTab; the controller
 * gets each root from createFragment and reports every change to onTabTransaction or
 * onFragmentTransaction, which set the up state from the depth and the bar mode from whether the
 * fragment is FullScreen. Balance LiveData drives the header and the withdraw button, whose flow
 * ends in onActivityResult.
 */
package agregator.taxi.fintaxidriver.view.ui.activity

import agregator.taxi.fintaxidriver.R

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.view.iterator
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import app.main.core.ui.navigation.FragmentNavController
import app.main.core.ui.navigation.FragmentNavLogger
import app.main.core.ui.screen.FullScreen
import app.main.core.ui.screen.NavigationHost
import app.main.core.ui.screen.base.BaseActivity
import app.main.core.ui.screen.tab.BalanceFragment
import app.main.core.ui.screen.tab.OperationsFragment
import app.main.core.ui.screen.tab.ProfileFragment
import app.main.core.util.PhoneFormatter
import app.main.core.util.format
import app.main.core.util.setEnabled
import app.main.core.util.setVisibility
import app.main.core.viewmodel.BalanceViewModel

import com.ashokvarma.bottomnavigation.BottomNavigationBar
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Tab indices; they must match the order of the three items added to the bar and the count 3 given
 * to rootFragmentListener, because the bar position is passed straight to switchTab.
 */
private const val ID_BalanceFragment = 0
private const val ID_OperationsFragment = 1
private const val ID_ProfileFragment = 2
/**
 * Request code checked in onActivityResult for the WithdrawActivity result.
 */
private const val REQUEST_WITHDRAW = 2

class MainActivity : BaseActivity(), NavigationHost, FragmentNavController.TransactionListener, FragmentNavController.RootFragmentListener {
    lateinit var toolbar: Toolbar
    lateinit var appBarLayout: AppBarLayout
    private lateinit var actionBar: l.b.k.a
    lateinit var bottomNavigationBar: BottomNavigationBar

    lateinit var appBarListener: AppBarLayout.d

    /**
     * Ratio of the absolute vertical offset to the total scroll range, recomputed by
     * appBarListener; it is not updated while the range is zero.
     */
    var scrollProgress = 0f
    private val balanceViewModel: BalanceViewModel by viewModel()

    private lateinit var fragmentNavController: FragmentNavController
    /**
     * Holds the last bottom-bar mode (0, 1 or 2) applied by updateBottomBarForTab, not a tab
     * position.
     */
    private var lastTabIndex: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // Falls back to the balance tab when the intent, its extras or the key is missing.
        val tabIndex = intent?.extras?.getInt("intent_extra_tab_index", ID_BalanceFragment) ?: ID_BalanceFragment

        toolbar = findViewById<Toolbar>(R.id.toolbar)
        // Removes the extra start inset the toolbar adds when a navigation icon is shown.
        toolbar.contentInsetStartWithNavigation = 0
        appBarLayout = findViewById<AppBarLayout>(R.id.appBarLayout)

        a(toolbar)
        actionBar = m()!!

        appBarListener = AppBarLayout.d { appBarLayout, verticalOffset ->
              if (appBarLayout.getTotalScrollRange() > 0) {
                  // Example: a scroll range of 200 and an offset of -50 give 0.25; the range check
                  // above keeps this from dividing by zero into a non-finite value.
                  scrollProgress = Math.abs(verticalOffset).toFloat() / appBarLayout.getTotalScrollRange()
                  val interpolatedColorLong = PhoneFormatter.blendColor(l.i.e.a.a(this, R.color.white), scrollProgress)
                  toolbar.setTitleTextColor(interpolatedColorLong)
              }
          }

        appBarLayout.a(appBarListener)

        bottomNavigationBar = findViewById(R.id.bottom_navigation_bar)
        bottomNavigationBar.a()
        bottomNavigationBar.setAutoHideEnabled(true)
        // Starting at 0 means a first request for mode 0 takes the early-return path in
        // updateBottomBarForTab.
        lastTabIndex = 0
        bottomNavigationBar
                .a(m.b.a.b(l.b.l.a.a.c(this, R.drawable.ic_card), R.string.balance))
                .a(m.b.a.b(l.b.l.a.a.c(this, R.drawable.ic_list), R.string.operations))
                .a(m.b.a.b(l.b.l.a.a.c(this, R.drawable.ic_account), R.string.profile))
                .a(R.color.dark_background_primaryLight)
                .d(1)
                .c(1)
                .d()

        // With a non-null savedInstanceState the controller is given the saved bundle, and it
        // obtains root fragments for indices 0 to 2 from createFragment.
        fragmentNavController = FragmentNavController
                .newBuilder(savedInstanceState, h(), R.id.container)
                .transactionListener(this)
                .rootFragmentListener(this, 3)
                .fragmentHideStrategy(1)
                .logger(object : FragmentNavLogger {})
                .selectedTabIndex(tabIndex)
                .build()
        bottomNavigationBar.a(object: BottomNavigationBar.c {
            override fun a(position: Int) {
                // The view model is told first, then the controller switches to the same index.
                balanceViewModel.onTabSelected(position)
                fragmentNavController.switchTab(position, null)
            }

            override fun b(position: Int) {}

        })

        // A fresh start passes the intent's tab to the bar; after recreation the controller's
        // restored currentStackIndex is passed instead, which may differ from the extra.
        if (savedInstanceState == null) {
            bottomNavigationBar.a(tabIndex, false)
        } else {
            bottomNavigationBar.a(fragmentNavController.currentStackIndex, false)
        }

        balanceViewModel.balance.observe(this, Observer {
            // A null balance hides the whole header; otherwise the button is enabled only for a
            // total above zero, e.g. 0.0 leaves it disabled.
            if (it == null) {
               setVisibility(findViewById<LinearLayout>(R.id.balanceContainer), View.GONE)
            } else {
                updateBalance(it.totalBalance, it.moderateBalance)
                setVisibility(findViewById<LinearLayout>(R.id.balanceContainer), View.VISIBLE)
                setEnabled(findViewById<MaterialButton>(R.id.withdraw), it.totalBalance > 0)
            }
        })

        balanceViewModel.withdrawState.observe(this, Observer  {
            // Only a state of 1 opens WithdrawActivity; null and other values do nothing.
            if (it != null && it == 1) {
                WithdrawActivity.start(this, REQUEST_WITHDRAW)
            }
        })

        findViewById<MaterialButton>(R.id.withdraw).setOnClickListener(object: View.OnClickListener {
            override fun onClick(view: View?) {
                // Disabling before the request blocks repeat taps; the button is enabled again
                // only by onActivityResult or by a new balance with a positive total.
                setEnabled(findViewById<MaterialButton>(R.id.withdraw), false)
                balanceViewModel.requestWithdraw()
            }

        })

        antiFraud().check()
    }

    override fun canGoBack(): Boolean {
        // Calls popFragment, so answering this query also navigates back.
        return fragmentNavController.popFragment()
    }

    override fun onBackPressed() {
        // When the controller pops nothing, the default handling runs, which finishes the
        // activity.
        if (!fragmentNavController.popFragment()) {
            super.onBackPressed()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the controller's stacks so newBuilder can restore them from the bundle on
        // recreation.
        fragmentNavController.onSaveInstanceState(outState)
    }

    /**
     * Called by the controller for each root tab; an index outside 0 to 2 throws
     * IllegalArgumentException.
     */
    override fun createFragment(index: Int): Fragment =
        when (index) {
            ID_BalanceFragment -> BalanceFragment()
            ID_OperationsFragment -> OperationsFragment()
            ID_ProfileFragment -> ProfileFragment()
            else -> throw IllegalArgumentException()
        }

    override fun addFragment(fragment: Fragment) {
        fragmentNavController.pushFragment(fragment)
    }

    override fun onTabTransaction(fragment: Fragment?, index: Int, depth: Int) {
        t.a.a.d.a("onTabTransaction ${fragment?.javaClass?.name}")
        // setHomeAsUpEnabled gets true only above depth 1; a FullScreen fragment requests bar mode
        // 2, any other fragment mode 0, and a null fragment leaves the bar as is.
        setHomeAsUpEnabled(depth > 1)
        clearTabState()
        fragment?.let {
            when (it) {
                is FullScreen -> updateBottomBarForTab(2)
                else -> updateBottomBarForTab(0)
            }
        }
    }

    override fun onFragmentTransaction(fragment: Fragment?, transactionType: FragmentNavController.TransactionType?, depth: Int) {
        t.a.a.d.a("onFragmentTransaction ${fragment?.javaClass?.name}")
        // Same handling as onTabTransaction, so pushing a FullScreen fragment at depth 2 gives
        // setHomeAsUpEnabled true and bar mode 2.
        setHomeAsUpEnabled(depth > 1)
        clearTabState()
        fragment?.let {
            when (it) {
                is FullScreen -> updateBottomBarForTab(2)
                else -> updateBottomBarForTab(0)
            }
        }
    }

    override fun onFragmentReplace(fragment: Fragment?, replacement: Fragment?, transactionType: FragmentNavController.TransactionType?) {}

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's home item takes the same back path as the device back button.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    // actionbar
    fun setHomeAsUpEnabled(enabled: Boolean) {
        // Besides passing the flag to actionBar.c, this attaches a layout listener to the toolbar
        // title once.
        actionBar.c(enabled);

        // The title is the first TextView child of the toolbar; if none exists yet, a later call
        // tries again.
        val titleView = toolbar
                .iterator()
                .asSequence()
                .find { it is TextView }
                ?.let { it as? TextView }
        // A non-null layoutChangeListener means the listener is already attached, so it is never
        // added twice.
        if (titleView != null && layoutChangeListener == null) {
            val layoutListener = object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                        v: View?,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                ) {
                    // When the title's left edge moves, e.g. from 16 to 72, the balance text's
                    // start margin becomes 72 too, so both share the same start.
                    if (left != oldLeft) {
                        val balance = findViewById<TextView>(R.id.balance)
                        val layoutParams = balance.layoutParams as? LinearLayout.LayoutParams
                        // The margin is set only when the params are LinearLayout params and
                        // differ; reassigning layoutParams makes the view lay out again.
                        if (layoutParams != null && layoutParams.marginStart != left) {
                            layoutParams.marginStart = left
                            findViewById<TextView>(R.id.balance).layoutParams = layoutParams
                        }
                    }
                }
            }
            titleView.addOnLayoutChangeListener(layoutListener)
            layoutChangeListener = layoutListener
        }
    }

    // 0: bar auto-hides, 1: bar always shown, 2: bar hidden
    fun updateBottomBarForTab(id: Int) {
        // A repeated mode returns early, but mode 0 still runs the f() and b(false) check on every
        // call.
        if (id == lastTabIndex) {
            if (id == 0 && bottomNavigationBar.f()) {
                bottomNavigationBar.b(false)
            }
            return
        }
        // Example: with lastTabIndex 0, a call with 2 turns auto-hide off, runs the branch for 2
        // and records 2, so the next call with 2 returns at once. An id outside 0 to 2 matches no
        // branch but is still recorded.
        when (id) {
            0 -> {
                bottomNavigationBar.setAutoHideEnabled(true)
                if (bottomNavigationBar.f()) {
                    bottomNavigationBar.b(false)
                }
                refreshBottomBar()
            }
            1 -> {
                bottomNavigationBar.setAutoHideEnabled(false)
                if (bottomNavigationBar.f()) {
                    bottomNavigationBar.b(false)
                }
                refreshBottomBar()
            }
            2 -> {
                bottomNavigationBar.setAutoHideEnabled(false)
                if (!bottomNavigationBar.f()) {
                    bottomNavigationBar.a(false)
                }
                refreshBottomBar()
            }
        }
        lastTabIndex = id
    }

    fun refreshBottomBar() {
    }

    fun clearTabState() {
    }

    fun updateBalance(totalBalance: Double, moderateBalance: Double) {

        // Both amounts pass through format(1) and are inserted into the sum_rub and sum_moderation
        // string resources.
        val formattedBalanceString = getString(R.string.sum_rub, totalBalance.format(1))
        val moderateBalanceString = getString(R.string.sum_moderation, moderateBalance.format(1))

        findViewById<TextView>(R.id.balance).text = formattedBalanceString
        findViewById<TextView>(R.id.moderationBalance).text = moderateBalanceString
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_WITHDRAW) {
            // Any result for this request, cancellation included, enables the button again; only
            // RESULT_OK refreshes the balance.
            setEnabled(findViewById<MaterialButton>(R.id.withdraw), true)
            if (resultCode == Activity.RESULT_OK) {
                balanceViewModel.refreshBalance()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Set once by setHomeAsUpEnabled and read in onDestroy to detach the title listener.
     */
    var layoutChangeListener: View.OnLayoutChangeListener? = null

    override fun onDestroy() {
        super.onDestroy()
        // Finds the title again the same way as setHomeAsUpEnabled and removes the stored
        // listener; the field keeps its value.
        if (layoutChangeListener != null) {
            toolbar
                .iterator()
                .asSequence()
                .find { it is TextView }
                ?.let { it as? TextView }
                ?.removeOnLayoutChangeListener(layoutChangeListener)
        }
    }
}
