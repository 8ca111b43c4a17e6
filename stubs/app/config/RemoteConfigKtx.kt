package app.config

// Stand-in for the Kotlin extensions of Firebase Remote Config (Firebase.remoteConfig, get(key),
// remoteConfigSettings { }), under the names app.util.RemoteConfig imports; the settings they
// build are app.config.FetchConfig (the app's copy of the library's settings class).

import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue

val Firebase.source: FirebaseRemoteConfig get() = FirebaseRemoteConfig.getInstance()

fun FirebaseRemoteConfig.value(key: String): FirebaseRemoteConfigValue = getValue(key)

fun remoteConfigSettings(init: FetchConfig.Builder.() -> Unit): FetchConfig =
    FetchConfig.Builder().apply(init).build()

var FetchConfig.Builder.minimumFetchIntervalInSeconds: Long
    get() = build().minimumFetchInterval
    set(value) { setMinimumFetchInterval(value) }

var FetchConfig.Builder.fetchTimeoutInSeconds: Long
    get() = build().fetchTimeout
    set(value) { setFetchTimeout(value) }
