/*
 * Opens AES-encrypted SharedPreferences backed by an Android Keystore master key, and moves data
 * from an older encrypted file under a different key alias into a newer file under a custom alias.
 * migrateEncryptedPrefs retries createEncryptedPrefs for each file, copies entries only when the
 * new file is empty, then deletes the old file. The JvmName gives Java callers a fixed class name
 * for these top-level functions.
 */
@file:JvmName("EncryptedPreferencesHelper")

package app.provider2

import android.app.Application
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import logging.Logger
import java.io.IOException
import java.security.GeneralSecurityException

internal const val PREFERENCES_FILENAME = "s_preferences"
internal const val PREFERENCES_FILENAME_ALIAS = "s_preferences_custom_alias"
internal const val PREFERENCES_KEY_ALIAS = "s_preferences_key_alias"

/**
 * Opens the aliased encrypted preferences, trying up to [attempts] times, and returns null when
 * every attempt fails. While they are empty, the entries of the legacy file are copied into them
 * and the legacy file is deleted.
 */
fun migrateEncryptedPrefs(application: Application, attempts: Int): SharedPreferences? {
    // The sequence is lazy, so attempts stop at the first success; with attempts = 3 and one
    // failure, creation runs twice, and attempts of 0 or less makes no try and returns null.
    val newPrefs = (0 until attempts).asSequence()
        .map { attempt ->
            runCatching { createEncryptedPrefs(application, PREFERENCES_FILENAME_ALIAS, PREFERENCES_KEY_ALIAS) }
                .onFailure { e -> Logger.error(e, "Attempt: $attempt") }
        }
        .firstOrNull { it.isSuccess }
        ?.getOrNull() ?: return null

    // Only an empty new file triggers migration, so a file that already holds data is never
    // overwritten; if all returns null the check is false and nothing is copied.
    if (newPrefs.all?.isEmpty() == true) {
        val oldPrefs = (0 until attempts).asSequence()
            .map { attempt ->
                runCatching { createEncryptedPrefs(application, PREFERENCES_FILENAME, "_androidx_security_master_key_") }
                    .onFailure { e -> Logger.error(e, "Attempt: $attempt") }
            }
            .firstOrNull { it.isSuccess }
            ?.getOrNull()

        // If the old file cannot be opened after every attempt, nothing is copied, but the old
        // file is still deleted below.
        oldPrefs?.all?.let { prefs ->
            prefs.entries.forEach { (key, value: Any?) ->
                newPrefs.edit(commit = true) {
                    when (value) {
                        is String -> putString(key, value)
                        is Int -> putInt(key, value)
                        is Long -> putLong(key, value)
                        is Float -> putFloat(key, value)
                        is Boolean -> putBoolean(key, value)
                        is Set<*> -> @Suppress("UNCHECKED_CAST") putStringSet(key, value as Set<String>)
                        else -> error("Unknown value type: $value")
                    }
                }
            }
        }

        application.deleteSharedPreferences(PREFERENCES_FILENAME)
    }

    return newPrefs
}

@Throws(IOException::class, GeneralSecurityException::class)
fun createEncryptedPrefs(application: Application, fileName: String, keyAlias: String): SharedPreferences {
    val keyScheme = MasterKey.KeyScheme.AES256_GCM
    // The key needs no user authentication and StrongBox backing is not requested.
    val masterKey = MasterKey.Builder(application, keyAlias)
        .setKeyScheme(keyScheme)
        .setUserAuthenticationRequired(false, 300)
        .setRequestStrongBoxBacked(false)
        .build()
    // Keys are encrypted deterministically with AES256-SIV so lookups by name still work, and
    // values with AES256-GCM; failures surface as the declared IOException or
    // GeneralSecurityException.
    return EncryptedSharedPreferences.create(
        application,
        fileName,
        masterKey,
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
    )
}
