/*
 * Output stream that discards written bytes and only counts them; ProtobufWriter uses it to
 * measure a nested message.
 */
package app.protobuf;

import java.io.OutputStream;

public final class CountingOutputStream extends OutputStream {
    public long byteCount = 0;

    @Override
    public final void write(int b) {
        byteCount++;
    }

    @Override
    public final void write(byte[] bytes) {
        byteCount += bytes.length;
    }

    @Override
    public final void write(byte[] bytes, int offset, int length) {
        // Bounds are checked as OutputStream requires, e.g. a 10-byte array with offset 8 and
        // length 3 throws because 8 + 3 > 10.
        if (offset < 0 || offset > bytes.length || length < 0 || (offset + length) > bytes.length
                || (offset + length) < 0) {
            throw new IndexOutOfBoundsException();
        } else if (length == 0) {
            return;
        }
        byteCount += length;
    }
}
