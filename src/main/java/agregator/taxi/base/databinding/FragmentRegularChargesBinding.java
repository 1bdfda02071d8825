package agregator.taxi.base.databinding;

import agregator.taxi.base.view.ui.view.MyToolbarView;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Plain view binding for the regular charges list and its empty state. There are no binding
 * expressions, so the caller sets visibility.
 */
public final class FragmentRegularChargesBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Group emptyGroup;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final MaterialProgressBar progressBar;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final MyToolbarView toolbar;

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Order is root, list, progress bar, empty group, empty text, toolbar. The types differ here,
     * so the compiler catches a wrong order.
     */
    public FragmentRegularChargesBinding(@NonNull final ConstraintLayout rootView, @NonNull final RecyclerView listView,
            @NonNull final MaterialProgressBar progressBar,
            @NonNull final Group emptyGroup,
            @NonNull final TextView emptyText,
            @NonNull final MyToolbarView toolbar) {
        this.rootView = rootView;
        this.listView = listView;
        this.progressBar = progressBar;
        this.emptyGroup = emptyGroup;
        this.emptyText = emptyText;
        this.toolbar = toolbar;
    }
}
