/*
 * Maps a card transaction to its icon drawable. The build's flavor channel picks one of two id
 * tables. Inside a table the checks run in order: first an exact title match, then the category
 * id, and last substrings of the title.
 */
package agregator.taxi.base.common

import agregator.taxi.base.R
import androidx.annotation.DrawableRes

/**
 * @return drawable resource id chosen by category id and, failing that, by title
 */
@DrawableRes
fun getIconRes(appSpecificUtils: AppSpecificUtils, categoryId: Long, title: String?): Int {
    // The two branches share their icons but not their id numbering. For example, category 8 gives
    // the city icon on DEV and the maxim icon on every other channel, and 9 gives maxim on DEV but
    // taxi99 elsewhere.
    return when(appSpecificUtils.getFlavorChannel()) {
        FlavorChannel.DEV -> when {
            // The exact title literal is tested before any id, so such a transaction gets the
            // refund icon whatever its category.
            title == "Выплата бонусных баллов" -> R.drawable.bg_card_transaction_refund
            categoryId == 1L -> R.drawable.bg_card_transaction_gett
            categoryId == 3L || categoryId == 8L -> R.drawable.bg_card_transaction_city
            categoryId == 4L || categoryId == 5L -> R.drawable.bg_card_transaction_yandex
            categoryId == 7L -> R.drawable.bg_card_transaction_uber
            categoryId == 9L -> R.drawable.bg_card_transaction_maxim
            categoryId == 10L -> R.drawable.bg_card_transaction_taxi99
            categoryId == 11L -> R.drawable.bg_card_transaction_refund
            categoryId == 12L -> R.drawable.bg_card_transaction_uklon
            categoryId == 13L -> R.drawable.bg_card_transaction_indriver
            categoryId == 14L -> R.drawable.bg_card_transaction_grabca
            // The null or empty test must come before the contains checks; it also lets the
            // compiler treat title as non-null below.
            title.isNullOrEmpty() -> R.drawable.bg_card_transaction_default
            // contains is case-sensitive here, so a title holding "Yandex" with a capital Y fails
            // this check and falls through to the default icon.
            title.contains("yandex") -> R.drawable.bg_card_transaction_yandex
            title.contains("gett") -> R.drawable.bg_card_transaction_gett
            title.contains("city") -> R.drawable.bg_card_transaction_city
            else -> R.drawable.bg_card_transaction_default
        }
        else -> when {
            title == "Выплата бонусных баллов" -> R.drawable.bg_card_transaction_refund
            categoryId == 1L -> R.drawable.bg_card_transaction_gett
            categoryId == 3L || categoryId == 6L -> R.drawable.bg_card_transaction_city
            categoryId == 4L || categoryId == 5L -> R.drawable.bg_card_transaction_yandex
            categoryId == 7L -> R.drawable.bg_card_transaction_uber
            categoryId == 8L -> R.drawable.bg_card_transaction_maxim
            categoryId == 9L -> R.drawable.bg_card_transaction_taxi99
            categoryId == 10L -> R.drawable.bg_card_transaction_refund
            categoryId == 11L -> R.drawable.bg_card_transaction_uklon
            categoryId == 12L -> R.drawable.bg_card_transaction_indriver
            categoryId == 13L -> R.drawable.bg_card_transaction_grabca
            title.isNullOrEmpty() -> R.drawable.bg_card_transaction_default
            title.contains("yandex") -> R.drawable.bg_card_transaction_yandex
            title.contains("gett") -> R.drawable.bg_card_transaction_gett
            title.contains("city") -> R.drawable.bg_card_transaction_city
            else -> R.drawable.bg_card_transaction_default
        }
    }
}
