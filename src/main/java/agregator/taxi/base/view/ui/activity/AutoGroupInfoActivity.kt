/*
 * Hosts the auto group list screen. On first creation it reads the progress balances and an
 * optional selected group id from the launching intent and puts an AutoGroupListFragment into the
 * container with both. Without balance data the activity closes at once.
 */
package agregator.taxi.base.view.ui.activity

import agregator.taxi.base.R
import agregator.taxi.base.data.model.AutoGroupProgressBalances
import agregator.taxi.base.view.ui.fragment.autogroup.AutoGroupListFragment
import android.os.Bundle
import androidx.core.content.IntentCompat
import androidx.core.os.bundleOf

class AutoGroupInfoActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutInflater.inflate(R.layout.activity_auto_group_info, null, false))
        // Runs only on first creation; after recreation the fragment manager restores the existing
        // fragment.
        if (savedInstanceState == null) {
            val data = IntentCompat.getParcelableExtra(intent, "data", AutoGroupProgressBalances::class.java)
            // A missing extra defaults to -1, and takeIf turns it, like any negative id, into
            // null.
            val selectedGroupId = intent.getLongExtra("selected_group_id", -1L).takeIf { it >= 0 }
            if (data == null) {
                finish()
                return
            }
            supportFragmentManager.beginTransaction().apply {
                // With no selected id, the first group's next-group id is used; first() throws if
                // groups is empty.
                val navigationId = selectedGroupId ?: data.groups.first().taNextGroupId
                replace(
                    R.id.container,
                    AutoGroupListFragment().apply {
                        arguments = bundleOf(
                            "auto_group_data" to data,
                            "selected_group_id" to navigationId,
                            )
                    },
                    null
                )
                commit()
            }
        }
    }

    companion object {}
}
