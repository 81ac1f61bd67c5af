/*
 * Success and SuccessResult are separate objects, so a when over ModelResult must handle both
 * besides Failure.
 */
package app.result

/** Outcomes of the language repository's download and status checks. */
sealed interface ModelResult

/** A download finished. */
object Success : ModelResult

/** The model is on the device. */
object SuccessResult : ModelResult

class Failure(val error: Throwable) : ModelResult
