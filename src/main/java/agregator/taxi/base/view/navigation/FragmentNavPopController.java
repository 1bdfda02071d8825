package agregator.taxi.base.view.navigation;

/**
 * Pops fragments off the current stack.
 */
public interface FragmentNavPopController {
    /**
     * @return how many fragments were popped
     */
    int popFragments(int popDepth);
}
