package agregator.taxi.base.view.navigation.tabhistory;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Simple implementation of {@link FragmentNavTabHistoryController} that does not consider the
 * previously open tabs, ignoring user switches between tabs.
 */
public class CurrentTabHistoryController extends BaseFragmentNavTabHistoryController {

    /**
     * Protected, so only subclasses and classes in this package can create instances.
     */
    protected CurrentTabHistoryController() {
        super(null);
    }

    /**
     * Tab switches are not tracked, so there is nothing to restore, record or save.
     */
    @Override
    public final void restoreState(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public final void pushTab(int index) {
    }

    /**
     * Pops fragments of the current tab only and never switches tabs. Returns true when at least
     * one fragment was popped.
     */
    @Override
    public final boolean popTab() {
        return popController.popFragments(1) > 0;
    }

    @Override
    public final void saveState(@NonNull Bundle outState) {
    }

}
