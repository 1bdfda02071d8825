/*
 * Declares the data-binding type for the bonus lottery layout. It holds 24 final view references,
 * among them four buttons, two groups, fifteen text views, a progress bar, a back button and a
 * toolbar, plus the bindable BonusesLotteryViewModel. The class is abstract. DataBindingUtil
 * builds the concrete subclass for R.layout.fragment_bonuses_lottery through inflate or bind, and
 * that subclass implements setViewModel.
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

import com.google.android.material.button.MaterialButton;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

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
  public final TextView title;

  @NonNull
  public final Group columnGroup;

  @NonNull
  public final Group daysGroup;

  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView columnAmountTextView;

  @NonNull
  public final TextView hintTextView_;

  @NonNull
  public final TextView minutesTextView;

  @NonNull
  public final TextView counterTextView;

  @NonNull
  public final TextView lotteryTicketsTextView;

  @NonNull
  public final TextView daysTextView;

  @NonNull
  public final TextView hoursTextView;

  @NonNull
  public final TextView labelTTextView;

  @NonNull
  public final TextView secondsTextView;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text5;

  @NonNull
  public final TextView text6;

  @NonNull
  public final MyToolbarView toolbar;

  @NonNull
  public final TextView balance;

  @Bindable
  public BonusesLotteryViewModel mViewModel;

  static {
    NONE = 0;
  }

  /**
   * Arguments are positional and fifteen of them share the TextView type, so swapping two compiles
   * and stores the wrong view; the title field receives the argument named titleView.
   */
  public FragmentBonusesLotteryBinding(Object _bindingComponent, View _root,
      MaterialButton firstButton, MaterialButton secondButton,
      MaterialButton thirdButton, MaterialButton fourthButton, TextView titleView,
      Group columnGroup, Group daysGroup, MaterialProgressBar progressBar, ImageButton backButton,
      TextView columnAmountTextView, TextView hintTextView_, TextView minutesTextView, TextView counterTextView,
      TextView lotteryTicketsTextView, TextView daysTextView, TextView hoursTextView, TextView labelTTextView,
      TextView secondsTextView, TextView text, TextView text4, TextView text5,
      TextView text6, MyToolbarView toolbar, TextView balance) {
    // Reserves 9 observer slots for the observable fields the concrete subclass registers under
    // local field ids.
    super(_bindingComponent, _root, 9);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.title = titleView;
    this.columnGroup = columnGroup;
    this.daysGroup = daysGroup;
    this.progressBar = progressBar;
    this.backButton = backButton;
    this.columnAmountTextView = columnAmountTextView;
    this.hintTextView_ = hintTextView_;
    this.minutesTextView = minutesTextView;
    this.counterTextView = counterTextView;
    this.lotteryTicketsTextView = lotteryTicketsTextView;
    this.daysTextView = daysTextView;
    this.hoursTextView = hoursTextView;
    this.labelTTextView = labelTTextView;
    this.secondsTextView = secondsTextView;
    this.text = text;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.toolbar = toolbar;
    this.balance = balance;
  }

  /**
   * Implemented by the concrete subclass; the Nullable annotation permits passing null to clear
   * the model.
   */
  public abstract void setViewModel(@Nullable BonusesLotteryViewModel viewModel);

  @NonNull
  public static FragmentBonusesLotteryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // DataBindingUtil handles attachToRoot itself, so with true the inflated view is added to root
    // during inflation; with false the caller adds getRoot later.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_bonuses_lottery, root, attachToRoot);
  }

  @NonNull
  public static FragmentBonusesLotteryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the layout's root gets no parent layout
    // parameters and is not attached.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_bonuses_lottery, null, false);
  }

  public static FragmentBonusesLotteryBinding bind(@NonNull View view) {
    // Builds the binding for a view that was already inflated using the default binding component;
    // the cast holds only for a view inflated from fragment_bonuses_lottery.
    return (FragmentBonusesLotteryBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_bonuses_lottery);
  }
}
