/*
 * Dispatches a toolbar click according to the integer type given at construction, casting the held
 * activity to the class that type expects. Type 0 sends the user to the app's store listing, 1
 * asks the offer view model to check an offer, and any other value goes to the back-press
 * dispatcher.
 */
package agregator.taxi.base.view.ui.activity

import agregator.taxi.base.common.AppSpecificUtils
import android.content.Intent
import android.net.Uri
import android.view.View

class ToolbarClickListener(private val activity: BaseActivity, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) = view.run {
        when (type) {
            0 -> (activity as ForceUpdateActivity).let {
                val appSpecificUtils: AppSpecificUtils = it.appSpecificUtils
                val intent = Intent(Intent.ACTION_VIEW)
                val marketAppId = appSpecificUtils.marketAppId()
                intent.data = Uri.parse("market://details?id=$marketAppId")
                // resolveActivity returns null when no installed app handles the market scheme, so
                // the else branch falls back to a web link.
                if (intent.resolveActivity(it.packageManager) != null) {
                    it.startActivity(intent)
                } else {
                    // no store app installed: open the store page in the browser
                    val webStoreAppId = appSpecificUtils.webStoreAppId()
                    appSpecificUtils.openLink(it, "https://play.google.com/store/apps/details?id=$webStoreAppId")
                }
            }
            1 ->  (activity as Main2Activity).offerCheckViewModel.checkOffer()
            else ->  (activity as ToolbarContainerActivity).onBackPressedDispatcher.onBackPressed()
        }
    }.let {  }
}
