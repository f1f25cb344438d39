/*
 * Builds JSONObjects or JSON text from key/value pairs.
 */
package io.bridge

import org.json.JSONObject

fun jsonStringOf(vararg pair: Pair<String, Any?>) = jsonOf(*pair).toString()

/**
 * Parses the receiver, so text that is not a JSON object throws JSONException.
 */
fun String.appendJsonString(vararg pair: Pair<String, Any?>)
        = JSONObject(this).appendJson(*pair).toString()

fun jsonOf(vararg pair: Pair<String, Any?>) = JSONObject().appendJson(*pair)

fun JSONObject.appendJson(
        vararg pair: Pair<String, Any?>
): JSONObject {
    pair.forEach {
        // accumulate turns a repeated key into a JSONArray instead of overwriting it.
        accumulate(it.first, it.second)
    }
    return this
}
