/*
 * Plain holder pairing a tag with a text that may be null.
 */
package app.audios.model

class TaggedText(
  val tag: String,
  val text: String?
)
