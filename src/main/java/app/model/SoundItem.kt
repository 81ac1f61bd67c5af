package app.model

/** A bundled sound: its title string, its place in the list and its raw resource. */
open class SoundItem(val title: Int, val order: Int, val soundRes: Int)
