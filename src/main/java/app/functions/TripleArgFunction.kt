package app.functions

/** An action taking three values and answering a value. */
interface TripleArgFunction : (Any?, Any?, Any?) -> Any?
