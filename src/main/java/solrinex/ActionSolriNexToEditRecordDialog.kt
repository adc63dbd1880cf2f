/*
 * Describes the navigation action from the SolriNex fragment to the edit-record bottom dialog,
 * carrying one SolriNexEditRecordInput. The arguments getter builds a fresh Bundle on each read
 * and stores the input under "input". Because equals and hashCode depend only on input, two
 * actions with equal inputs compare equal.
 */
package solrinex

import android.os.Bundle
import android.os.Parcelable
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.fasting.historyEditRecord.model.SolriNexEditRecordInput
import java.io.Serializable
import androidx.navigation.NavDirections

class ActionSolriNexToEditRecordDialog(val input: SolriNexEditRecordInput) : NavDirections {
    override val actionId: Int = R.id.action_solriNexFragment_to_historyEditRecordBottomDialog

    override val arguments: Bundle get() {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both interfaces is stored as a
        // Parcelable; a type that implements neither throws UnsupportedOperationException on every
        // read of arguments.
        if (Parcelable::class.java.isAssignableFrom(SolriNexEditRecordInput::class.java)) {
            result.putParcelable("input", this.input as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SolriNexEditRecordInput::class.java)) {
            result.putSerializable("input", this.input as Serializable)
        } else {
            throw UnsupportedOperationException(SolriNexEditRecordInput::class.java.name +" must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ActionSolriNexToEditRecordDialog) {
            return false
        }
        return input == other.input
    }

    override fun hashCode(): Int = input.hashCode()

    override fun toString(): String = "ActionSolriNexFragmentToHistoryEditRecordBottomDialog(input=" + input + ")"
}
