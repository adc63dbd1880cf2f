/*
 * Holds a chat onboarding flag in SharedPreferences as a BooleanStateSource: refresh marks it
 * complete, and observeEnabled streams a Boolean read with false as its default.
 */
package chat.onboarding

import android.content.SharedPreferences
import app.common.extensions.BooleanPreferenceReader
import app.common.extensions.flow
import app.connectivity.BooleanStateSource
import kotlinx.coroutines.flow.Flow

private const val CHAT_ONBOARDING_COMPLETE = "chat_onboarding_complete"

internal class ChatOnboardingStore(private val sharedPreferences: SharedPreferences) : BooleanStateSource {
    override fun observeEnabled(): Flow<Boolean> {
        return sharedPreferences
                .flow(reader = BooleanPreferenceReader(), defaultValue = false)
    }

    /**
     * Writes true asynchronously through apply(); nothing here ever writes false, so the flag only
     * moves one way.
     */
    override fun refresh() {
        sharedPreferences.edit().putBoolean(CHAT_ONBOARDING_COMPLETE, true).apply()
    }
}
