/*
 * Parcelable request that opens a chat with a message and an optional tip id. writeToParcel and
 * createFromParcel must keep the same field order, or every later read shifts and misparses.
 */
package app.chat

import android.os.Parcel
import android.os.Parcelable

data class OpenConsultationChat(
    val message: String,
    val tipId: Int?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0;
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(message)
        // A leading 0/1 marks whether a tip id follows
        if (tipId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(tipId)
        }
    }

    companion object CREATOR : Parcelable.Creator<OpenConsultationChat> {
        override fun createFromParcel(parcel: Parcel): OpenConsultationChat {
            // Reads the flag first, then the id only when the flag is nonzero. A missing message
            // string throws from the !! check.
            return OpenConsultationChat(parcel.readString()!!, if (parcel.readInt() == 0) null else parcel.readInt())
        }

        override fun newArray(size: Int): Array<OpenConsultationChat?> {
            return arrayOfNulls<OpenConsultationChat>(size)
        }
    }
}
