/*
 * Moshi adapter between JSON arrays and org.json JSONArray. It reads through Moshi's generic value
 * tree and writes the array's own serialized text.
 */
package com.veltelio.uniwell.data.api.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import okio.Buffer
import org.json.JSONArray

class JSONArrayTypeAdapter : JsonAdapter<JSONArray?>() {

	@FromJson
	override fun fromJson(reader: JsonReader): JSONArray?{
		val value = reader.readJsonValue()
		// Any value that is not an array, such as an object, a number or a JSON null, yields null
		// rather than an error.
		return if(value is List<*>) JSONArray(value) else null
	}

	@ToJson
	override fun toJson(writer: JsonWriter, value: JSONArray?){
		// A null array writes a JSON null.
		if(value == null) { writer.nullValue(); return }
		// value(BufferedSource) copies the bytes as raw JSON, so the array text goes in unquoted.
		val buffer = Buffer().apply { writeUtf8(value.toString()) }
		writer.value(buffer)
	}
}
