/*
 * Unchecked exception that carries only a message, so callers need not declare it.
 */
package app.errors;

public final class DecodeException extends RuntimeException {
    public DecodeException(String message) {
        super(message);
    }
}
