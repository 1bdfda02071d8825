package agregator.taxi.base.view.navigation.tabhistory;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Controller that defines how navigation is handled between the application tabs.
 * A controller is responsible of keeping track of user navigation to restore or remove tabs from
 * the tab stack when user presses back to leave the current tab.
 */
public interface FragmentNavTabHistoryController {

    /**
     * Restores the previously active tabs from an instance state {@link Bundle}.
     * @param savedInstanceState the state to be restored.
     */
    void restoreState(@Nullable Bundle savedInstanceState);

    /**
     * Called when a tab was switched to, this method keeps track of user
     * navigation by registering the tab switch.
     * @param tabIndex the index of the tab user switched to.
     */
    void pushTab(int tabIndex);

    /**
     * Called when the user navigates back: pops fragments of the current tab or, when none
     * can be popped, returns to a previous tab.
     * @return true if any navigation was performed.
     */
    boolean popTab();

    /**
     * Saves the current tabs history to a bundle.
     * @param outState the output bundle to store the state.
     */
    void saveState(@NonNull Bundle outState);

    /**
     * Source retention drops this annotation at compile time, so reflection cannot read it at
     * runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface PopStrategy {}

}
