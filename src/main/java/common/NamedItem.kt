package common

/** An item that sorts by its name. */
interface NamedItem {
    val name: String
}
