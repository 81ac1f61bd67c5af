/*
 * Computes how much of an HTTP/2 frame's length is data once padding is removed.
 */
package app.http2;

import java.io.IOException;

import app.text.Strings;

public abstract class FrameUtil {

    /**
     * Returns data length excluding padding length.
     */
    public static int unpaddedLength(int length, int flags, int padding) throws IOException {
        // When bit 8 of flags is set, one is taken off length first: length 10 with padding 3
        // gives 6, while padding 10 exceeds 9 and throws.
        if ((flags & 8) != 0) length--;
        if (padding > length) {
            throw new IOException(Strings.concat(padding, length, "PROTOCOL_ERROR padding ", " > remaining length "));
        }
        return length - padding;
    }
}
