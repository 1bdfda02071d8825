package agregator.taxi.base.view.navigation.tabhistory;

import agregator.taxi.base.view.navigation.FragmentNavController;
import agregator.taxi.base.view.navigation.FragmentNavSwitchController;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * Implementation for {@link CollectionFragmentNavTabHistoryController} based on a {@link LinkedHashSet}
 * ensuring that the tab stack only contains tabs that were not previously visited.
 */
public class UniqueTabHistoryController extends CollectionFragmentNavTabHistoryController {

    /**
     * Insertion order is the tab history, oldest first. Each index appears at most once, so
     * revisiting a tab moves it to the end instead of adding a second entry.
     */
    public final LinkedHashSet tabSet = new LinkedHashSet<>();

    public UniqueTabHistoryController(FragmentNavController.DefaultFragNavPopController popController, FragmentNavSwitchController switchController) {
        super(popController, switchController);
    }

    /**
     * The int is boxed because Set.remove takes an Object, so removal is by value, not by
     * position.
     */
    @Override
    public final void pushTab(int index) {
        // Removing and re-adding moves the tab to the end of the insertion order.
        tabSet.remove(index);
        tabSet.add(index);
    }

    /**
     * With fewer than two entries get throws IndexOutOfBoundsException. Removes the last two tabs
     * and returns the earlier one: history [0, 2, 1] returns 2 and leaves [0].
     */
    @Override
    public final int removeLastTab() {
        ArrayList<Integer> history = getHistory();
        int popTab = history.get(tabSet.size() - 1);
        final int switchTab = history.get(tabSet.size() - 2);
        tabSet.remove(popTab);
        tabSet.remove(switchTab);
        return switchTab;
    }

    @Override
    public final int getTabCount() {
        return tabSet.size();
    }

    @NonNull
    @Override
    public final ArrayList<Integer> getHistory() {
        return new ArrayList<>(tabSet);
    }

    @Override
    public final void restoreHistory(@NonNull ArrayList<Integer> recoveredHistory) {
        tabSet.clear();
        // A restored list with duplicates keeps each index only at its first position.
        tabSet.addAll(recoveredHistory);
    }

}
