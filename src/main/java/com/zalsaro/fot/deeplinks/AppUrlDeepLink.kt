package com.zalsaro.fot.deeplinks

/**
 * Annotation for handling App URL Deep Links.
 */
annotation class AppUrlDeepLink
