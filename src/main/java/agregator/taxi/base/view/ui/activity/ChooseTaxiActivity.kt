/*
 * Screen that lets the user pick one taxi entry from the UserDriverData passed in the launching
 * Intent and returns it to the caller. onCreate reads that data, then builds a separate list for
 * users and for drivers, showing each list and its heading only when it has entries. Tapping an
 * entry puts it in the result Intent under a key that says which list it came from, sets RESULT_OK
 * and closes the screen. The two DiffUtil callbacks that follow feed those list adapters.
 */
package agregator.taxi.base.view.ui.activity

import agregator.taxi.base.R
import agregator.taxi.base.data.service.model.UserDriverData
import agregator.taxi.base.databinding.ActivityChooseTaxiBinding
import agregator.taxi.base.data.service.model.TaxiDriver
import agregator.taxi.base.data.service.model.TaxiUser
import agregator.taxi.base.view.ui.adapter.TextViewAdapter

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.content.IntentCompat
import androidx.recyclerview.widget.DiffUtil

import timber.log.Timber

internal class ChooseTaxiActivity : BaseActivity() {

    lateinit var binding: ActivityChooseTaxiBinding

    /**
     * Read once on first access; it stays null when the extra is absent or cannot be read as
     * UserDriverData.
     */
    private val userDriverData: UserDriverData? by lazy {
        IntentCompat.getParcelableExtra(intent, "KEY_INPUT_USER_DATA", UserDriverData::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChooseTaxiBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Set before anything else, so leaving without a tap, or the null-data exit below, returns
        // NO_RESULT_CODE with no data.
        setResult(NO_RESULT_CODE)
        binding.toolbar.setContentInsetStartWithNavigation(0)
        setSupportActionBar(binding.toolbar)
        // The non-null assertion holds because the toolbar was installed as the action bar on the
        // line above.
        supportActionBar!!.setTitle(R.string.choose_taxi_title)
        userDriverData.apply {
            if (this == null) {
                // Missing input is only logged, and the screen closes at once.
                Timber.d(IllegalStateException("user data is null"))
                finish()
            } else {
                val users = this.users
                val drivers = this.drivers
                if (users.isNotEmpty()) {
                    // A null taxiTitle shows as an empty label, and a tap returns the chosen user
                    // under "KEY_TAXI_USER".
                    val adapter = TextViewAdapter<TaxiUser>(getDiffUserCallBack(),
                                                            { item -> item.taxiTitle ?: "" }) { taxiUser ->
                        val i = Intent()
                        i.putExtra("KEY_TAXI_USER", taxiUser)
                        setResult(RESULT_OK, i)
                        finish()
                    }
                    binding.recyclerUsers.adapter = adapter
                    adapter.submitList(users)
                    binding.textViewUsers.visibility = View.VISIBLE
                    binding.recyclerUsers.visibility = View.VISIBLE
                } else {
                    binding.textViewUsers.visibility = View.GONE
                    binding.recyclerUsers.visibility = View.GONE
                }

                if (drivers.isNotEmpty()) {
                    // Same as the users list, but a tap returns the driver under
                    // "KEY_TAXI_DRIVER", so the caller can tell which kind was chosen.
                    val adapter = TextViewAdapter<TaxiDriver>(
                            getDiffDriverCallBack(),
                            { item -> item.taxiTitle ?: "" }) { taxiDriver ->
                        val i = Intent()
                        i.putExtra("KEY_TAXI_DRIVER", taxiDriver)
                        setResult(RESULT_OK, i)
                        finish()
                    }
                    binding.recyclerDrivers.adapter = adapter
                    adapter.submitList(drivers)
                    binding.textViewDrivers.visibility = View.VISIBLE
                    binding.recyclerDrivers.visibility = View.VISIBLE
                } else {
                    binding.textViewDrivers.visibility = View.GONE
                    binding.recyclerDrivers.visibility = View.GONE
                }
                // The divider only separates two visible lists, so it shows only when both lists
                // have entries.
                binding.viewDivider.visibility =
                        if (users.isNotEmpty() && drivers.isNotEmpty()) View.VISIBLE else View.GONE
            }
        }

    }

    /**
     * Both checks use equals, so an item whose fields changed counts as a different item and not
     * as an updated one.
     */
    private fun getDiffUserCallBack() = object : DiffUtil.ItemCallback<TaxiUser>() {
        override fun areItemsTheSame(oldItem: TaxiUser, newItem: TaxiUser): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: TaxiUser, newItem: TaxiUser): Boolean {
            return oldItem == newItem
        }
    }

    private fun getDiffDriverCallBack() = object : DiffUtil.ItemCallback<TaxiDriver>() {
        override fun areItemsTheSame(oldItem: TaxiDriver, newItem: TaxiDriver): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: TaxiDriver, newItem: TaxiDriver): Boolean {
            return oldItem == newItem
        }
    }

    companion object {

        /**
         * Has the same value as Activity.RESULT_CANCELED.
         */
        internal const val NO_RESULT_CODE = 0

    }
}
