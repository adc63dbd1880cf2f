package app.di.fasting

import android.os.Bundle
import androidx.navigation.NavDirections
import com.veltelio.uniwell.R

/**
 * Action to navigate to the Fasting Result Fragment.
 * @param fastingRecordId The ID of the fasting record.
 * @param fastingStartMillis The start time of the fast.
 * @param fastingEndMillis The end time of the fast.
 */
class PellaBexAction(
    val fastingRecordId: String,
    val fastingStartMillis: Long,
    val fastingEndMillis: Long,
) : NavDirections {
  /**
   * Navigation action to the fasting result screen; all three fields travel as plain bundle
   * values.
   */
  override val actionId: Int = R.id.action_fasting_fragment_to_pella_bex_fragment
  override val arguments: Bundle
    get() {
      val result = Bundle()
      // The keys must match the argument names the destination reads, or its values come back
      // missing.
      result.putString("fastingRecordId", this.fastingRecordId)
      result.putLong("fastingStartMillis", this.fastingStartMillis)
      result.putLong("fastingEndMillis", this.fastingEndMillis)
      return result
    }

  /**
   * Two actions are equal only when the id and both timestamps all match.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other !is PellaBexAction) return false
    if (this.fastingRecordId != other.fastingRecordId) return false
    if (this.fastingStartMillis != other.fastingStartMillis) return false
    if (this.fastingEndMillis != other.fastingEndMillis) return false
    return true
  }

  override fun hashCode(): Int {
    // Standard 31-multiplier hash over the same three fields equals compares; for example, id hash
    // h gives ((31·h)+start)·31+end, each timestamp taken as its Long hash.
    var result = 0
    result = 31 * result + fastingRecordId.hashCode()
    result = 31 * result + fastingStartMillis.hashCode()
    result = 31 * result + fastingEndMillis.hashCode()
    return result
  }

  override fun toString(): String = "ActionFastingFragmentToPellaBexFragment(fastingRecordId=$fastingRecordId, fastingStartMillis=$fastingStartMillis, fastingEndMillis=$fastingEndMillis)"
}
