/*
 * A SoundItem with a picture; id reads order, so items with the same order share an id.
 */
package app.model

/** A body-language entry: a pose picture with its meaning and a sound. */
class BelmeRenItem(title: Int, order: Int, soundRes: Int, val image: Int) : SoundItem(title, order, soundRes) {
    val id: Int get() = order
}
