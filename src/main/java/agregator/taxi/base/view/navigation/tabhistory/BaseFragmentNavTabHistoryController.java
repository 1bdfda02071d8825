package agregator.taxi.base.view.navigation.tabhistory;

import agregator.taxi.base.view.navigation.FragmentNavController;
import agregator.taxi.base.view.navigation.FragmentNavPopController;

/**
 * Base implementation of a {@link FragmentNavTabHistoryController} that delegates to a
 * {@link FragmentNavPopController} for the inner navigation.
 */
abstract class BaseFragmentNavTabHistoryController implements FragmentNavTabHistoryController {

    /**
     * Subclasses pop fragments of the current tab through this controller; it is stored exactly as
     * passed to the constructor.
     */
    public final FragmentNavPopController popController;

    /**
     * Creates an instance of {@link BaseFragmentNavTabHistoryController}.
     * @param popController the inner fragment controller
     */
    public BaseFragmentNavTabHistoryController(FragmentNavController.DefaultFragNavPopController popController) {
        this.popController = popController;
    }

}
