/*
 * Declares an empty final class with no members beyond the implicit constructor.
 */
package platform.compat;

public final class EmptyCompatHolderC {
}
