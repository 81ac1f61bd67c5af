/*
 * An empty singleton object that holds no members or state.
 */
package app.config

object Defaults {

}
