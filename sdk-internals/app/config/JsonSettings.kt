/*
 * A callable that sets c and a to true and b to false on the object it receives.
 */
package app.config

object JsonSettings : Function1<ra.h_2, Unit> {
    override fun invoke(json: ra.h_2) {
        json.c = true
        json.a = true
        json.b = false
    }
}
