/*
 * Declares the views and the view model variable shared by bindings of the bonuses tickets layout,
 * along with static helpers that inflate that layout, or bind an already inflated view, and return
 * the binding. A concrete subclass passes the views to the constructor and implements
 * setViewModel.
 */
package agregator.taxi.base.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import agregator.taxi.base.R;
import agregator.taxi.base.view.ui.view.MyToolbarView;
import agregator.taxi.base.viewmodel.bonus.BonusesLotteryViewModel;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public abstract class FragmentBonusesTicketsBinding extends ViewDataBinding {
    /**
     * Set to 0 in the static block below and never changed.
     */
    public static final int NONE;
    @NonNull
    public final MaterialButton button;
    @NonNull
    public final Group errorGroup;
    @NonNull
    public final MaterialProgressBar progressBar;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final RecyclerView recyclerTickets;
    @NonNull
    public final MyToolbarView toolbar;
    @NonNull
    public final TextView noItems;
    @Bindable
    public BonusesLotteryViewModel viewModel;

    static {
        NONE = 0;
    }

    /**
     * Parameters arrive as button, group, textView, progressBar, recyclerTickets, closeButton,
     * toolbar. The subclass's super call must pass them in this exact order.
     */
    public FragmentBonusesTicketsBinding(Object _bindingComponent, View _root,
                                         MaterialButton button,
                                         Group group,
                                         TextView textView,
                                         MaterialProgressBar progressBar,
                                         RecyclerView recyclerTickets,
                                         ImageButton closeButton,
                                         MyToolbarView toolbar) {
        // The last argument is the number of observable slots the subclass may register, here two.
        super(_bindingComponent, _root, 2);
        this.button = button;
        // errorGroup takes the group parameter, and noItems takes the textView parameter on the
        // next line.
        this.errorGroup = group;
        this.noItems = textView;
        this.progressBar = progressBar;
        this.recyclerTickets = recyclerTickets;
        this.closeButton = closeButton;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable BonusesLotteryViewModel viewModel);

  /**
   * Inflates fragment_bonuses_tickets with the given parent; the view is attached to it only when
   * attachToRoot is true.
   */
  @NonNull
  public static FragmentBonusesTicketsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_bonuses_tickets, root, attachToRoot);
  }

  /**
   * Inflates the layout with no parent, so the root view is not attached anywhere.
   */
  @NonNull
  public static FragmentBonusesTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_bonuses_tickets, null, false);
  }

  /**
   * Binds a view already inflated from fragment_bonuses_tickets, using the default binding
   * component.
   */
  public static FragmentBonusesTicketsBinding bind(@NonNull View view) {
    return (FragmentBonusesTicketsBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_bonuses_tickets);
  }
}
