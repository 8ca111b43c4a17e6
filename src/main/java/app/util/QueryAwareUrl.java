package app.util;

import com.bumptech.glide.load.model.GlideUrl;
import kotlin.text.StringsKt;

/**
 * URL wrapper that runs URLs matching "?" through UrlCleaner.
 */
final class QueryAwareUrl extends GlideUrl {

    public QueryAwareUrl(String url) {
        super(url);
    }

    @Override
    public String getCacheKey() {
        String tempString = toStringUrl();

        // Only URLs matching "?" are cleaned; others come back exactly as toStringUrl() returned
        // them.
        if (StringsKt.contains(tempString, "?", false)) {
            tempString = UrlCleaner.cleanUrl(tempString);
        }
        return tempString;
    }
}
