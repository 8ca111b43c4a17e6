package com.google.firebase.remoteconfig

// Stand-in for the Kotlin extensions of Firebase Remote Config (Firebase.remoteConfig, get(key),
// remoteConfigSettings { }).

import com.google.firebase.Firebase

val Firebase.remoteConfig: FirebaseRemoteConfig get() = FirebaseRemoteConfig.getInstance()

operator fun FirebaseRemoteConfig.get(key: String): FirebaseRemoteConfigValue = getValue(key)

fun remoteConfigSettings(init: FirebaseRemoteConfigSettings.Builder.() -> Unit): FirebaseRemoteConfigSettings =
    FirebaseRemoteConfigSettings.Builder().apply(init).build()
