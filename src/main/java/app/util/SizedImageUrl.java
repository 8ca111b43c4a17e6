package app.util;

import com.bumptech.glide.load.model.GlideUrl;
import kotlin.text.StringsKt;

/**
 * URL wrapper that applies an image size to URLs matching the configured size key.
 */
final class SizedImageUrl extends GlideUrl {

    private final int size;

    public SizedImageUrl(String url, int size) {
        super(url);
        this.size = size;
    }

    @Override
    public String getCacheKey() {
        String tempString = toStringUrl();

        // The key is reread from RemoteConfig on each call; non-matching URLs are returned
        // unchanged and size is ignored.
        if (StringsKt.contains(tempString, RemoteConfig.settings.getImageSizeKey(), false)) {
            tempString = UrlCleaner.segmentKey(tempString, size);
        }
        return tempString;
    }
}
