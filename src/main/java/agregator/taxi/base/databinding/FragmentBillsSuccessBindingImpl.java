/*
 * Concrete binding for the bill success screen that turns the view model's content state, qr ready
 * flag and qr text into view visibility. The constructor maps the inflated tree into an array,
 * takes the views from it and requests a first rebind. setViewModel and the observer callback
 * onFieldChange set bits in mDirtyFlags. executeBindings later clears those bits and updates only
 * the views whose inputs changed. Each observable read there is registered under a local field id,
 * so its later changes return through onFieldChange.
 */
package agregator.taxi.base.databinding;

import agregator.taxi.base.BR;

import agregator.taxi.base.common.ViewBindingAdapters;
import agregator.taxi.base.data.model.ContentState;
import agregator.taxi.base.view.ui.view.MyToolbarView;
import agregator.taxi.base.viewmodel.bills.BillsSuccessViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class FragmentBillsSuccessBindingImpl extends FragmentBillsSuccessBinding {
  /**
   * Pairs handed to mapBindings that place views into array slots 6 through 21; executeBindings
   * never updates those slots, they only feed constructor arguments.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(2131297492, 6);
    sViewsWithIds.put(2131297109, 7);
    sViewsWithIds.put(2131297254, 8);
    sViewsWithIds.put(2131297282, 9);
    sViewsWithIds.put(2131297283, 10);
    sViewsWithIds.put(2131297267, 11);
    sViewsWithIds.put(2131297268, 12);
    sViewsWithIds.put(2131297241, 13);
    sViewsWithIds.put(2131297242, 14);
    sViewsWithIds.put(2131297344, 15);
    sViewsWithIds.put(2131297345, 16);
    sViewsWithIds.put(2131297392, 17);
    sViewsWithIds.put(2131297394, 18);
    sViewsWithIds.put(2131296672, 19);
    sViewsWithIds.put(2131296669, 20);
    sViewsWithIds.put(2131297077, 21);
  }

  // Bits: 0x1 content state, 0x2 qr ready, 0x4 qr text, 0x8 view model, 0x10 initial rebind
  public long mDirtyFlags = -1L;

  public FragmentBillsSuccessBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 22 is the size of the array mapBindings fills: slots 0 to 5 hold the views whose tags are
    // cleared below, and slots 6 to 21 hold those listed in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings((DataBindingComponent) bindingComponent, root, 22, null, sViewsWithIds));
  }

  private FragmentBillsSuccessBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, Object[] bindings) {
    // Only some slots become fields: the toolbar comes from 6, the text views from the even slots
    // 8 to 18, and the retry button from 21.
    super(bindingComponent, root, (MaterialButton) bindings[3], (ConstraintLayout) bindings[1],
        (Group) bindings[5], (ImageView) bindings[2], (MaterialProgressBar) bindings[4],
        (ImageButton) bindings[21], (TextView) bindings[14], (TextView) bindings[8],
        (TextView) bindings[12], (TextView) bindings[10], (TextView) bindings[16],
        (TextView) bindings[18], (MyToolbarView) bindings[6]);
    this.actionButton.setTag(null);
    this.rootLayout.setTag(null);
    this.group.setTag(null);
    this.imageView.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.progressBar.setTag(null);
    // Stores this binding on the root view under a fixed key so it can be retrieved from the view
    // later.
    root.setTag(2131296604, this);
    // Starts with only the first-rebind bit, which lies inside every mask in executeBindings, so
    // the first pass evaluates all expressions.
    synchronized(this) {
        mDirtyFlags = 0x10L;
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
  public final void executeBindings() {
    long dirtyFlags;
    // Flags are copied and cleared under the lock, so a change arriving while views are being
    // updated sets a fresh bit and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final BillsSuccessViewModel viewModel = mViewModel;
    boolean contentVisible;
    boolean errorVisible;
    boolean qrReadyValue;
    boolean qrTextPresent;
    boolean loadingVisible;
    // Each mask is one source bit plus the view model and first-rebind bits: 0x19 for content
    // state, 0x1a for qr ready, 0x1c for qr text. After only a qr ready change dirtyFlags is 0x2,
    // only the 0x1a branches run, and only imageView is updated.
    if ((dirtyFlags & 0x1fL) != 0L) {
      if ((dirtyFlags & 0x19L) != 0L) {
        MutableLiveData<ContentState> contentState =
            viewModel != null ? viewModel.getContentState() : null;
        // Registering again under id 0 replaces the previous observer when the view model or its
        // LiveData changes; a null view model leaves all three states false, hiding the content
        // layout, group and progress bar.
        updateLiveDataRegistration(0, contentState);
        ContentState contentStateEnum = contentState != null ? contentState.getValue() : null;
        loadingVisible = contentStateEnum == ContentState.LOADING;
        contentVisible = contentStateEnum == ContentState.CONTENT;
        errorVisible = contentStateEnum == ContentState.ERROR;
      } else {
        errorVisible = false;
        loadingVisible = false;
        contentVisible = false;
      }
      if ((dirtyFlags & 0x1aL) != 0L) {
        ObservableBoolean qrReadyObservableBoolean = viewModel != null ? viewModel.getQrReady() : null;
        updateRegistration(1, qrReadyObservableBoolean);
        // A missing view model or ObservableBoolean reads as false, which hides imageView.
        qrReadyValue = qrReadyObservableBoolean != null ? qrReadyObservableBoolean.get() : false;
      } else {
        qrReadyValue = false;
      }
      if ((dirtyFlags & 0x1cL) != 0L) {
        ObservableField qrTextObservableField = viewModel != null ? viewModel.getQrText() : null;
        updateRegistration(2, qrTextObservableField);
        String qrTextValue =
            qrTextObservableField != null ? (String) qrTextObservableField.get() : null;
        qrTextPresent = !(qrTextValue != null ? qrTextValue.isEmpty() : false);
      } else {
        qrTextPresent = false;
      }
    } else {
      loadingVisible = false;
      errorVisible = false;
      qrReadyValue = false;
      qrTextPresent = false;
      contentVisible = false;
    }
    if ((dirtyFlags & 0x1cL) != 0L) {
        ViewBindingAdapters.setVisible(this.actionButton, qrTextPresent);
    }
    if ((dirtyFlags & 0x19L) != 0L) {
        ViewBindingAdapters.setVisible(this.rootLayout, contentVisible);
        ViewBindingAdapters.setVisible(this.group, errorVisible);
        ViewBindingAdapters.setVisible(this.progressBar, loadingVisible);
    }
    if ((dirtyFlags & 0x1aL) != 0L) {
        ViewBindingAdapters.setVisible(this.imageView, qrReadyValue);
    }
  }

  @Override
  public void setViewModel(@Nullable BillsSuccessViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId matches the ids passed to the registration calls in executeBindings; only
    // fieldId 0 sets the matching bit and returns true, any other id returns false and requests no
    // rebind.
    switch (localFieldId) {
        case 0:
            return onChangeContentState(fieldId);
        case 1:
            return onChangeQrReady(fieldId);
        case 2:
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            return false;
    }
    return false;
  }

  public final boolean onChangeContentState(int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
            return true;
        }
    }
    return false;
  }

  public final boolean onChangeQrReady(int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
            return true;
        }
    }
    return false;
  }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((BillsSuccessViewModel) variable);
            return true;
        }
        return false;
    }
}
