/*
 * Two-argument suspend function that, given a coroutine scope, sets the owner's loading state to
 * true and launches two jobs in that scope, one that refreshes models and one that syncs settings.
 * create makes a fresh instance bound to the scope, and invoke runs it at once.
 */
package app.common;

import app.continuations.Continuation2;
import app.continuations.jvm.SuspendLambda;
import app.functions.Function2;
import app.lazy.LazyFactory;
import app.lazy.Unit;

import app.coroutines.CoroutineLaunchers;
import app.coroutines.CoroutineScopeRef;

public final class StartSessionLambda extends SuspendLambda implements Function2 {
    public final LanguageViewModel owner;
    public Object scope;

    public StartSessionLambda(LanguageViewModel owner, Continuation2 continuation) {
        super(2, continuation);

        this.owner = owner;
    }

    @Override 
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        // Each call gets its own instance, so scope is never shared between invocations.
        StartSessionLambda lambda = new StartSessionLambda(owner, continuation);
        lambda.scope = obj;
        return lambda;
    }

    @Override 
    public final Object invoke(Object obj, Object obj2) {
        // The result of invokeSuspend is dropped, and Unit is always returned.
        StartSessionLambda lambda = (StartSessionLambda) create((CoroutineScopeRef) obj, (Continuation2) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        // Checks the incoming result with throwOnFailure before doing any work.
        LazyFactory.throwOnFailure(obj);
        CoroutineScopeRef scopeRef = (CoroutineScopeRef) scope;
        // Loading is set before either job is launched, so it is already true when either job
        // begins.
        owner.loading.updateState(null, true);
        // Both jobs get the same launch arguments and are independent; launch order says nothing
        // about which finishes first.
        CoroutineLaunchers.launch(scopeRef, null, 0, new RefreshModelsJob(owner, null), 3);
        CoroutineLaunchers.launch(scopeRef, null, 0, new SyncSettingsJob(owner, null), 3);
        return Unit.INSTANCE;
    }
}
