package com.zalsaro.fot;

import glide.BaseGlideModule;

/**
 * Declares no members; all configuration comes from BaseGlideModule.
 */
public final class FotGlideModule extends BaseGlideModule {
}
