/*
 * Shows a non-cancelable account picker built from the AccountsHolder in the fragment arguments.
 * The account names are first copied into the activity-scoped view model. The list then starts
 * with a "create" entry followed by those names. List taps and the positive and negative buttons
 * each get a DialogClickListener with codes 0, 1 and 2.
 */
package agregator.taxi.base.view.ui.dialog

import agregator.taxi.base.R
import agregator.taxi.base.data.model.AccountsHolder
import agregator.taxi.base.viewmodel.AccountSelectViewModel

import android.app.Dialog
import android.os.Bundle

import androidx.core.os.BundleCompat
import androidx.fragment.app.DialogFragment

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import org.koin.androidx.viewmodel.ext.android.activityViewModel

class AccountSelectDialogFragment : DialogFragment() {

    val viewModel: AccountSelectViewModel by activityViewModel()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        // The !! makes the dialog fail to build if the "args_account_holder" argument is absent.
        val holder = BundleCompat.getParcelable(
            args,
            "args_account_holder",
            AccountsHolder::class.java
        )!!

        val accounts = holder.accounts.map { it.name }
        viewModel.accounts = accounts
        // The create entry is prepended, so an account at index i in viewModel.accounts appears at
        // list position i + 1.
        val items = (listOf(getString(R.string.autocompletion_account_create)) + accounts).toTypedArray()
        val builder = MaterialAlertDialogBuilder(requireContext())
        builder.setTitle(R.string.autocompletion_account_select)
        builder.setItems(items, DialogClickListener(this, 0))
        builder.setPositiveButton(R.string.autocompletion_account_positive, DialogClickListener(this, 1))
        builder.setNegativeButton(R.string.autocompletion_account_negative, DialogClickListener(this, 2))
        isCancelable = false
        return builder.create()
    }

    companion object {
        private const val DEFAULT_REQUEST_CODE = 0
    }
}
