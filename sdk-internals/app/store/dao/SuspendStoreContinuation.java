/*
 * Continuation that keeps the value it is resumed with in result and re-enters StoreFunctions.run
 * with itself as the only non-null argument.
 */
package app.store.dao;

import app.calls.StoreFunctions;
import app.coroutines.Continuation2;
import app.coroutines.internal.ContinuationImpl;

public final class SuspendStoreContinuation extends ContinuationImpl {
    public String label;
    public Object result;
    public CameraSizeCache store;
    public int state;

    public SuspendStoreContinuation(Continuation2 continuation2) {
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and keeps the other bits: a state of 1 becomes -2147483647.
        this.state |= Integer.MIN_VALUE;
        return StoreFunctions.run(null, null, this);
    }
}
