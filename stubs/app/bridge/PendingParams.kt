// Stand-in for the pending-purchase parameters that the premium flow sets on the flow params builder.
package app.bridge

class PendingParams {
    var enabled = false
}
