// Stand-in for Firebase Analytics' Kotlin accessors (Firebase.analytics, logEvent { }): the served
// accessor reaches Analytics through the default FirebaseApp, which needs the Firebase project's
// keys the app doesn't ship. This one takes the served FirebaseAnalytics of the app's context.
package com.google.firebase.analytics

import com.google.firebase.Firebase
import com.zalsaro.fot.FotApp

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.getInstance(FotApp.getApplication())

inline fun FirebaseAnalytics.logEvent(name: String, block: ParametersBuilder.() -> Unit) {
    logEvent(name, ParametersBuilder().apply(block).bundle)
}
