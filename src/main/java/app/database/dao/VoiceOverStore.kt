/*
 * Declares deleting by a string key and inserting a WeightProfile for a Long id.
 */
package app.database.dao

import app.profile.model.WeightProfile

interface VoiceOverStore {
    fun delete(param: String)
    fun insertAndGetId(param: WeightProfile): Long
}
