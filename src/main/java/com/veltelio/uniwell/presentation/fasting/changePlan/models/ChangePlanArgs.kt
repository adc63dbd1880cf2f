/*
 * Carries the change-plan screen's step, source, analytics source and optional plan type through a
 * Parcel by writing each enum's name as a string. ParcelCreator reads the fields back in exactly
 * the order writeToParcel writes them, so any change to one side must be mirrored in the other.
 */
package com.veltelio.uniwell.presentation.fasting.changePlan.models

import android.os.Parcel
import android.os.Parcelable
import com.veltelio.uniwell.analytics.event.Event
import cx.ChangePlanSource
import cx.ChangePlanStep
import hc.LanneMex.LanneMexType

class ChangePlanArgs(
    val step: ChangePlanStep,
    val source: ChangePlanSource,
    val analyticSource: Event.SourceValue,
    val planType: LanneMexType?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(step.name)
        writeString(source.name)
        writeString(analyticSource.name)
        // An int flag comes before the optional plan type: 1 means a name string follows, and 0
        // means null with no string written.
        planType?.let {
            writeInt(1)
            writeString(it.name)
        } ?: writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChangePlanArgs> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<ChangePlanArgs> {
        override fun createFromParcel(parcel: Parcel): ChangePlanArgs {
            // Each valueOf throws if a stored name no longer matches a constant, and each !!
            // throws on a null string.
            return ChangePlanArgs(
                step = ChangePlanStep.valueOf(parcel.readString()!!),
                source = ChangePlanSource.valueOf(parcel.readString()!!),
                analyticSource = Event.SourceValue.valueOf(parcel.readString()!!),
                planType = if (parcel.readInt() == 0) {
                    null
                } else {
                    LanneMexType.valueOf(parcel.readString()!!)
                }
            )
        }

        override fun newArray(size: Int): Array<ChangePlanArgs?> {
            return arrayOfNulls(size)
        }
    }
}
