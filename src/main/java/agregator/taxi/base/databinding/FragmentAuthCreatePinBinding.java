/*
 * Declares the data-binding holder for the PIN-creation screen. It exposes the layout's buttons,
 * dot images, texts and digit labels as final fields, plus a bindable AuthCreatePinViewModel slot.
 * The generated subclass fills these fields from the inflated layout and keeps them updated from
 * the model. The static inflate and bind methods go through DataBindingUtil with the
 * fragment_auth_create_pin layout and return that subclass typed as this class.
 */
package agregator.taxi.base.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import agregator.taxi.base.R;
import agregator.taxi.base.viewmodel.auth.AuthCreatePinViewModel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public abstract class FragmentAuthCreatePinBinding extends ViewDataBinding {

  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * setViewModel in the subclass assigns this and marks the bindings dirty. Writing the public
   * field directly does not trigger a rebind.
   */
  @Bindable
  public AuthCreatePinViewModel mViewModel;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final Group group;

  /**
   * The dots are ordered: the subclass fills dot n once the entered PIN has at least n characters.
   */
  @NonNull
  public final ImageView pinDot1;

  @NonNull
  public final ImageView pinDot2;

  @NonNull
  public final ImageView pinDot3;

  @NonNull
  public final ImageView pinDot4;

  /**
   * The subclass also shows or hides dots 5 and 6, based on the model's PIN length and loading
   * state.
   */
  @NonNull
  public final ImageView pinDot5;

  @NonNull
  public final ImageView pinDot6;

  @NonNull
  public final ConstraintLayout pinLayout;

  @NonNull
  public final MaterialProgressBar progressBar;

  /**
   * The hint and the subtitle come first, then the keypad labels 0 to 9, the same order as the
   * constructor parameters.
   */
  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView digitLabel0;

  @NonNull
  public final TextView digitLabel1;

  @NonNull
  public final TextView digitLabel2;

  @NonNull
  public final TextView digitLabel3;

  @NonNull
  public final TextView digitLabel4;

  @NonNull
  public final TextView digitLabel5;

  @NonNull
  public final TextView digitLabel6;

  @NonNull
  public final TextView digitLabel7;

  @NonNull
  public final TextView digitLabel8;

  @NonNull
  public final TextView digitLabel9;

  /**
   * Every view is passed by position, so this order must match the order in which the subclass
   * passes its binding slots.
   */
  public FragmentAuthCreatePinBinding(Object _bindingComponent, View _root,
      MaterialButton submitButton, Group group, ImageView pinDot1, ImageView pinDot2,
      ImageView pinDot3, ImageView pinDot4, ImageView pinDot5, ImageView pinDot6,
      ConstraintLayout pinLayout, MaterialProgressBar progressBar, TextView hintText,
      TextView subtitleText, TextView digitLabel0, TextView digitLabel1, TextView digitLabel2,
      TextView digitLabel3, TextView digitLabel4, TextView digitLabel5, TextView digitLabel6,
      TextView digitLabel7, TextView digitLabel8, TextView digitLabel9) {
    // Reserves 4 observable slots; the subclass registers pin, hint, pinLength and isLoading in
    // slots 0 to 3.
    super(_bindingComponent, _root, 4);
    this.submitButton = submitButton;
    this.group = group;
    this.pinDot1 = pinDot1;
    this.pinDot2 = pinDot2;
    this.pinDot3 = pinDot3;
    this.pinDot4 = pinDot4;
    this.pinDot5 = pinDot5;
    this.pinDot6 = pinDot6;
    this.pinLayout = pinLayout;
    this.progressBar = progressBar;
    this.hintText = hintText;
    this.subtitleText = subtitleText;
    this.digitLabel0 = digitLabel0;
    this.digitLabel1 = digitLabel1;
    this.digitLabel2 = digitLabel2;
    this.digitLabel3 = digitLabel3;
    this.digitLabel4 = digitLabel4;
    this.digitLabel5 = digitLabel5;
    this.digitLabel6 = digitLabel6;
    this.digitLabel7 = digitLabel7;
    this.digitLabel8 = digitLabel8;
    this.digitLabel9 = digitLabel9;
  }

  /**
   * Implemented by the generated subclass, which stores the model and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable AuthCreatePinViewModel viewModel);

  @NonNull
  public static FragmentAuthCreatePinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Returns the layout's generated binding, cast by the generic return type.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_auth_create_pin, root, attachToRoot);
  }

  @NonNull
  public static FragmentAuthCreatePinBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is not attached and gets no layout params from a container.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_auth_create_pin, null, false);
  }

  public static FragmentAuthCreatePinBinding bind(@NonNull View view) {
    // The view must be the root of this layout.
    return (FragmentAuthCreatePinBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_auth_create_pin);
  }
}
