/*
 * A stateless singleton; INSTANCE returns the object itself, for callers written in Java style.
 */
package app.events

/** Posted on EventBus when a screen sends the user back to Home's first tab. */
object BackToHomeEvent {
    val INSTANCE: BackToHomeEvent get() = this
}
