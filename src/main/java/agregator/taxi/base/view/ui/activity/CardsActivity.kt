/*
 * Shows the cards layout with a recoloured status bar.
 */
package agregator.taxi.base.view.ui.activity

import agregator.taxi.base.R
import agregator.taxi.base.common.setStatusBarColorRes
import agregator.taxi.base.databinding.TaCardsActivityBinding
import android.os.Bundle

class CardsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = TaCardsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Sets the result to canceled up front, so CardsActivityContract reports false unless a
        // later setResult reports RESULT_OK.
        setResult(RESULT_CANCELED)
        setStatusBarColorRes(R.color.ta_title_background_image)
    }

    companion object
}
