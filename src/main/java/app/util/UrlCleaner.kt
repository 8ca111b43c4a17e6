/*
 * Rewrites URL strings using values from `RemoteConfig`. `cleanUrl` drops query parameters named
 * in the remote blacklist. `segmentKey` builds an index-prefixed key from the last non-empty path
 * segment. `rewriteWithRange` inserts width and quality values into image URLs under the
 * configured base URL. Each public extension delegates to a private function in this file.
 */
@file:JvmName("UrlCleaner")

package app.util

import android.net.Uri

fun String.cleanUrl(): String = removeTrackingParams(this)
fun String.segmentKey(index: Int): String = prefixedLastSegment(this, index)
fun String.rewriteWithRange(startQuality: Long, endQuality: Long): String =
    rewriteSegments(this, startQuality, endQuality)

private fun removeTrackingParams(url: String): String {
    val baseUrl = url.substringBefore('?')
    val uri = Uri.parse(url)
    val queryParams = uri.queryParamMap()

    // Keep only query parameters that are not blacklisted by the remote settings
    val filteredParams = mutableMapOf<String, String>()
    queryParams.forEach {
        val key = it.key
        // A null blacklist is treated as empty, so every parameter is kept.
        if (!(RemoteConfig.imageCachingUrlParamsBlacklist ?: emptyList()).contains(key)) {
            filteredParams[it.key] = it.value
        }
    }

    return buildString {
        append(baseUrl)
        filteredParams.forEach { (key, value) ->
            append(if (baseUrl == this.toString()) '?' else '&')
            append("${Uri.encode(key)}=${Uri.encode(value)}")
        }
    }
}

private fun Uri.queryParamMap(): Map<String, String> {
    val map = HashMap<String, String>()
    for (param in queryParameterNames) {
        // For a repeated key, `getQueryParameter` yields only its first value, so duplicates
        // collapse to one entry.
        map[param as String] = getQueryParameter(param) as String
    }
    return map
}

private fun prefixedLastSegment(url: String, index: Int): String {
    // A trailing slash leaves an empty last element, so the segment before it is used: "a/img/" or
    // "a/img" with index 3 both give "3-img".
    return if (url.split('/').last().isBlank()) {
        val urlSegments = url.split('/')
        "$index-${urlSegments[urlSegments.size - 2]}"
    } else "$index-${url.split('/').last()}"
}

private fun rewriteSegments(url: String, startQuality: Long, endQuality: Long): String {
    if (!url.startsWith(RemoteConfig.imageBaseUrl))
        return url

    val baseImage = url.split(RemoteConfig.imageBaseUrl).last()
    val baseImageSegments = baseImage.split('/')
    val imageIndex = baseImageSegments.indexOfFirst {
        it.equals(RemoteConfig.imagePathMarker, ignoreCase = true)
    }

    // A URL without the marker segment is returned unchanged.
    if (imageIndex < 0) return url
    var res = ""

    // Keeps the marker segment and everything after it, each with a leading slash, so `res` always
    // starts with '/'.
    baseImageSegments.drop(imageIndex).forEach {
        res += "/$it"
    }

    // Since `res` starts with '/', no trailing separator is added. The result is the width prefix,
    // start value, separator, quality prefix, end value, then the marker path.
    val response = buildString {
        if (!url.startsWith(RemoteConfig.imageBaseUrl))
            append(res)
        else
            append(
                "${RemoteConfig.imageWidthPrepend}${startQuality}${RemoteConfig.imageParamSeparator}${RemoteConfig.imageQualityPrepend}$endQuality${if (res[0] != '/') RemoteConfig.imageParamSeparator else ""}${res}"
            )
    }
    return "${RemoteConfig.imageBaseUrl}$response"
}
