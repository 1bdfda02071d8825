/*
 * Keeps an ordered tab history in a collection owned by each subclass and uses it to drive back
 * navigation. Back first pops fragments inside the current tab. Only when nothing can be popped
 * does it switch to an earlier tab through the switch controller. The history is written to and
 * read from a Bundle under one shared key.
 */
package agregator.taxi.base.view.navigation.tabhistory;

import agregator.taxi.base.view.navigation.FragmentNavController;
import agregator.taxi.base.view.navigation.FragmentNavSwitchController;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

/**
 * Implementation for {@link BaseFragmentNavTabHistoryController} based on a {@link java.util.Collection}
 * to store the tab stack.
 */
abstract class CollectionFragmentNavTabHistoryController extends BaseFragmentNavTabHistoryController {

    public final FragmentNavSwitchController switchController;

    public CollectionFragmentNavTabHistoryController(
            FragmentNavController.DefaultFragNavPopController popController, FragmentNavSwitchController switchController) {
        super(popController);
        this.switchController = switchController;
    }

    @Override
    public void restoreState(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        // This is the same key that saveState writes. If the key is absent, the current history is
        // left untouched.
        ArrayList<Integer> recoveredStack = savedInstanceState.getIntegerArrayList("EXTRA_STACK_HISTORY");
        if (recoveredStack != null) {
            restoreHistory(recoveredStack);
        }
    }

    public abstract void restoreHistory(@NonNull ArrayList<Integer> recoveredHistory);

    /**
     * Subclasses drop the current tab and return the tab to show. popTab only calls this when
     * getTabCount() is greater than one.
     */
    public abstract int removeLastTab();
    public abstract int getTabCount();
    @NonNull
    public abstract ArrayList<Integer> getHistory();

    @Override
    public boolean popTab() {
        int ignoreLevel = 1;
        boolean performedNavigation = false;
        boolean isPullingFragments;
        do {
            // With ignoreLevel starting at 1, this makes a single pass. For example, if popping
            // returns 0 and three tabs are recorded, the switch branch lowers ignoreLevel to 0 and
            // the loop ends.
            int popLevel = popController.popFragments(ignoreLevel);
            isPullingFragments = false;
            if (popLevel > 0) {
                performedNavigation = true;
                ignoreLevel -= popLevel;
            } else if (getTabCount() > 1) {
                performedNavigation = true;
                isPullingFragments = true;
                switchController.switchTab(removeLastTab());
                ignoreLevel--;
            }
        } while (ignoreLevel > 0 && isPullingFragments);
        return performedNavigation;
    }

    @Override
    public void saveState(@NonNull Bundle outState) {
        ArrayList<Integer> history = getHistory();
        // Writing nothing for an empty history means restoreState later finds no key.
        if (history.isEmpty()) {
            return;
        }
        outState.putIntegerArrayList("EXTRA_STACK_HISTORY", history);
    }

}
