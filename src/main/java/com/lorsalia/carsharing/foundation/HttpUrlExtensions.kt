/*
 * Both functions return a new HttpUrl and leave the receiver as it is.
 */
package com.lorsalia.carsharing.foundation

import okhttp3.HttpUrl

/** Adds the slash-separated segments of [path] after the URL's own. */
fun HttpUrl.appendingPath(path: String): HttpUrl = newBuilder().addPathSegments(path.trim('/')).build()

/** Adds one query pair for each value of each key. */
fun HttpUrl.appendingQueryParams(params: Map<String, List<String>>): HttpUrl {
    val builder = newBuilder()
    // {"x" to ["1","2"]} gives x=1&x=2; an empty list adds nothing.
    params.forEach { (key, values) -> values.forEach { builder.addQueryParameter(key, it) } }
    return builder.build()
}
