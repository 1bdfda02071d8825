/*
 * Shows the bonus lottery screen. The binding is inflated and bound to the activity-scoped
 * BonusesLotteryViewModel. Six controls each get a BonusesLotteryClickListener that differs only
 * by an integer code. An observer on lotteryData fills the balance, the markdown title and
 * description, and three date lines. The binding exists only from onCreateView to onDestroyView,
 * and the observer follows the view lifecycle so it stops writing once the binding is cleared.
 */
package agregator.taxi.base.view.ui.fragment.bonus

import agregator.bank.taxi.data.net.common.DateTimeFormatterUtils
import agregator.taxi.base.R
import agregator.taxi.base.common.AppSpecificUtils
import agregator.taxi.base.common.MarkwonFactory
import agregator.taxi.base.databinding.FragmentBonusesLotteryBinding
import agregator.taxi.base.viewmodel.bonus.BonusesLotteryViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class BonusesLotteryFragment : Fragment() {
  companion object {
    const val ROOT_INDEX = 0
  }

  /**
   * Holds the binding only while the view exists, so the fragment does not keep a destroyed view
   * tree alive.
   */
  private var binding: FragmentBonusesLotteryBinding? = null

  /**
   * Scoped to the host activity, so fragments of the same activity share this instance and its
   * lotteryData.
   */
  val viewModel: BonusesLotteryViewModel by activityViewModel()

  /**
   * Created on first use because requireContext throws before the fragment is attached; it is
   * first touched inside the lotteryData observer.
   */
  private val markWon by lazy {
    MarkwonFactory.create(requireContext())
  }

  val appUtils: AppSpecificUtils by inject()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // Giving the binding the view model and viewLifecycleOwner lets the layout's binding
    // expressions read LiveData and refresh while the view is alive.
    binding = FragmentBonusesLotteryBinding.inflate(inflater, container, false).apply {
      setViewModel(this@BonusesLotteryFragment.viewModel)
      lifecycleOwner = viewLifecycleOwner
    }

    return binding!!.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // The non-null assertion relies on onCreateView having assigned the binding just before.
    binding!!.apply {
      // Toolbar listeners
      toolbar.setOnArrowClickListener(
        BonusesLotteryClickListener(
          this@BonusesLotteryFragment,
          0
        )
      )

      // Back button
      backButton.setOnClickListener(
        BonusesLotteryClickListener(
          this@BonusesLotteryFragment,
          1
        )
      )

      // The integer is the only thing that tells the listeners apart: 0 toolbar arrow, 1 back
      // button, 2 second, 3 first, 4 third, 5 fourth button.
      secondButton.setOnClickListener(
        BonusesLotteryClickListener(
          this@BonusesLotteryFragment,
          2
        )
      )
      firstButton.setOnClickListener(
        BonusesLotteryClickListener(
          this@BonusesLotteryFragment,
          3
        )
      )
      thirdButton.setOnClickListener(
        BonusesLotteryClickListener(
          this@BonusesLotteryFragment,
          4
        )
      )
      fourthButton.setOnClickListener(
        BonusesLotteryClickListener(
          this@BonusesLotteryFragment,
          5
        )
      )

      // Observing with viewLifecycleOwner keeps updates from arriving after the binding is nulled
      // and avoids stacking observers when the view is recreated.
      this@BonusesLotteryFragment.viewModel.lotteryData.observe(viewLifecycleOwner) { data ->
        // Toolbar
        balance.text = resources.getQuantityString(R.plurals.bonus_toolbar_small_title, data.totalBonusesBalance)

        // Title
        markWon.setMarkdown(title, data.lotteryInfo?.name.orEmpty())
        // Description
        markWon.setMarkdown(text, data.lotteryInfo?.description.orEmpty())

        // Event date and buy before date
        text4.text = data.run {
          // With no event date the in-future string is shown; otherwise date and time are
          // formatted separately into the template.
          lotteryInfo?.eventDateTimeInMoscow?.let {
              getString(R.string.bonuses_fragment_lottery_event_date_text, DateTimeFormatterUtils.dateFormatter.format(it),
                DateTimeFormatterUtils.timeFormatter.format(it))
          } ?: getString(R.string.bonuses_fragment_lottery_event_in_future_text)
        }

        // A null buy-before date becomes an empty argument, so the text still appears, just
        // without a date.
        text5.text = getString(
          R.string.bonuses_fragment_lottery_buy_before_text, data.lotteryInfo?.buyBeforeDateTime?.let { DateTimeFormatterUtils.dateFormatter.format(it) }.orEmpty()
        )

        // Reuses the event date from text4, but only its date part.
        text6.text = getString(
          R.string.bonuses_fragment_lottery_judge_issue_text, data.lotteryInfo?.eventDateTimeInMoscow?.let { DateTimeFormatterUtils.dateFormatter.format(it) }.orEmpty()
        )
      }
    }
  }
}
