package chat.onboarding

import android.content.SharedPreferences
import app.common.extensions.booleanPreferenceFlow
import app.connectivity.BooleanStateSource
import kotlinx.coroutines.flow.Flow

private const val CHAT_ONBOARDING_COMPLETE = "chat_onboarding_complete"

internal class ChatOnboardingStore(private val sharedPreferences: SharedPreferences) : BooleanStateSource {
    /**
     * Emits false until onboarding has been marked complete.
     */
    override fun observeEnabled(): Flow<Boolean> {
        return sharedPreferences
                .booleanPreferenceFlow(key = CHAT_ONBOARDING_COMPLETE, defaultValue = false)
    }

    /**
     * Refresh only ever sets completion to true; nothing here resets it.
     */
    override fun refresh() {
        sharedPreferences.edit().putBoolean(CHAT_ONBOARDING_COMPLETE, true).apply()
    }
}
