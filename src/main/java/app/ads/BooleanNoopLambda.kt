package app.ads

/**
 * Loading-state callback that ignores the reported value.
 */
internal object BooleanNoopLambda : (Boolean) -> Unit {
    /**
     * Does nothing, so both true and false are discarded.
     */
    override fun invoke(p: Boolean) {
    }
}
