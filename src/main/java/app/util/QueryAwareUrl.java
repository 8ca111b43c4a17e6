package app.util;

import d1.h_2;
import f7.l_2;

/**
 * URL wrapper that runs URLs matching "?" through UrlCleaner.
 */
final class QueryAwareUrl extends h_2 {

    public QueryAwareUrl(String url) {
        super(url);
    }

    @Override
    public String c() {
        String tempString = h();

        // Only URLs matching "?" are cleaned; others come back exactly as h() returned them.
        if (l_2.J(tempString, "?", false, 2, null)) {
            tempString = UrlCleaner.cleanUrl(tempString);
        }
        return tempString;
    }
}
