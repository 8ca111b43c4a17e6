/*
 * Memberless marker annotation, kept in class files but not visible at runtime.
 */
package com.zalsaro.fot.deeplinks

@Retention(AnnotationRetention.BINARY)
annotation class AltHostUrlDeepLink
