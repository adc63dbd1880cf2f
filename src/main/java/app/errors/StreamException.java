/*
 * Checked IOException subtype carrying only a message, so existing IOException handlers also catch
 * it.
 */
package app.errors;

import java.io.IOException;

public final class StreamException extends IOException {
    public StreamException(String s) {
        super(s);
    }
}
