/*
 * Builds the Retrofit converter: plain Gson plus one adapter for Unit, used where a call's data is
 * not read.
 */
package com.telrator.community.base.http

import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import retrofit2.Converter
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Gson with the JSON keys as the entity property names; a Unit result is skipped whatever it holds.
 */
object ConverterFactory {

    /**
     * Reading skips the next value, whether object, array, string or null, and yields Unit;
     * writing always emits JSON null.
     */
    private object UnitAdapter : TypeAdapter<Unit>() {
        override fun write(out: JsonWriter, value: Unit?) {
            out.nullValue()
        }

        override fun read(reader: JsonReader): Unit {
            reader.skipValue()
        }
    }

    fun create(): Converter.Factory =
        GsonConverterFactory.create(GsonBuilder().registerTypeAdapter(Unit::class.java, UnitAdapter).create())
}
