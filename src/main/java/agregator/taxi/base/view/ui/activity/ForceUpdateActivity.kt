package agregator.taxi.base.view.ui.activity

import agregator.taxi.base.common.AppSpecificUtils
import agregator.taxi.base.databinding.ActivityForceUpdateBinding
import android.os.Bundle
import org.koin.android.ext.android.inject

class ForceUpdateActivity : BaseActivity() {
    companion object

    val appSpecificUtils: AppSpecificUtils by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityForceUpdateBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.updateButton.setOnClickListener {
            appSpecificUtils.openAppPage(this, appSpecificUtils.getBasePackageName())
        }
    }

    /**
     * This screen is itself the update prompt, so both inherited checks are turned off here by
     * returning true.
     */
    // BaseActivity names these checks isForceUpdateActivity (session check) and
    // isChooseTaxiActivity (PIN screen on session expiry).
    override fun isForceUpdateActivity(): Boolean = true

    override fun isChooseTaxiActivity(): Boolean = true
}
