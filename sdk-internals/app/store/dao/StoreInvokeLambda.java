/*
 * Adapts a stored CameraSizeCache and label into a one-argument function: invoke casts its
 * argument to a Continuation2 and passes all three to StoreFunctions.run, returning its result.
 */
package app.store.dao;

import app.calls.StoreFunctions;
import app.coroutines.Continuation2;
import app.functions.SingleArgFunction;

public final class StoreInvokeLambda implements SingleArgFunction {
    public final CameraSizeCache store;
    public final String label;

    public StoreInvokeLambda(CameraSizeCache store, String str) {
        this.store = store;
        this.label = str;
    }

    @Override
    public final Object invoke(Object obj) {
        Continuation2 continuation2 = (Continuation2) obj;
        CameraSizeCache store = this.store;
        // Throws NullPointerException here if store is null.
        store.getClass();
        return StoreFunctions.run(store, this.label, continuation2);
    }
}
