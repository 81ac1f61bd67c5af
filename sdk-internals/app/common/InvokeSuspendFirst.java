/*
 * Holds the suspended state of LanguageViewModel.loadModels between resumes: its owner, the last
 * result, a label and a MutableStateFlow.
 */
package app.common;

import app.continuations.Continuation2;
import app.continuations.jvm.ContinuationImpl;
import app.flow.MutableStateFlow;

public final class InvokeSuspendFirst extends ContinuationImpl {
    public final LanguageViewModel owner;
    public Object result;
    public int label;
    public MutableStateFlow flow;

    public InvokeSuspendFirst(LanguageViewModel owner, Continuation2 continuation) {
        super(continuation);

        this.owner = owner;
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Stores the resume value, sets the top bit of label, then calls loadModels again with
        // this same object, which carries the state across calls.
        this.label |= Integer.MIN_VALUE;
        return LanguageViewModel.loadModels(owner, this);
    }
}
