package app.util;

import d1.h_2;
import f7.l_2;

/**
 * URL wrapper that applies an image size to URLs matching the configured size key.
 */
final class SizedImageUrl extends h_2 {

    private final int size;

    public SizedImageUrl(String url, int size) {
        super(url);
        this.size = size;
    }

    @Override
    public String c() {
        String tempString = h();

        // The key is reread from RemoteConfig on each call; non-matching URLs are returned
        // unchanged and size is ignored.
        if (l_2.J(tempString, RemoteConfig.settings.getImageSizeKey(), false, 2, null)) {
            tempString = UrlCleaner.segmentKey(tempString, size);
        }
        return tempString;
    }
}
