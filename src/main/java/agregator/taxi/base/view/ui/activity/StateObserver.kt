/*
 * Observes LiveData for two activities, chosen by mode. Mode 0 handles Main2Activity content
 * states, and any other mode maps WebViewActivity load states to view visibility. Values are cast
 * to ContentState or State, so the observer must only be registered on matching data. Once content
 * arrives, mode 0 builds the bottom navigation and the navigation graph, then unregisters the
 * activity's content observer.
 */
package agregator.taxi.base.view.ui.activity

import agregator.taxi.base.R
import agregator.taxi.base.common.BottomNavigationSyncListener
import agregator.taxi.base.common.NavItemReselectedListener
import agregator.taxi.base.common.State
import agregator.taxi.base.common.setVisibilityIfChanged
import agregator.taxi.base.data.model.ContentState

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import androidx.navigation.findNavController

import java.lang.ref.WeakReference

import timber.log.Timber

class StateObserver(private val activity: BaseActivity,
                    private val mode: Int,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (mode) {
            0 -> {
                activity as Main2Activity
                value as ContentState
                Timber.d("first ContentState onChanged $value")
                // Only CONTENT triggers setup; other states are logged and ignored.
                if (value == ContentState.CONTENT) {
                    val menu = activity.binding.bottomNavigation.menu
                    val menuRes = 2131623937
                    // The menu is cleared before inflating, so the bottom bar holds only the
                    // freshly inflated items and never a duplicate set.
                    menu.clear()
                    activity.binding.bottomNavigation.inflateMenu(menuRes)
                    val badge = activity.binding.bottomNavigation.getOrCreateBadge(2131296952).apply {
                        backgroundColor = ContextCompat.getColor(activity, 2131099675)
                        badgeTextColor = ContextCompat.getColor(activity, 2131100391)
                    }

                    // distinctUntilChanged skips badge updates when the count repeats the same
                    // value.
                    activity.mainViewModel.messageCount.distinctUntilChanged()
                        .observe(activity, Observer(BadgeCountListener(badge)))

                    val navController = activity.findNavController(R.id.nav_host_fragment)
                    val navGraph = navController.navInflater.inflate(R.navigation.nav_graph_index)
                    val defaultStartDestination = 2131296950
                    // The inflated graph's start destination is overridden with a fixed value
                    // before setGraph, and an empty Bundle is passed as the start arguments.
                    navGraph.setStartDestination(defaultStartDestination)
                    val extras = Bundle()
                    navController.setGraph(navGraph, extras)

                    activity.binding.bottomNavigation.setOnItemSelectedListener(
                        NavControllerItemListener(navController, activity)
                    )

                    activity.binding.bottomNavigation.setOnItemReselectedListener(
                        NavItemReselectedListener
                    )
                    // The destination listener holds the navigation view weakly
                    val reference = WeakReference(activity.binding.bottomNavigation)
                    navController.addOnDestinationChangedListener(
                        BottomNavigationSyncListener(reference, navController)
                    )

                    // Removing the activity's contentStateObserver from offerCheckViewModel stops
                    // further content updates through it, so this setup does not repeat that way.
                    activity.offerCheckViewModel.contentState.removeObserver(activity.contentStateObserver)
                }
            }
            else -> {
                activity as WebViewActivity
                value as State
                when (value) {
                    // Loading keeps the web view INVISIBLE rather than GONE, so it holds its
                    // layout space while the progress bar and status text show; Error hides it the
                    // same way and shows the error group instead.
                    State.Loading -> {
                        activity.binding.webView.setVisibilityIfChanged(View.INVISIBLE)
                        activity.binding.groupError.setVisibilityIfChanged(View.GONE)
                        activity.binding.progressBar.setVisibilityIfChanged(View.VISIBLE)
                        activity.binding.textLoadingStatus.setVisibilityIfChanged(View.VISIBLE)
                    }
                    is State.Loaded -> {
                        // In Loaded and Error, webView visibility is assigned directly, while the
                        // other views go through setVisibilityIfChanged.
                        activity.binding.webView.visibility = View.VISIBLE
                        activity.binding.groupError.setVisibilityIfChanged(View.GONE)
                        activity.binding.progressBar.setVisibilityIfChanged(View.GONE)
                        activity.binding.textLoadingStatus.setVisibilityIfChanged(View.GONE)
                    }
                    is State.Error -> {
                        activity.binding.webView.visibility = View.INVISIBLE
                        activity.binding.groupError.setVisibilityIfChanged(View.VISIBLE)
                        activity.binding.progressBar.setVisibilityIfChanged(View.GONE)
                        activity.binding.textLoadingStatus.setVisibilityIfChanged(View.GONE)
                    }
                }

            }
        }
    }

}
