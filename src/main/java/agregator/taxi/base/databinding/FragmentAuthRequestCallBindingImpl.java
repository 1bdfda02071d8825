/*
 * Binds the request-call screen to an AuthRequestCallViewModel. Observable fields drive the code
 * text, its error and the submit button's progress, and a ContentState LiveData decides whether
 * content, error or progress views are visible. A model swap or a field change sets a bit in
 * mDirtyFlags. executeBindings takes the bits under the lock and re-reads only the matching
 * sources, which keeps LiveData and Observable registrations current. textChangedListener writes
 * edits of editCode back into the model.
 */
package agregator.taxi.base.databinding;

import agregator.taxi.base.BR;

import agregator.taxi.base.common.ViewBindingAdapters;
import agregator.taxi.base.data.model.ContentState;
import agregator.taxi.base.view.ui.view.ProgressButtonView;
import agregator.taxi.base.viewmodel.auth.AuthRequestCallViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class FragmentAuthRequestCallBindingImpl extends FragmentAuthRequestCallBinding  {

    /**
     * Maps layout view ids to slots 8 to 15 of the mapBindings array. Slots 13 and 14 become the
     * two buttons, 15 the background image, and 9, 11 and 12 text views.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131296959, 8);
        sViewsWithIds.put(2131297297, 9);
        sViewsWithIds.put(2131296788, 10);
        sViewsWithIds.put(2131297271, 11);
        sViewsWithIds.put(2131297356, 12);
        sViewsWithIds.put(2131296510, 13);
        sViewsWithIds.put(2131296517, 14);
        sViewsWithIds.put(2131296766, 15);
    }

    public FragmentAuthRequestCallBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 16 slots in one walk of the view tree.
        this(bindingComponent, root, ViewDataBinding.mapBindings((DataBindingComponent) bindingComponent, root, 16, null, sViewsWithIds));
    }
    private FragmentAuthRequestCallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 6 are views tagged for binding, slot 0 is the root, and the rest come from
        // sViewsWithIds. A type mismatch at any slot fails at the cast.
        super(bindingComponent, root
            , (MaterialButton) bindings[13]
            , (MaterialButton) bindings[14]
            , (TextInputEditText) bindings[2]
            , (Group) bindings[4]
            , (Group) bindings[5]
            , (ImageView) bindings[15]
            , (TextInputLayout) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (MaterialProgressBar) bindings[6]
            , (TextView) bindings[11]
            , (TextView) bindings[9]
            , (TextView) bindings[12]
            , (ProgressButtonView) bindings[3]
            );
        this.editCode.setTag(null);
        this.contentGroup.setTag(null);
        this.errorGroup.setTag(null);
        this.codeLayout.setTag(null);
        this.rootLayout.setTag(null);
        // included error layout
        Object errorLayout = bindings[7];
        if (errorLayout != null) {
            LayoutErrorViewBinding.bind((View) errorLayout);
        }
        this.progressBar.setTag(null);
        this.submitButton.setTag(null);
        // Stores this binding on the root under a fixed tag key, so a later lookup on the same
        // root finds this instance.
        root.setTag(2131296604, this);
        synchronized(this) {
                // 0x20 is the full-refresh bit and the only one that attaches the text watcher.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setViewModel(@Nullable AuthRequestCallViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsProgress(fieldId);
            case 1 :
                return onChangeViewModelPhoneError(fieldId);
            case 2 :
                return onChangeViewModelPhone(fieldId);
            case 3 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    public final boolean onChangeViewModelPhoneError(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPhone(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelIsProgress(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Bits are 0x1 progress, 0x2 error, 0x4 code, 0x8 state, 0x10 model and 0x20 full refresh.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelPhoneGet = null;
        ContentState viewModelStateGetValue = null;
        MutableLiveData<ContentState> viewModelState = null;
        boolean viewModelIsProgressGet = false;
        ObservableBoolean viewModelIsProgress = null;
        String viewModelPhoneErrorGet = null;
        ObservableField<String> viewModelPhoneError = null;
        ObservableField<String> viewModelPhone = null;
        AuthRequestCallViewModel viewModel = mViewModel;
        boolean viewModelStateIsError = false;
        boolean viewModelStateIsLoading = false;
        boolean viewModelStateIsNotContent = false;

        // Each inner mask is a field bit plus 0x10 and 0x20; for example 0x31 = 0x1|0x10|0x20. A
        // lone state change (0x8) passes only 0x38, so just the three visibility calls run.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isProgress
                        viewModelIsProgress = viewModel.getInProgress();
                    }
                    updateRegistration(0, viewModelIsProgress);

                    if (viewModelIsProgress != null) {
                        viewModelIsProgressGet = viewModelIsProgress.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.phoneError
                        viewModelPhoneError = viewModel.getErrorMessage();
                    }
                    updateRegistration(1, viewModelPhoneError);

                    if (viewModelPhoneError != null) {
                        viewModelPhoneErrorGet = (String) viewModelPhoneError.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.phone
                        viewModelPhone = viewModel.getCodeInput();
                    }
                    updateRegistration(2, viewModelPhone);

                    if (viewModelPhone != null) {
                        viewModelPhoneGet = (String) viewModelPhone.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.state
                        viewModelState = viewModel.getContentState();
                    }
                    // LiveData is observed through the lifecycle owner given to the binding,
                    // unlike the Observable fields registered above.
                    updateLiveDataRegistration(3, viewModelState);

                    if (viewModelState != null) {
                        // getValue is null until the LiveData has a value, and null is carried
                        // into the comparisons below.
                        viewModelStateGetValue = viewModelState.getValue();
                    }

                    // Worked cases: LOADING gives isError false, isLoading true and isNotContent
                    // true, so content is hidden, the error group is not shown and the progress
                    // bar is shown. CONTENT gives false for all three. A null state gives
                    // isNotContent true and the other two false, so all three areas are hidden.
                    viewModelStateIsError = (viewModelStateGetValue) == (ContentState.ERROR);
                    viewModelStateIsLoading = (viewModelStateGetValue) == (ContentState.LOADING);
                    viewModelStateIsNotContent = (viewModelStateGetValue) != (ContentState.CONTENT);
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // setText skips text equal to what is shown, so text echoed back from the user's edit
            // does not disturb the field.
            TextViewBindingAdapter.setText(this.editCode, viewModelPhoneGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.editCode, null, null, null, textChangedListener);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            ViewBindingAdapters.setGone(this.contentGroup, viewModelStateIsNotContent);
            ViewBindingAdapters.setVisible(this.errorGroup, viewModelStateIsError);
            ViewBindingAdapters.setVisible(this.progressBar, viewModelStateIsLoading);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            ViewBindingAdapters.setErrorText(this.codeLayout, viewModelPhoneErrorGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The same progress flag feeds only the button; the content progress bar follows the
            // state instead.
            ViewBindingAdapters.setLoading(this.submitButton, viewModelIsProgressGet);
        }
    }
    // writes the edited text back into viewModel.phone
    public final InverseBindingListener textChangedListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editCode);
            // The model is fetched at each change. With no model, or a null code field, the edit
            // is not stored.
            AuthRequestCallViewModel viewModel = mViewModel;
            ObservableField<String> viewModelPhone = null;
            boolean viewModelPhoneJavaLangObjectNull = false;
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelPhone = viewModel.getCodeInput();

                viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
                if (viewModelPhoneJavaLangObjectNull) {
                    viewModelPhone.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * All bits start set until the constructor narrows them to 0x20.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 alone matches every mask, so replacing the pending bits still refreshes all
            // views.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The variable id checked is BR.requestViewModel rather than BR.viewModel; other ids
        // return false.
        if (BR.requestViewModel == variableId) {
            setViewModel((AuthRequestCallViewModel) variable);
            return true;
        }
        return false;
    }
}
