/*
 * Converts SubscriptionsListApiModel to and from a JSON object holding one "subscriptions" array.
 * Reading skips unknown keys and hands the array to a List adapter built for SubscriptionApiModel.
 * The key must be present and non-null. Writing emits just that key.
 */
package com.veltelio.uniwell.data.api.models.subscriptions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SubscriptionsListApiModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<SubscriptionsListApiModel>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("subscriptions")

    /**
     * Types.newParameterizedType keeps the element type, so Moshi returns a list adapter that
     * decodes each element with the SubscriptionApiModel adapter.
     */
    private val subscriptionListAdapter: JsonAdapter<List<SubscriptionApiModel>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, SubscriptionApiModel::class.java),
            emptySet(),
            "subscriptions"
        )

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(SubscriptionsListApiModel)")
    }

    override fun fromJson(reader: JsonReader): SubscriptionsListApiModel {
        var subscriptions: List<SubscriptionApiModel>?
        subscriptions = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An empty array is accepted and yields an empty list, and only a JSON null fails
                // here. An error inside any one element propagates, so a single bad subscription
                // fails the whole list.
                0 -> subscriptions = subscriptionListAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "subscriptions",
                        "subscriptions",
                        reader
                    )
            }
        }
        reader.endObject()
        return SubscriptionsListApiModel(
            subscriptions = subscriptions ?: throw Util.missingProperty(
                "subscriptions",
                "subscriptions",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: SubscriptionsListApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("subscriptions")
        subscriptionListAdapter.toJson(writer, value_.subscriptions)
        writer.endObject()
    }
}
