/*
 * Holds redirect URLs with an optional package name, version code and ordering time.
 */
package com.zalsaro.fot.model.response

data class Redirection(
        val landingPageUrl: String,

        val journeyPageUrl: String,

        val packageName: String?,

        val versionCode: Long?,

        val orderByTime: String?
)
