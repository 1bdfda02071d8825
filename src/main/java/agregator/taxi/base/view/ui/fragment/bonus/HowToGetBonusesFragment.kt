/*
 * Shows the how-to-get-bonuses text passed in through navigation arguments, rendering the markdown
 * into three text views. The binding lives from onCreateView until onDestroyView. Both the toolbar
 * arrow and the button get a click listener that goes back. If the argument is null, the screen
 * leaves straight away.
 */
package agregator.taxi.base.view.ui.fragment.bonus

import agregator.taxi.base.common.MarkwonFactory
import agregator.taxi.base.databinding.FragmentHowToGetBonusesBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import io.noties.markwon.Markwon

class HowToGetBonusesFragment : Fragment() {
    /**
     * Markwon is built on first use through requireContext, so it must first be touched while the
     * fragment is attached.
     */
    private val markwon: Markwon by lazy { MarkwonFactory.create(requireContext()) }
    private val navArgs: HowToGetBonusesFragmentArgs by navArgs()
    /**
     * The binding is non-null only between onCreateView and onDestroyView. The !! uses in this
     * class rely on that window.
     */
    private var binding: FragmentHowToGetBonusesBinding? = null

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = FragmentHowToGetBonusesBinding.inflate(
            inflater, container, false
        )
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here stops the fragment from holding views after its view is
        // destroyed.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?): Unit = binding!!.run {
        toolbar.setOnArrowClickListener(HowToGetBonusesClickListener(this@HowToGetBonusesFragment, defaultIndex))
        // Code 1 has no named constant. The listener's else branch handles it and also goes back.
        button.setOnClickListener(HowToGetBonusesClickListener(this@HowToGetBonusesFragment, 1))
        val howToInfo = navArgs.howToInfo
        // A null argument leaves the screen by navigating up instead of rendering empty text.
        if (howToInfo == null) findNavController().navigateUp()
        else {
            // Each of the first three descriptions is rendered as markdown into its own text view.
            markwon.setMarkdown(firstText, howToInfo.howToDescription1)
            markwon.setMarkdown(secondText, howToInfo.howToDescription2)
            markwon.setMarkdown(thirdText, howToInfo.howToDescription3)
        }
    }

    companion object { const val defaultIndex = 0 }
}
