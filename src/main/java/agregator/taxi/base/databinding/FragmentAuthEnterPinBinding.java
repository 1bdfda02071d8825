/*
 * Declares the abstract data-binding holder for the enter-PIN layout. It keeps final references to
 * the layout's views, a bindable viewModel slot, and static factories that inflate or bind the
 * layout through DataBindingUtil. FragmentAuthEnterPinBindingImpl fills these fields through the
 * constructor and implements setViewModel. Callers get an instance from inflate or bind and then
 * call setViewModel; after that, the views track the view model's observables on each binding
 * pass.
 */
package agregator.taxi.base.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import agregator.taxi.base.R;
import agregator.taxi.base.viewmodel.auth.AuthEnterPinViewModel;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public abstract class FragmentAuthEnterPinBinding extends ViewDataBinding {

    public static final int unusedIndex = 0;
    /**
     * The Impl's executeBindings reads this field at the start of each pass. Set it through
     * setViewModel, because assigning the field directly sets no dirty bit and schedules no
     * rebind.
     */
    @Bindable
    public AuthEnterPinViewModel viewModel;
    /**
     * The Impl makes this button visible once the pin text has at least one character.
     */
    @NonNull
    public final MaterialButton backButton;
    /**
     * The Impl passes it a state that is true only when the model is recovering and not rate
     * limited.
     */
    @NonNull
    public final MaterialButton nextButton;
    /**
     * The Impl passes the loading flag to setHidden for this group.
     */
    @NonNull
    public final Group infoGroup;
    @NonNull
    public final ImageView pinDot1;
    /**
     * The Impl selects pinDot2 through pinDot7 as the pin length reaches 1, 2, 3, 4, 5 and 6 in
     * turn.
     */
    @NonNull
    public final ImageView pinDot2;
    @NonNull
    public final ImageView pinDot3;
    @NonNull
    public final ImageView pinDot4;
    @NonNull
    public final ImageView pinDot5;
    /**
     * pinDot6 and pinDot7 also get visibility from the pinLength live data combined with the
     * loading flag.
     */
    @NonNull
    public final ImageView pinDot6;
    @NonNull
    public final ImageView pinDot7;
    @NonNull
    public final ConstraintLayout messageLayout;
    /**
     * The Impl passes the recovering flag to setVisible for this view.
     */
    @NonNull
    public final ProgressBar progressBar;
    /**
     * The Impl passes the loading flag to setVisible for this view.
     */
    @NonNull
    public final MaterialProgressBar materialProgressBar;
    /**
     * The Impl passes the combined state of rateLimited or loading to setHidden for this view.
     */
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView phoneText;
    @NonNull
    public final TextView timerText;
    @NonNull
    public final TextView resendText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView pinLabel1;
    @NonNull
    public final TextView pinLabel2;
    @NonNull
    public final TextView pinLabel3;
    @NonNull
    public final TextView pinLabel4;
    @NonNull
    public final TextView errorText;

    @NonNull
    public final MaterialButton btnDelete;

    @NonNull
    public final MaterialButton btnLogout;

    @NonNull
    public final ImageView imgBackgroundBottom;

    @NonNull
    public final TextView tvForgotPin;

    @NonNull
    public final TextView tvKey0;

    @NonNull
    public final TextView tvKey1;

    @NonNull
    public final TextView tvKey2;

    @NonNull
    public final TextView tvKey3;

    @NonNull
    public final TextView tvKey4;

    @NonNull
    public final TextView tvKey5;

    @NonNull
    public final TextView tvKey6;

    @NonNull
    public final TextView tvKey7;

    @NonNull
    public final TextView tvKey8;

    @NonNull
    public final TextView tvKey9;

    public FragmentAuthEnterPinBinding(Object obj, View view, MaterialButton backButton, MaterialButton nextButton, Group infoGroup, ImageView pinDot1, ImageView pinDot2, ImageView pinDot3, ImageView pinDot4, ImageView pinDot5, ImageView pinDot6, ImageView pinDot7, ConstraintLayout messageLayout, ProgressBar progressBar, MaterialProgressBar materialProgressBar, TextView titleText, TextView subtitleText, TextView phoneText, TextView timerText, TextView resendText, TextView hintText, TextView pinLabel1, TextView pinLabel2, TextView pinLabel3, TextView pinLabel4, TextView errorText,
      @NonNull MaterialButton btnDelete,
      @NonNull MaterialButton btnLogout,
      @NonNull ImageView imgBackgroundBottom,
      @NonNull TextView tvForgotPin,
      @NonNull TextView tvKey0,
      @NonNull TextView tvKey1,
      @NonNull TextView tvKey2,
      @NonNull TextView tvKey3,
      @NonNull TextView tvKey4,
      @NonNull TextView tvKey5,
      @NonNull TextView tvKey6,
      @NonNull TextView tvKey7,
      @NonNull TextView tvKey8,
      @NonNull TextView tvKey9) {
        // 5 is the number of observable slots that the Impl registers: ids 0 to 4 for the pin
        // text, recovering, pinLength, loading and rateLimited.
        super(obj, view, 5);
        this.btnDelete = btnDelete;
        this.btnLogout = btnLogout;
        this.imgBackgroundBottom = imgBackgroundBottom;
        this.tvForgotPin = tvForgotPin;
        this.tvKey0 = tvKey0;
        this.tvKey1 = tvKey1;
        this.tvKey2 = tvKey2;
        this.tvKey3 = tvKey3;
        this.tvKey4 = tvKey4;
        this.tvKey5 = tvKey5;
        this.tvKey6 = tvKey6;
        this.tvKey7 = tvKey7;
        this.tvKey8 = tvKey8;
        this.tvKey9 = tvKey9;
        this.backButton = backButton;
        this.nextButton = nextButton;
        this.infoGroup = infoGroup;
        this.pinDot1 = pinDot1;
        this.pinDot2 = pinDot2;
        this.pinDot3 = pinDot3;
        this.pinDot4 = pinDot4;
        this.pinDot5 = pinDot5;
        this.pinDot6 = pinDot6;
        this.pinDot7 = pinDot7;
        this.messageLayout = messageLayout;
        this.progressBar = progressBar;
        this.materialProgressBar = materialProgressBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.phoneText = phoneText;
        this.timerText = timerText;
        this.resendText = resendText;
        this.hintText = hintText;
        this.pinLabel1 = pinLabel1;
        this.pinLabel2 = pinLabel2;
        this.pinLabel3 = pinLabel3;
        this.pinLabel4 = pinLabel4;
        this.errorText = errorText;
    }

    /**
     * The Impl stores the model, sets its view-model dirty bit and requests a rebind.
     */
    public abstract void setViewModel(@Nullable AuthEnterPinViewModel authEnterPinViewModel);

  @NonNull
  public static FragmentAuthEnterPinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // DataBindingUtil picks the binding class for fragment_auth_enter_pin from the layout id. root
    // and attachToRoot keep their LayoutInflater meaning.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_auth_enter_pin, root, attachToRoot);
  }

  @NonNull
  public static FragmentAuthEnterPinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout parameters from a
    // container.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_auth_enter_pin, null, false);
  }

  public static FragmentAuthEnterPinBinding bind(@NonNull View view) {
    // Binds a view of this layout that is already inflated, using the default
    // DataBindingComponent. The cast relies on that layout's binding extending this class.
    return (FragmentAuthEnterPinBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_auth_enter_pin);
  }
}
