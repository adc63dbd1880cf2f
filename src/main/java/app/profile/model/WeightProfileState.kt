/*
 * Mutable holder pairing an optional weight profile with its Achievement entries, both empty by
 * default.
 */
package app.profile.model

import app.journal.Achievement

class WeightProfileState {
  var weightProfile: WeightProfile? = null
  var entries: List<Achievement> = listOf()
}
