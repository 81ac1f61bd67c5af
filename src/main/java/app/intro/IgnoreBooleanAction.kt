/*
 * A Boolean callback that discards its argument, for callers that have no listener.
 */
package app.intro

val IgnoreBooleanAction = { _ : Boolean -> Unit }
