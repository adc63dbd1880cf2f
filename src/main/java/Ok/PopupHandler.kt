package Ok

/** Receives the age typed into the quiz's age input popup. */
typealias PopupHandler = (Int) -> Unit
