/*
 * Checks that QueryAwareUrl keys its cache on the query as written, so a value whose & and = are
 * percent-escaped does not share a key with a URL where those characters split the query into two
 * parameters.
 */
package app.util;

import static org.junit.Assert.assertNotEquals;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.zalsaro.fot.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QueryAwareUrlTest {

    @Test
    public void anEscapedQueryValueKeepsItsOwnCacheKey() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults);
        // The first URL has one parameter q, whose value decodes to x&w=2. The second has two
        // parameters, q=x and w=2. A key built from the decoded query would make the two keys
        // equal.
        assertNotEquals(new QueryAwareUrl("https://img.example/a.png?q=x%26w%3D2").getCacheKey(),
                new QueryAwareUrl("https://img.example/a.png?q=x&w=2").getCacheKey());
    }
}
