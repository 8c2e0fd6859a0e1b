/*
 * Builds an immutable URL value from a mutable Builder. The constructor copies the host, resolves
 * an unset port to the scheme default, percent-decodes each path segment into a read-only list,
 * and keeps the Builder's rendered string as url. That string alone drives equals, hashCode and
 * toString.
 */
package app.http;

import h.e_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class HttpUrl
{
    public final String host;
    public final String url;
    public final int port;
    public final List<String> pathSegments;

    public HttpUrl(Builder builder)
    {
        canonicalize("", 0, 0, false);
        canonicalize("", 0, 0, false);
        this.host = builder.host;
        // A port of -1 means unset and becomes 80 for "http", 443 for "https", and stays -1 for
        // any other scheme; a null scheme throws NullPointerException in defaultPort.
        this.port = (builder.port != -1) ? builder.port : defaultPort(builder.scheme);
        this.pathSegments = canonicalizePathSegments(builder.pathSegments, false);
        // url is rendered from the Builder's raw segments, so "%20" stays encoded in url while
        // pathSegments holds the decoded space.
        this.url = builder.toString();
    }

    // Decodes %XX escapes (and '+' as a space when plusIsSpace is set) in s[pos, limit); other code points are written back as UTF-8.
    public static String canonicalize(final String s, final int pos, final int limit, final boolean plusIsSpace) {
        // If no '%' or active '+' is found, the loop ends and the plain substring is returned
        // without creating a buffer.
        for (int i = pos; i < limit; ++i) {
            final char c = s.charAt(i);
            if (c == '%' || (c == '+' && plusIsSpace)) {
                final e_2 buffer = new e_2();
                buffer.b0(s, pos, i);
                while (i < limit) {
                    final int codePoint = s.codePointAt(i);
                    int hexDigit;
                    int hexDigit2;
                    // A '%' decodes only with two chars left before limit and both hex, so a trailing
                    // "%4" or "%zz" falls through and is written out literally.
                    if (codePoint == '%' && i + 2 < limit) {
                        hexDigit = hexDigit(s.charAt(i + 1));
                        hexDigit2 = hexDigit(s.charAt(i + 2));
                        if (hexDigit != -1 && hexDigit2 != -1) {
                            // Two hex digits form one byte: "%2F" gives (2 << 4) + 15 = 47; the
                            // two digits and the '%' are then skipped.
                            buffer.X((hexDigit << 4) + hexDigit2);
                            i += 2;
                            i += Character.charCount(codePoint);
                            continue;
                        }
                    }
                    else if (codePoint == '+' && plusIsSpace) {
                        buffer.X(' ');
                        i += Character.charCount(codePoint);
                        continue;
                    }
                    // ASCII keeps a zero high part, so the shared write at the loop end emits the
                    // code point itself; an undecodable '%' lands here and is kept literally.
                    if (codePoint < 128) {
                        hexDigit2 = codePoint;
                        hexDigit = 0;
                    }
                    else if (codePoint < 2048) {
                        buffer.X(codePoint >> 6 | 0xC0);
                        hexDigit = codePoint & 0x3F;
                        hexDigit2 = 128;
                    }
                    else if (codePoint < Character.MIN_SUPPLEMENTARY_CODE_POINT) {
                        // codePointAt joins a valid surrogate pair into one supplementary code
                        // point, so only an unpaired surrogate reaches here and becomes '?'.
                        if (codePoint >= Character.MIN_SURROGATE && codePoint <= Character.MAX_SURROGATE) {
                            buffer.X('?');
                            i += Character.charCount(codePoint);
                            continue;
                        }
                        buffer.X(codePoint >> 12 | 0xE0);
                        buffer.X(codePoint >> 6 & 0x3F | 0x80);
                        hexDigit = (codePoint & 0x3F);
                        hexDigit2 = 128;
                    }
                    else {
                        if (codePoint > Character.MAX_CODE_POINT) {
                            throw new IllegalArgumentException("Unexpected code point: " + Integer.toHexString(codePoint));
                        }
                        buffer.X(codePoint >> 18 | 0xF0);
                        buffer.X(codePoint >> 12 & 0x3F | 0x80);
                        buffer.X(codePoint >> 6 & 0x3F | 0x80);
                        hexDigit = (codePoint & 0x3F);
                        hexDigit2 = 128;
                    }
                    buffer.X(hexDigit | hexDigit2);
                    i += Character.charCount(codePoint);
                }
                return buffer.R();
            }
        }
        return s.substring(pos, limit);
    }

    /**
     * Null segments stay null; the result is a new list wrapped read-only, so later edits to the
     * Builder's list do not reach it.
     */
    public final List<String> canonicalizePathSegments(final List<String> list, final boolean plusIsSpace) {
        final List<String> segments = new ArrayList<String>(list.size());
        for (String segment : list) {
            if (segment != null) {
                segment = canonicalize(segment, 0, segment.length(), plusIsSpace);
            }
            segments.add(segment);
        }
        return Collections.unmodifiableList(segments);
    }

    /**
     * Gives 0 to 15 for a hex character in either case, e.g. 'c' and 'C' both give 12, and -1 for
     * anything else.
     */
    public static int hexDigit(final char c) {
        if (c >= '0' && c <= '9') {
            return c - '0';
        }
        if (c >= 'a' && c <= 'f') {
            return c - 'a' + 10;
        }
        if (c < 'A' || c > 'F') {
            return -1;
        }
        return c - 'A' + 10;
    }

    /**
     * Matching is case-sensitive, so "HTTPS" yields -1.
     */
    public static int defaultPort(String scheme) {
        if (scheme.equals("http")) {
            return 80;
        } else if (scheme.equals("https")) {
            return 443;
        } else {
            return -1;
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof HttpUrl && ((HttpUrl) o).url.equals(this.url);
    }

    @Override
    public int hashCode() {
        return this.url.hashCode();
    }

    @Override
    public String toString() {
        return this.url;
    }

    /**
     * Fields are set directly before construction; scheme and host must be non-null before
     * toString or the HttpUrl constructor runs.
     */
    public static final class Builder
    {
        public String scheme;
        public String host;
        public int port;
        public final List<String> pathSegments;

        public Builder() {
            this.port = -1;
            this.pathSegments = new ArrayList<String>();
            // Starts with one empty segment, so with nothing added the rendered URL ends in "/"
            // after the host.
            this.pathSegments.add("");
        }

        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder();
            sb.append(this.scheme);
            sb.append("://");
            // A colon in the host marks an IPv6 literal, which URL syntax puts in brackets.
            if (this.host.indexOf(':') != -1) {
                sb.append('[');
                sb.append(this.host);
                sb.append(']');
            }
            else {
                sb.append(this.host);
            }
            final int port = (this.port != -1) ? this.port : defaultPort(this.scheme);
            // The port is written only when it differs from the default: https with 443 prints
            // nothing, with 8443 prints ":8443"; an unknown scheme with unset port compares -1 to
            // -1 and prints nothing.
            if (port != defaultPort(this.scheme)) {
                sb.append(':');
                sb.append(port);
            }
            final List<String> pathSegments = this.pathSegments;
            for (int size = pathSegments.size(), i = 0; i < size; ++i) {
                // Each segment gets its own leading slash, so segments "a" and "b" render as
                // "/a/b".
                sb.append('/');
                sb.append(pathSegments.get(i));
            }
            return sb.toString();
        }
    }

}
