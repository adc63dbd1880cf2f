/*
 * Packages the diary-to-fake-chat-dialog action with a consultation source. Each read of arguments
 * builds a fresh Bundle that always holds the diary id under destinationIdForResult, then the
 * source by its Parcelable or Serializable kind.
 */
package app.diary.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.IdRes
import androidx.navigation.NavDirections
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.one_to_one.base.model.ConsultationSource
import java.io.Serializable

data class ActionDiaryToFakeChatDialog(
    public val source: ConsultationSource,
) : NavDirections {
    // Navigation action id
    @IdRes
    public override val actionId: Int = R.id.action_diary_fragment_to_fake_chat_dialog_fragment

    // Arguments passed to the destination
    public override val arguments: Bundle get() {
        val result = Bundle()
        result.putInt("destinationIdForResult", R.id.diary_fragment)
        // The test looks at the declared class, not the runtime object, so one branch holds for
        // every instance.
        if (Parcelable::class.java.isAssignableFrom(ConsultationSource::class.java)) {
            result.putParcelable("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ConsultationSource::class.java)) {
            result.putSerializable("source", this.source as Serializable)
        } else {
            throw UnsupportedOperationException(ConsultationSource::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Only source is a constructor property, so data-class equals compares just it. The fixed
     * diary-id term adds the same amount to every hash, so equal objects still hash equally.
     */
    public override fun hashCode(): Int = R.id.diary_fragment.hashCode() * 31 + source.hashCode()

    public override fun toString(): String =
        "ActionDiaryFragmentToFakeChatDialogFragment(destinationIdForResult=${R.id.diary_fragment}, source=$source)"
}
