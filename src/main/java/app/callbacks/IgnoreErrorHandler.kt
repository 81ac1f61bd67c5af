package app.callbacks

/**
 * This callback discards every throwable it receives, including null.
 */
class IgnoreErrorHandler : (Throwable?) -> Unit {
    // The error is swallowed without any handling.
    fun ignoreError(throwable: Throwable?) {
    }

    override fun invoke(p: Throwable?) = ignoreError(throwable = p)

    companion object {
        val instance = IgnoreErrorHandler()
    }
}
