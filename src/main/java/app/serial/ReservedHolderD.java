/*
 * Declares an empty final class with no fields or methods.
 */
package app.serial;

public final class ReservedHolderD {}
