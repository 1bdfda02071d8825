/*
 * Serves many click actions through one View.OnClickListener chosen by kind: each branch casts
 * target and payload to the types that kind expects and forwards to an adapter, holder, fragment
 * or dialog. Short branches hand the bound item straight to a callback. Longer ones carry the
 * whole handler inline: picking a support channel, resetting the new-messages indicator, opening a
 * Telegram bot, or saving a withdraw sum. Casts run only on click, so a wrong pairing fails with
 * ClassCastException at that moment. Kinds 3, 5 and anything above 20 fall to the withdraw-sum
 * branch.
 */
package agregator.taxi.base.view.ui.adapter

import agregator.taxi.base.common.SupportUtils
import agregator.taxi.base.common.parseAmount
import agregator.taxi.base.data.model.AuthChannel
import agregator.taxi.base.data.model.CardType
import agregator.taxi.base.data.model.CardUiModel
import agregator.taxi.base.data.model.GroupInfo
import agregator.taxi.base.data.model.MarketTaxiExtendedAggregator
import agregator.taxi.base.data.model.MessagesIndicatorState
import agregator.taxi.base.data.model.OperationDateItem
import agregator.taxi.base.data.model.SupportArguments
import agregator.taxi.base.data.service.model.Balance
import agregator.taxi.base.data.service.model.RegularCharge
import agregator.taxi.base.data.service.model.TicketBill
import agregator.taxi.base.databinding.BottomSheetWithdrawSelectSumBinding
import agregator.taxi.base.databinding.FragmentAuthCheckPhoneFragmentBinding
import agregator.taxi.base.databinding.FragmentProfileBinding
import agregator.taxi.base.view.ui.adapter.withdraw.WithdrawBalanceAdapter
import agregator.taxi.base.view.ui.fragment.FaqQuestionFragment
import agregator.taxi.base.view.ui.fragment.MessagesFragment
import agregator.taxi.base.view.ui.fragment.ProfileFragment
import agregator.taxi.base.view.ui.fragment.WriteUsChooseDialog
import agregator.taxi.base.view.ui.fragment.auth.AuthPhoneCheckFragment
import agregator.taxi.base.view.ui.fragment.auth.AuthTelegramErrorFragment
import agregator.taxi.base.view.ui.fragment.card.CardUiModelAdapter
import agregator.taxi.base.view.ui.fragment.withdraw.WithdrawSelectSumBottomSheet

import android.content.Intent
import android.net.Uri
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

/**
 * kind picks the branch, target is the object acted on, and payload is the item or binding passed
 * with it. Kinds 4, 13 and 20 ignore payload, 12 and 14 accept null, and everywhere else a null
 * payload fails its non-null cast.
 */
