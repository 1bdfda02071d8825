package agregator.taxi.base.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import agregator.taxi.base.R;
import agregator.taxi.base.common.spinner.SpinnerInputLayout;
import agregator.taxi.base.view.ui.view.MyToolbarView;
import agregator.taxi.base.viewmodel.CardAddViewModel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Data-binding base for the card add layout. It holds each laid-out view as a final field plus a
 * bindable viewModel, and leaves setViewModel to a subclass.
 */
public abstract class FragmentCardAddBinding extends ViewDataBinding {
	/**
	 * Fixed at 0 by the static initializer below.
	 */
	public static final int DEFAULT_VALUE;

	@NonNull
	public final MaterialButton btnAdd;

	@NonNull
	public final TextInputEditText cardAddEtFirstName;

	@NonNull
	public final TextInputLayout cardAddEtFirstNameParent;

	@NonNull
	public final Group cardAddGroupActionAdd;

	@NonNull
	public final ImageView cardAddIcon;

	@NonNull
	public final Group cardAddGroupActionRequest;

	@NonNull
	public final ConstraintLayout cardAddLayoutActions;

	@NonNull
	public final TextInputEditText secondInput;

	@NonNull
	public final MaterialProgressBar loadingCardType;

	@NonNull
	public final MaterialProgressBar loadingSendCode;

	@NonNull
	public final TextInputEditText cardAddEtMiddleName;

	@NonNull
	public final TextInputLayout cardAddEtMiddleNameParent;

	@NonNull
	public final TextInputEditText cardAddEtSecondName;

	@NonNull
	public final TextInputLayout cardAddEtSecondNameParent;

	@NonNull
	public final NestedScrollView scrollView;

	@NonNull
	public final TextView tvHeader;

	@NonNull
	public final TextInputEditText cardAddEtNumber;

	@NonNull
	public final TextInputLayout cardAddEtNumberParent;

	@NonNull
	public final SpinnerInputLayout cardAddEtSpinnerTypes;

	@NonNull
	public final MyToolbarView toolbar;

	@Bindable
    public CardAddViewModel viewModel;

	static {
		DEFAULT_VALUE = 0;
	}

	/**
	 * Arguments bind by position only. Five are TextInputEditText and four are TextInputLayout,
	 * and the two Groups and two MaterialProgressBars also share a type. Swapping any two of these
	 * still compiles but wires the wrong view to the field.
	 */
	public FragmentCardAddBinding(Object _bindingComponent, View _root, MaterialButton btnAdd, TextInputEditText cardAddEtFirstName, TextInputLayout cardAddEtFirstNameParent, Group cardAddGroupActionAdd, ImageView cardAddIcon, Group cardAddGroupActionRequest, ConstraintLayout cardAddLayoutActions, TextInputEditText secondInput, MaterialProgressBar loadingCardType, MaterialProgressBar loadingSendCode, TextInputEditText cardAddEtMiddleName, TextInputLayout cardAddEtMiddleNameParent, TextInputEditText cardAddEtSecondName, TextInputLayout cardAddEtSecondNameParent, NestedScrollView scrollView, TextView tvHeader, TextInputEditText cardAddEtNumber, TextInputLayout cardAddEtNumberParent, SpinnerInputLayout cardAddEtSpinnerTypes, MyToolbarView toolbar) {
		// Passes 2, the root and the binding component up to ViewDataBinding before any field is
		// assigned.
		super(_bindingComponent, _root, 2);
		this.btnAdd = btnAdd;
		this.cardAddEtFirstName = cardAddEtFirstName;
		this.cardAddEtFirstNameParent = cardAddEtFirstNameParent;
		this.cardAddGroupActionAdd = cardAddGroupActionAdd;
		this.cardAddIcon = cardAddIcon;
		this.cardAddGroupActionRequest = cardAddGroupActionRequest;
		this.cardAddLayoutActions = cardAddLayoutActions;
		this.secondInput = secondInput;
		this.loadingCardType = loadingCardType;
		this.loadingSendCode = loadingSendCode;
		this.cardAddEtMiddleName = cardAddEtMiddleName;
		this.cardAddEtMiddleNameParent = cardAddEtMiddleNameParent;
		this.cardAddEtSecondName = cardAddEtSecondName;
		this.cardAddEtSecondNameParent = cardAddEtSecondNameParent;
		this.scrollView = scrollView;
		this.tvHeader = tvHeader;
		this.cardAddEtNumber = cardAddEtNumber;
		this.cardAddEtNumberParent = cardAddEtNumberParent;
		this.cardAddEtSpinnerTypes = cardAddEtSpinnerTypes;
		this.toolbar = toolbar;
	}

	/**
	 * Accepts null. The concrete subclass decides how a new value reaches the views.
	 */
	public abstract void setViewModel(@Nullable CardAddViewModel viewModel);

  @NonNull
  public static FragmentCardAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_card_add, root, attachToRoot);
  }

  @NonNull
  public static FragmentCardAddBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_card_add, null, false);
  }

  public static FragmentCardAddBinding bind(@NonNull View view) {
    return (FragmentCardAddBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_card_add);
  }
}
