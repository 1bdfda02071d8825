package agregator.taxi.base.databinding;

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

import com.google.android.material.button.MaterialButton;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Abstract base for the lottery screen. It holds four buttons, two groups and thirteen numbered
 * text views, and the subclass implements setViewModel.
 */
public abstract class FragmentBonusesLotteryBinding extends ViewDataBinding {
  public static final int NONE;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final MaterialButton thirdButton;

  @NonNull
  public final MaterialButton fourthButton;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final Group firstGroup;

  @NonNull
  public final Group secondGroup;

  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final MyToolbarView toolbar;

  /**
   * Assigning this field directly does not mark the binding dirty. Go through setViewModel.
   */
  @Bindable
  public BonusesLotteryViewModel mViewModel;

  static {
    NONE = 0;
  }

  /**
   * There are twenty-five positional arguments, including thirteen TextViews, four MaterialButtons
   * and two Groups in a row. A shifted or swapped argument compiles but binds the wrong view, so
   * the caller must follow this order exactly.
   */
  public FragmentBonusesLotteryBinding(Object _bindingComponent, View _root,
      MaterialButton firstButton, MaterialButton secondButton,
      MaterialButton thirdButton, MaterialButton fourthButton, TextView titleView,
      Group firstGroup, Group secondGroup, MaterialProgressBar progressBar, ImageButton backButton,
      TextView textView1, TextView textView2, TextView textView3, TextView textView4,
      TextView textView5, TextView textView6, TextView textView7, TextView textView8,
      TextView textView9, TextView textView10, TextView textView11, TextView textView12,
      TextView textView13, MyToolbarView toolbar) {
    // The superclass receives 9 observed slots. Observables registered by the subclass must use
    // indices below this count.
    super(9, _root, _bindingComponent);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.titleView = titleView;
    this.firstGroup = firstGroup;
    this.secondGroup = secondGroup;
    this.progressBar = progressBar;
    this.backButton = backButton;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.toolbar = toolbar;
  }

  /**
   * Null is accepted, and implementations must handle a missing view model when refreshing views.
   */
  public abstract void setViewModel(@Nullable BonusesLotteryViewModel viewModel);
}
