/*
 * Declares an empty marker interface parameterized by K and V.
 */
package app.concurrency2

interface Mapping<K, V>
