/*
 * Keeps a MessageCounter serialized as JSON in shared preferences. getCount reports how many ids
 * its messagesIdSet holds, and reset overwrites it with a default-constructed MessageCounter.
 */
package agregator.taxi.base.data.service.repository

import agregator.taxi.base.data.model.MessageCounter
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

open class MessageCountRepositoryImpl(
    private val sharedPreferences: SharedPreferences,
    override val gson: Gson
) : BaseRepository(), MessageCountRepository {

    final override fun getCount(): Int {
        val msgCounter = sharedPreferences.getString("prefs_message_count", null)
        // A missing key gives null, which Gson turns into a null object, so the safe calls yield
        // 0. Malformed JSON falls back to a new MessageCounter.
        val messageCounter = try {
            gson.fromJson(msgCounter, MessageCounter::class.java)
        } catch (e: JsonSyntaxException) {
            MessageCounter()
        }

        return messageCounter?.messagesIdSet?.size ?: 0
    }

    final override fun reset() {
        sharedPreferences.edit().apply {
            val messageCount = MessageCounter()
            putString("prefs_message_count", gson.toJson(messageCount))
            commit()
        }
    }
}
