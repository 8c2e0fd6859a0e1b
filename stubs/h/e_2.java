// Stand-in for the I/O library's byte buffer, as this code names it.
package h;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

public class e_2 extends ByteArrayOutputStream {

    /** Writes s[begin, end) as UTF-8. */
    public e_2 b0(String s, int begin, int end) {
        writeBytes(s.substring(begin, end).getBytes(StandardCharsets.UTF_8));
        return this;
    }

    public e_2 X(int b) {
        write(b);
        return this;
    }

    /** The bytes read as UTF-8. */
    public String R() {
        return toString(StandardCharsets.UTF_8);
    }
}
