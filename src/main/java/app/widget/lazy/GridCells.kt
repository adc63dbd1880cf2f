/*
 * Represents a grid's cell setting, either Adaptive or Fixed with a count, with value-style
 * equality so equal settings compare equal.
 */
package app.widget.lazy


sealed class GridCells {
    class Adaptive : GridCells() {
        /**
         * Any two Adaptive instances compare equal and share one constant hash code.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != Adaptive::class.java) return false

            other as Adaptive

            if (0f.compareTo(0f) != 0) return false

            return true
        }

        override fun hashCode(): Int {
            return 0f.hashCode()
        }

    }


    class Fixed(val count: Int) : GridCells() {
        /**
         * Equality and hash depend on count alone, so Fixed(2) equals another Fixed(2) and hashes
         * to 2.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != Fixed::class.java) return false

            other as Fixed

            if (count != other.count) return false

            return true
        }

        override fun hashCode(): Int {
            return count
        }
    }



}
