package state

/** Injected into HomeActivity; the shell calls none of its members. */
class Reducer
