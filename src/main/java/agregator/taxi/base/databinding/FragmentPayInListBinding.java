/*
 * Describes the pay-in list screen as a data binding over fragment_pay_in_list. It holds a create
 * button, an error group, a progress bar, a list, a swipe refresh layout, empty text and a
 * toolbar, plus the bindable list view model. FragmentPayInListBindingImpl, the subclass, builds
 * these fields from the layout and drives them from the view model's contentState. The static
 * inflate and bind methods are the entry points.
 */
package agregator.taxi.base.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import agregator.taxi.base.R;
import agregator.taxi.base.view.ui.view.MyToolbarView;
import agregator.taxi.base.viewmodel.payin.PayInListViewModel;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public abstract class FragmentPayInListBinding extends ViewDataBinding {
    /**
     * Fixed at 0 by the static block and never reassigned, since the field is final.
     */
    public static final int DEFAULT_VALUE;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final MyToolbarView toolbar;

    @Bindable
    public PayInListViewModel viewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Keeps the views passed in. The create button, error group and progress bar fields are
     * declared after this constructor, but Java still requires them to be assigned here because
     * they are final.
     */
    public FragmentPayInListBinding(

            final Object _bindingComponent,
            @NonNull final View root,
            @NonNull final MaterialButton createButton,
            @NonNull final Group errorGroup,
            @NonNull final ConstraintLayout contentLayout,
            @NonNull final MaterialProgressBar progressBar,
            @NonNull final RecyclerView listView,
            @NonNull final SwipeRefreshLayout refreshLayout,
            @NonNull final TextView emptyText,
            @NonNull final MyToolbarView toolbar

    ) {
        // One local observable field: the subclass registers only id 0, the view model's
        // contentState LiveData.
        super(_bindingComponent, root, 1);
        this.createButton = createButton;
        this.errorGroup = errorGroup;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.listView = listView;
        this.refreshLayout = refreshLayout;
        this.emptyText = emptyText;
        this.toolbar = toolbar;
    }

    /**
     * FragmentPayInListBindingImpl implements this by storing the model and requesting a rebind.
     */
    public abstract void setViewModel(@Nullable final PayInListViewModel viewModel);

    @NonNull
    public final MaterialButton createButton;

    @NonNull
    public final Group errorGroup;

    @NonNull
    public final MaterialProgressBar progressBar;

  @NonNull
  public static FragmentPayInListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The layout is inflated through DataBindingUtil so that the binding subclass linked to
    // fragment_pay_in_list is the one created.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_pay_in_list, root, attachToRoot);
  }

  @NonNull
  public static FragmentPayInListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_pay_in_list, null, false);
  }

  public static FragmentPayInListBinding bind(@NonNull View view) {
    // Looks up or creates the binding for a view that is already inflated, using the default
    // component.
    return (FragmentPayInListBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_pay_in_list);
  }
}
