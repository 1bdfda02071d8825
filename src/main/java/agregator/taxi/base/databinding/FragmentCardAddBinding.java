/*
 * Abstract data-binding holder for the fragment_card_add layout: it keeps final references to the
 * layout's inputs, groups, progress bars, selector, toolbar and list, plus a bindable
 * CardAddViewModel. Instances come from the static inflate and bind methods, which go through
 * DataBindingUtil or ViewDataBinding.bind with R.layout.fragment_card_add, so the data-binding
 * library picks the concrete subclass that fills these fields through the constructor. Callers
 * then hand a view model to setViewModel, which the concrete subclass implements.
 */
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public abstract class FragmentCardAddBinding extends ViewDataBinding {
	/**
	 * Assigned in the static initializer instead of inline, so it is not a compile-time constant
	 * and readers load the field at run time.
	 */
	public static final int DEFAULT_VALUE;

	@NonNull
	public final MaterialButton add;

	@NonNull
	public final TextInputEditText qiwi;

	@NonNull
	public final TextInputLayout qiwiInputLayout;

	@NonNull
	public final Group contentGroup;

	@NonNull
	public final ImageView icon;

	@NonNull
	public final Group cardAddGroupActionRequest;

	@NonNull
	public final ConstraintLayout layoutRoot;

	@NonNull
	public final TextInputEditText secondInput;

	@NonNull
	public final MaterialProgressBar progressBar;

	@NonNull
	public final MaterialProgressBar loadingSendCode;

	@NonNull
	public final TextInputEditText taCard;

	@NonNull
	public final TextInputLayout taCardInputLayout;

	@NonNull
	public final TextInputEditText sbpPhone;

	@NonNull
	public final TextInputLayout sbpPhoneInputLayout;

	@NonNull
	public final NestedScrollView scrollView;

	@NonNull
	public final TextView label;

	@NonNull
	public final TextInputEditText card;

	@NonNull
	public final TextInputLayout cardInputLayout;

	@NonNull
	public final SpinnerInputLayout viewBankSbpSelector;

	@NonNull
	public final MyToolbarView toolbar;

	@NonNull
	public final RecyclerView cardTypeList;

	@Bindable
    public CardAddViewModel viewModel;

	static {
		DEFAULT_VALUE = 0;
	}

	/**
	 * Arguments are matched by position, and several share a type (TextInputEditText,
	 * TextInputLayout, Group, MaterialProgressBar), so a swapped pair compiles but binds the wrong
	 * view to a field.
	 */
	public FragmentCardAddBinding(Object _bindingComponent, View _root, MaterialButton add, TextInputEditText qiwi, TextInputLayout qiwiInputLayout, Group contentGroup, ImageView icon, Group cardAddGroupActionRequest, ConstraintLayout layoutRoot, TextInputEditText secondInput, MaterialProgressBar progressBar, MaterialProgressBar loadingSendCode, TextInputEditText taCard, TextInputLayout taCardInputLayout, TextInputEditText sbpPhone, TextInputLayout sbpPhoneInputLayout, NestedScrollView scrollView, TextView label, TextInputEditText card, TextInputLayout cardInputLayout, SpinnerInputLayout viewBankSbpSelector, MyToolbarView toolbar, RecyclerView cardTypeList) {
		// The third argument reserves two local observable-field slots in ViewDataBinding for the
		// concrete binding to register view-model observables in.
		super(_bindingComponent, _root, 2);
		this.add = add;
		this.qiwi = qiwi;
		this.qiwiInputLayout = qiwiInputLayout;
		this.contentGroup = contentGroup;
		this.icon = icon;
		this.cardAddGroupActionRequest = cardAddGroupActionRequest;
		this.layoutRoot = layoutRoot;
		this.secondInput = secondInput;
		this.progressBar = progressBar;
		this.loadingSendCode = loadingSendCode;
		this.taCard = taCard;
		this.taCardInputLayout = taCardInputLayout;
		this.sbpPhone = sbpPhone;
		this.sbpPhoneInputLayout = sbpPhoneInputLayout;
		this.scrollView = scrollView;
		this.label = label;
		this.card = card;
		this.cardInputLayout = cardInputLayout;
		this.viewBankSbpSelector = viewBankSbpSelector;
		this.toolbar = toolbar;
		this.cardTypeList = cardTypeList;
	}

	/**
	 * Implemented by the concrete binding; a null view model is allowed.
	 */
	public abstract void setViewModel(@Nullable CardAddViewModel viewModel);

  @NonNull
  public static FragmentCardAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot goes straight to DataBindingUtil, which attaches the inflated view to root
    // itself when it is true; root also supplies layout parameters.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_card_add, root, attachToRoot);
  }

  @NonNull
  public static FragmentCardAddBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root view gets no layout parameters from a container.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_card_add, null, false);
  }

  public static FragmentCardAddBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default binding component; the cast assumes
    // the binding created for this layout is of this type.
    return (FragmentCardAddBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_card_add);
  }
}
