/*
 * Keeps a single fragment stack in R.id.container on top of the FragmentManager back stack. On
 * first creation the constructor adds the root fragment without a back stack entry. pushFragment
 * replaces the shown fragment and records an entry, and popFragments pops entries, capped at what
 * the stack holds, then reports to the optional listener. The inner pop controller forwards to the
 * same stack.
 */
package agregator.taxi.base.view.navigation;

import agregator.taxi.base.R;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * A stack of fragments in the activity's R.id.container, kept on the FragmentManager's back
 * stack: the root fragment is added once, pushed fragments replace it and go back on Back.
 */
public class FragmentNavController {

    /**
     * Bundle key for the tab index; onSaveInstanceState writes it and the constructor reads it
     * back.
     */
    private static final String EXTRA_SELECTED_TAB_INDEX = "EXTRA_SELECTED_TAB_INDEX";

    public interface TransactionListener {
        void onTabTransaction(@Nullable Fragment fragment);

        void onFragmentTransaction(@Nullable Fragment fragment);

        /** After a pop. */
        default void onNavigationIdle() {
        }

        /** After a pop that reached the root fragment. */
        default void onStackEmpty() {
        }
    }

    public static final class Builder {
        @Nullable
        private final Bundle savedInstanceState;
        @NonNull
        private final FragmentManager fragmentManager;
        @Nullable
        private Fragment rootFragment;
        private int selectedTabIndex;
        @Nullable
        public TransactionListener transactionListener;

        public Builder(@Nullable Bundle savedInstanceState, @NonNull FragmentManager fragmentManager) {
            this.savedInstanceState = savedInstanceState;
            this.fragmentManager = fragmentManager;
        }

        public Builder rootFragment(@NonNull Fragment rootFragment) {
            this.rootFragment = rootFragment;
            return this;
        }

        public Builder configure(@Nullable TransactionListener transactionListener) {
            this.transactionListener = transactionListener;
            return this;
        }

        /**
         * Pushed fragments always replace the shown one, whatever the strategy.
         */
        public Builder fragmentHideStrategy(int fragmentHideStrategy) {
            return this;
        }

        public Builder selectedTabIndex(int selectedTabIndex) {
            this.selectedTabIndex = selectedTabIndex;
            return this;
        }

        public FragmentNavController build() {
            return new FragmentNavController(this);
        }
    }

    /**
     * Hands pops from the tab history controllers to this controller.
     */
    public class DefaultFragNavPopController implements FragmentNavPopController {
        @Override
        public int popFragments(int popDepth) {
            return FragmentNavController.this.popFragments(popDepth);
        }

        public boolean popFragment() {
            // True only when exactly one entry came off. At the root popFragments returns 0, so
            // this gives false.
            return popFragments(1) == 1;
        }
    }

    @NonNull
    private final FragmentManager fragmentManager;
    @Nullable
    private final TransactionListener transactionListener;
    private int selectedTabIndex;
    @NonNull
    private final DefaultFragNavPopController stackController = new DefaultFragNavPopController();

    private FragmentNavController(Builder builder) {
        fragmentManager = builder.fragmentManager;
        transactionListener = builder.transactionListener;
        selectedTabIndex = builder.selectedTabIndex;
        // Only the tab index comes from the bundle, falling back to the builder's value when the
        // key is absent.
        if (builder.savedInstanceState != null) {
            // The FragmentManager restores its own fragments and back stack.
            selectedTabIndex = builder.savedInstanceState.getInt(EXTRA_SELECTED_TAB_INDEX, selectedTabIndex);
        } else if (builder.rootFragment != null) {
            // commitNow runs at once, so the root is in the container before the listener is told.
            // Since it is not on the back stack, Back never removes it.
            fragmentManager.beginTransaction()
                    .add(R.id.container, builder.rootFragment)
                    .commitNow();
            if (transactionListener != null) {
                transactionListener.onTabTransaction(builder.rootFragment);
            }
        }
    }

    public void pushFragment(@NonNull Fragment fragment) {
        // addToBackStack lets popBackStack restore the replaced fragment. commit is asynchronous,
        // so the listener below hears of the push before the fragment is attached.
        fragmentManager.beginTransaction()
                .replace(R.id.container, fragment)
                .addToBackStack(null)
                .commit();
        if (transactionListener != null) {
            transactionListener.onFragmentTransaction(fragment);
        }
    }

    public int popFragments(int popDepth) {
        int popped = 0;
        // popBackStack only queues the pop, so the entry count stays the same during the loop.
        // Comparing it with popped caps the pops at the entries present: two entries with popDepth
        // 5 pop 2.
        while (popped < popDepth && fragmentManager.getBackStackEntryCount() > popped) {
            fragmentManager.popBackStack();
            popped++;
        }
        if (popped > 0 && transactionListener != null) {
            transactionListener.onNavigationIdle();
            // The count still reflects the state before the pops, so equality means every entry
            // was queued. With three entries, popDepth 3 reaches the root and popDepth 1 does not.
            if (popped == fragmentManager.getBackStackEntryCount()) {
                transactionListener.onStackEmpty();
            }
        }
        return popped;
    }

    public boolean isRootFragment() {
        // Reads the live count, so right after popFragments, before the queued pops run, it can
        // still report false.
        return fragmentManager.getBackStackEntryCount() == 0;
    }

    @NonNull
    public DefaultFragNavPopController getStackController() {
        return stackController;
    }

    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putInt(EXTRA_SELECTED_TAB_INDEX, selectedTabIndex);
    }
}
