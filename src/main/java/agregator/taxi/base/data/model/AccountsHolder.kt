/*
 * Wraps a list of Android accounts so it can be passed as one Parcelable.
 */
package agregator.taxi.base.data.model

import android.accounts.Account
import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class AccountsHolder(
    val accounts: List<Account>,
) : Parcelable
