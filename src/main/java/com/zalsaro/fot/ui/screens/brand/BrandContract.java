package com.zalsaro.fot.ui.screens.brand;

public interface BrandContract {

    void fetchBrandById(long brandId, boolean forceRefresh);

    void showLoading();

    void hideLoading();

    /** Fetches with the default {@code forceRefresh = false}. */
    default void fetchBrandById(long brandId) {
        fetchBrandById(brandId, false);
    }

    /** Applies the default {@code forceRefresh = false} when bit 2 of {@code mask} is set. */
    abstract class DefaultImpls {
        public static void fetchBrandByIdWithDefaults(BrandContract contract, long brandId, boolean forceRefresh, int mask, Object superCallMarker) {
            // Any non-null marker always throws, so callers must pass null.
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fetchBrandById");
            }
            // Mask bits other than 2 are ignored, and brandId always passes through unchanged.
            contract.fetchBrandById(brandId, (mask & 2) != 0 ? false : forceRefresh);
        }
    }
}
