package app.functions

/** An action taking one value and answering a value. */
interface SingleArgFunction : (Any?) -> Any?
