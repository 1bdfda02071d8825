/*
 * Bottom sheet that only inflates a static info layout and returns its root. No binding reference
 * is kept, so onDestroyView has nothing to release and just calls super.
 */
package agregator.taxi.base.view.ui.dialog

import agregator.taxi.base.databinding.LayoutReshenieInfoBinding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BankReshenieBottomSheet : BottomSheetDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment attaches the returned view itself.
        return LayoutReshenieInfoBinding.inflate(inflater, container, false).root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
    }
}
