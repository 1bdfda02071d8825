package agregator.taxi.base.view.navigation;

/**
 * Switches to the tab with the given index, the one that the tab history goes back to.
 */
public interface FragmentNavSwitchController {
    void switchTab(int index);
}
