/*
 * Marks the app's Glide setup for Glide's generated API, without changing any defaults.
 */
package com.zalsaro.fot;

import com.bumptech.glide.module.AppGlideModule;

public final class FotGlideModule extends AppGlideModule {
}
