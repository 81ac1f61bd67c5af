package app.functions

/** An action taking nothing and answering a value. */
interface NoArgFunction : () -> Any?
