/*
 * Tests building an HttpUrl straight from its Builder and the static canonicalize. They check the
 * string form, default-port handling, equality and the decoding of escapes.
 */
package app.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.Arrays;

import org.junit.Test;

public class HttpUrlTest {

    /**
     * Sets the builder's fields directly and clears any default segments first, so each case fixes
     * scheme, host, port and path exactly.
     */
    private static HttpUrl url(String scheme, String host, int port, String... segments) {
        HttpUrl.Builder builder = new HttpUrl.Builder();
        builder.scheme = scheme;
        builder.host = host;
        builder.port = port;
        builder.pathSegments.clear();
        builder.pathSegments.addAll(Arrays.asList(segments));
        return new HttpUrl(builder);
    }

    @Test
    public void buildsUrlFromBuilder() {
        // An IPv6 host is expected in brackets in the string. The stored segments are expected
        // decoded ("a b") while the string keeps "%20".
        HttpUrl url = url("https", "::1", 8443, "a%20b", "c");
        assertEquals("https://[::1]:8443/a%20b/c", url.toString());
        assertEquals(8443, url.port);
        assertEquals(Arrays.asList("a b", "c"), url.pathSegments);

        // Port 80 is the http default, so it is left out of the url. A port of -1 is expected to
        // give an equal url whose port reads 80.
        HttpUrl plain = url("http", "example.com", 80, "x");
        assertEquals("http://example.com/x", plain.url);
        assertEquals(url("http", "example.com", -1, "x"), plain);
        assertEquals(80, url("http", "example.com", -1).port);
        assertNotEquals(url("http", "example.com", -1, "y"), plain);
    }

    @Test
    public void canonicalizeDecodesEscapes() {
        // The last argument turns '+' into a space. The range 1..7 of "x%4F%2fy" is "%4F%2f",
        // which decodes to "O/". Malformed "%zz" and a cut-off "%4" stay as written, and non-ASCII
        // characters pass through.
        assertEquals("a+b", HttpUrl.canonicalize("a+b", 0, 3, false));
        assertEquals("a b", HttpUrl.canonicalize("a+b", 0, 3, true));
        assertEquals("O/", HttpUrl.canonicalize("x%4F%2fy", 1, 7, false));
        assertEquals("%zz%4", HttpUrl.canonicalize("%zz%4", 0, 5, false));
        assertEquals("Aé€😀", HttpUrl.canonicalize("%41é€😀", 0, 7, false));
    }
}
