/*
 * Records every tab switch on a stack, duplicates included, so back navigation revisits tabs in
 * the order they were opened.
 */
package agregator.taxi.base.view.navigation.tabhistory;

import agregator.taxi.base.view.navigation.FragmentNavController;
import agregator.taxi.base.view.navigation.FragmentNavSwitchController;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Implementation for {@link CollectionFragmentNavTabHistoryController} based on a Stack, this
 * implementation allows a single tab to be recorded several times.
 */
public class UnlimitedTabHistoryController extends CollectionFragmentNavTabHistoryController {

    public final Stack<Integer> tabStack = new Stack<>();

    public UnlimitedTabHistoryController(FragmentNavController.DefaultFragNavPopController popController, FragmentNavSwitchController switchController) {
        super(popController, switchController);
    }

    @Override
    public final void pushTab(int index) {
        tabStack.push(index);
    }

    /**
     * Pops the current tab, then the one beneath it, and returns that second one. With [0, 2, 1]
     * it returns 2 and leaves [0]. The stack needs at least two entries, or Stack throws
     * EmptyStackException.
     */
    @Override
    public final int removeLastTab() {
        tabStack.pop();
        final int switchTab = tabStack.pop();
        return switchTab;
    }

    @Override
    public final int getTabCount() {
        return tabStack.size();
    }

    @NonNull
    @Override
    public final ArrayList<Integer> getHistory() {
        return new ArrayList<>(tabStack);
    }

    /**
     * The copy made by getHistory runs from bottom to top. Restoring it in that order puts the
     * last saved entry back on top.
     */
    @Override
    public final void restoreHistory(@NonNull ArrayList<Integer> recoveredHistory) {
        tabStack.clear();
        tabStack.addAll(recoveredHistory);
    }

}
