package agregator.taxi.base.view.navigation;

/**
 * Switches to the tab that the tab history now points to.
 */
public interface FragmentNavSwitchController {
    void switchTab();
}
