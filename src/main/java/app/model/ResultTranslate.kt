/*
 * Bundles a message string with two Int values, image and emoji.
 */
package app.model

data class ResultTranslate(val message:String, val image:Int, val emoji:Int)
