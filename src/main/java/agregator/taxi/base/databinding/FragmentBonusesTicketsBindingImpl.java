/*
 * Ties the enabled state of one button on the bonuses tickets screen to the view model: the button
 * is enabled only when the lottery data shows a positive bonus balance and the lottery-active flag
 * is true. The lottery data LiveData is watched in slot 0 and the flag in slot 1. Changes to them,
 * a new view model or invalidateAll set bits in mDirtyFlags and request a rebind, and
 * executeBindings takes those bits under the lock, re-reads the inputs and writes the button.
 */
package agregator.taxi.base.databinding;

import agregator.taxi.base.BR;
import agregator.taxi.base.R;
import agregator.taxi.base.common.ViewBindingAdapters;
import agregator.taxi.base.data.model.bonus.LotteryData;
import agregator.taxi.base.view.ui.view.MyToolbarView;
import agregator.taxi.base.viewmodel.bonus.BonusesLotteryViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class FragmentBonusesTicketsBindingImpl extends FragmentBonusesTicketsBinding {

    /**
     * Maps layout view ids to slots 2 to 9 of the bindings array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
        sViewsWithIds.put(R.id.button, 4);
        sViewsWithIds.put(R.id.closeButton, 5);
        sViewsWithIds.put(R.id.backButton, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
        sViewsWithIds.put(R.id.textView, 8);
        sViewsWithIds.put(R.id.dim, 9);
    }

    /**
     * Bits: 0x1 lottery data, 0x2 lottery active, 0x4 view model replaced, 0x8 rebind everything;
     * 0x10 and 0x20 are set only inside executeBindings. The constructor overwrites the initial -1
     * with 0x8.
     */
    public long mDirtyFlags = -1L;

    public FragmentBonusesTicketsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the layout's views into a ten-entry array, slots 0 to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings((DataBindingComponent) bindingComponent, root, 10, null, sViewsWithIds));
    }

    private FragmentBonusesTicketsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the types of the views found at these slots, and the arguments
        // follow the base class parameter order.
        super(bindingComponent, root,
                (MaterialButton) bindings[1],
                (Group) bindings[9],
                (TextView) bindings[8],
                (MaterialProgressBar) bindings[3],
                (RecyclerView) bindings[7],
                (ImageButton) bindings[5],
                (MyToolbarView) bindings[2]
        );
        this.button.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(2131296604, this);
        synchronized (this) {
            // Starts with the rebind-all bit, so the first pass sets the button state even before
            // a view model arrives; with none set, the button ends up disabled.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Takes and clears the pending bits in one locked step, so a change arriving during this
        // pass triggers another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        BonusesLotteryViewModel viewModel = this.viewModel;
        // 0xf covers all four bits set from outside, so any of them re-reads the lottery data.
        long lotteryFlags = dirtyFlags & 0xfL;
        ObservableBoolean viewModelLotteryActive = null;
        boolean buttonEnabled = false;
        int hasAmount;
        if (lotteryFlags != 0L) {
            MutableLiveData<LotteryData> viewModelLotteryData;
            if (viewModel != null) {
                viewModelLotteryData = viewModel.getLotteryData();
            } else {
                viewModelLotteryData = null;
            }
            // Watches the lottery data LiveData in slot 0; a null view model removes the watch.
            updateLiveDataRegistration(0, viewModelLotteryData);
            LotteryData viewModelLotteryDataGetValue;
            if (viewModelLotteryData != null) {
                viewModelLotteryDataGetValue = viewModelLotteryData.getValue();
            } else {
                viewModelLotteryDataGetValue = null;
            }
            // No data, a zero balance and a negative balance all count as no amount.
            if (viewModelLotteryDataGetValue != null && viewModelLotteryDataGetValue.getTotalBonusesBalance() > 0) {
                hasAmount = 1;
            } else {
                hasAmount = 0;
            }
            // With no amount, the lottery-active flag is neither read nor re-registered in this
            // pass.
            if (lotteryFlags != 0L) {
                // 0x20 requests the lottery-active flag, 0x10 skips it
                if (hasAmount != 0) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        } else {
            hasAmount = 0;
        }
        boolean lotteryActive;
        if ((dirtyFlags & 0x20L) != 0L) {
            if (viewModel != null) {
                viewModelLotteryActive = viewModel.getLotteryActive();
            }
            // Watches the lottery-active field in slot 1, so toggling it marks bit 0x2.
            updateRegistration(1, viewModelLotteryActive);
            if (viewModelLotteryActive != null) {
                lotteryActive = viewModelLotteryActive.get();
            } else {
                lotteryActive = false;
            }
        } else {
            lotteryActive = false;
        }
        long rebindFlags = dirtyFlags & 0xfL;
        // For example, balance 200 with active true enables the button, while balance 200 with
        // active false, or balance 0, disables it.
        if (rebindFlags != 0L && hasAmount != 0) {
            buttonEnabled = lotteryActive;
        }
        if (rebindFlags != 0L) {
            ViewBindingAdapters.bindEnabled(this.button, buttonEnabled);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 1, the lottery-active flag, marks 0x2 on a whole-value change; slot 0 goes to
        // onChangeViewModelLotteryData, and any other slot returns false.
        if (localFieldId != 0) {
            boolean changed = false;
            if (localFieldId != 1) {
                return false;
            }
            if (fieldId == BR._all) {
                synchronized (this) {
                    mDirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        return onChangeViewModelLotteryData(fieldId);
    }

    @Override
    public final void setViewModel(@Nullable BonusesLotteryViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    /**
     * Slot 0, the lottery data: marks bit 0x1 on BR._all and ignores other field ids.
     */
    public final boolean onChangeViewModelLotteryData(int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((BonusesLotteryViewModel) variable);
            return true;
        }
        return false;
    }
}
