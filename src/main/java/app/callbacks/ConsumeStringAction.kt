package app.callbacks

/**
 * This callback accepts any string and does nothing with it.
 */
class ConsumeStringAction : (String) -> Unit {
    // The string is accepted and otherwise ignored.
    fun consume(string: String) {
    }

    override fun invoke(p: String) = consume(string = p)

    companion object {
        val instance = ConsumeStringAction()
    }
}