class ClickDispatcher(
    val kind: Int,
    val target: Any,
    val payload: Any?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> (target as AuthChannelAdapter.ViewHolder).onClick(payload as AuthChannel)
            1 -> (target as AutoGroupProgressAdapter.ViewHolder).onClick(payload as GroupInfo)
            2 -> (target as BalanceAdapter.ViewHolder).onClick(payload as Balance)
            // 4, 13 and 20: these holders keep their click callback private and call it from their
            // own row listener for the bound item, so the dispatcher clicks that row.
            4 -> (target as BillsAdapter.BillViewHolder).binding.actionButton.performClick()
            // A null itemClickListener silently drops the click, and the same holds for kinds 7
            // and 11.
            6 -> (target as CardTypeAdapter).itemClickListener?.onTypeClick(payload as CardType)
            7 -> (target as ChargesAdapter).itemClickListener?.onChargeClick(payload as RegularCharge)
            8 -> (target as OperationAdapter.OperationViewHolder).onOperationClick(payload as OperationDateItem.Operation)
            9 -> (target as PayInBillsAdapter.ViewHolder).onUrlClick(payload as String)
            10 -> (target as SpecifyFormChooseTaxiAdapter.ViewHolder).onClick(payload as MarketTaxiExtendedAggregator)
            11 -> (target as TariffLimitsAdapter).itemClickListener?.onItemClick(payload as Balance)
            // The unchecked cast to TextViewAdapter<Any?> lets any payload, null included, reach
            // onClick.
            12 -> (target as TextViewAdapter<Any?>).onClick(payload)
            13 -> (target as WithdrawBalanceAdapter.ViewHolder).itemView.performClick()
            14 -> {
                val fragment = target as FaqQuestionFragment
                // A null payload means no support arguments came with the click, so defaults are
                // built from appUtils below.
                var support = payload as SupportArguments.UsualSupport?
                val context = fragment.requireContext()
                val manager = fragment.childFragmentManager
                if (support == null) {
                    support = fragment.appUtils.createUsualSupport()
                }
                // Blank strings count as absent, so a whitespace-only contact does not count as an
                // available channel.
                // UsualSupport carries no chat link, so the chat channel never counts as available.
                val hasWhatsApp = support.whatsAppNumber.isNotBlank()
                val hasTelegram = support.telegramUserName.isNotBlank()
                val hasEmail = support.emailTo.isNotBlank()
                val hasChat = false
                // A single available channel is opened directly, otherwise the user picks one
                if (listOf(hasWhatsApp, hasTelegram, hasEmail, hasChat).count { it } == 1) {
                    // Only reached with exactly one flag set, so this chain opens that one
                    // channel. For example, only emailTo set leads to sendEmail, while WhatsApp
                    // plus email counts 2 and nothing set counts 0, and both of those show the
                    // chooser.
                    if (hasWhatsApp) {
                        SupportUtils.openWhatsApp(context, support.whatsAppNumber)
                    } else if (hasTelegram) {
                        SupportUtils.openTelegram(context, support.telegramUserName)
                    } else if (hasEmail) {
                        SupportUtils.sendEmail(context, support.emailTo)
                    }
                } else {
                    WriteUsChooseDialog.newInstance(support).show(manager, "WriteUsChooseDialog")
                }
                // Logged in both outcomes, after the channel or chooser has been opened.
                fragment.analytics.logEvent("support_write_us_click", null)
            }

            15 -> {
                val fragment = target as MessagesFragment
                val layoutManager = payload as LinearLayoutManager
                // MessagesIndicatorState holds (scrollPosition, newMessagesCount).
                val model = fragment.getViewModel()
                val indicator = model.indicatorState
                // value may be null before any state is set, and both null and a zero count log
                // the empty-click event.
                val state = indicator.value
                val analytics = model.analytics
                if (state != null && state.newMessagesCount > 0) {
                    analytics.logEvent("messages_indicator_new_click", null)
                } else {
                    analytics.logEvent("messages_indicator_empty_click", null)
                }
                // Clears the unread count but keeps the saved scroll position. For example, (12,
                // 3) becomes (12, 0), and with no state yet the indicator becomes (0, 0).
                indicator.value = if (state != null) {
                    MessagesIndicatorState(state.scrollPosition, 0)
                } else {
                    MessagesIndicatorState(0, 0)
                }
                // Jumps without animation to adapter position 0 with no offset, after the
                // indicator has been reset.
                layoutManager.scrollToPositionWithOffset(0, 0)
            }

            16 -> ProfileFragment.openSupport(
                target as ProfileFragment,
                payload as FragmentProfileBinding
            )

            17 -> (target as WriteUsChooseDialog).writeUsWhatsApp(payload as String)
            18 -> {
                val fragment = target as AuthPhoneCheckFragment
                val binding = payload as FragmentAuthCheckPhoneFragmentBinding
                val model = fragment.viewModel
                val editPhone = binding.phoneLayout.editPhone
                // model and fragment.viewModel are the same object, and phone is set before
                // checkPhone is called so the check runs after the binding's editPhone has been
                // stored.
                model.phone.value = editPhone
                fragment.viewModel.checkPhone()
            }

            19 -> {
                val fragment = target as AuthTelegramErrorFragment
                val botName = payload as String
                val model = fragment.viewModel
                model.analytics.logEvent("auth_telegram_bot_click", null)
                // Set before launching, so it stays true even when neither intent resolves and
                // nothing opens.
                model.isBotOpened = true
                val context = fragment.requireContext()
                val intent = Intent(Intent.ACTION_VIEW)
                    .setData(Uri.parse("tg://resolve?domain=$botName"))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // resolveActivity returns null when no installed app handles the intent, so this
                // check avoids ActivityNotFoundException.
                if (intent.resolveActivity(context.packageManager) != null) {
                    context.startActivity(intent)
                } else {
                    // Telegram app is not installed, fall back to the web link
                    val url = "https://www.telegram.me/$botName"
                    if (url.isNotBlank()) {
                        val webIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        // If no app handles the web link either, the click ends without opening
                        // anything.
                        if (webIntent.resolveActivity(context.packageManager) != null) {
                            context.startActivity(webIntent)
                        }
                    }
                }
            }

            20 -> (target as CardUiModelAdapter.CardViewHolder).itemView.performClick()
            else -> {
                val sheet = target as WithdrawSelectSumBottomSheet
                val binding = payload as BottomSheetWithdrawSelectSumBinding
                val model = sheet.commonViewModel
                val text = binding.editSum.text.toString()
                val amount = text.parseAmount()
                // When parseAmount yields null, sum is set to null, so an unparsable entry clears
                // any earlier sum instead of keeping it.
                if (amount != null) {
                    model.sum.value = amount
                } else {
                    model.sum.value = null
                }
                // Dismissed only after sum is written, whether or not parsing succeeded.
                sheet.dismiss()
            }
        }
    }
}
