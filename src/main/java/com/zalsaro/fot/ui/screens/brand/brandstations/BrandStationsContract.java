package com.zalsaro.fot.ui.screens.brand.brandstations;

public interface BrandStationsContract {

    void fetchBrandDetails(long brandId, String tripKey, boolean forceRefresh);

    /** Fetches with the default {@code forceRefresh = false}. */
    default void fetchBrandDetails(long brandId, String tripKey) {
        fetchBrandDetails(brandId, tripKey, false);
    }

    /** Applies the default {@code forceRefresh = false} when bit 4 of {@code mask} is set. */
    abstract class DefaultImpls {
        public static void fetchBrandDetailsWithDefaults(BrandStationsContract contract, long brandId, String tripKey, boolean forceRefresh, int mask, Object superCallMarker) {
            // Any non-null marker always throws, so callers must pass null.
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fetchBrandDetails");
            }
            // Mask bits other than 4 are ignored, and brandId and tripKey always pass through
            // unchanged.
            contract.fetchBrandDetails(brandId, tripKey, (mask & 4) != 0 ? false : forceRefresh);
        }
    }
}
