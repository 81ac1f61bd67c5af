/*
 * Holds the suspended state of LanguageViewModel.filterModels between resumes: its owner, the
 * resumed input, working values, a label and a MutableStateFlow.
 */
package app.common;

import app.continuations.Continuation2;
import app.continuations.jvm.ContinuationImpl;
import app.flow.MutableStateFlow;

public final class InvokeSuspendSecond extends ContinuationImpl {
    public final LanguageViewModel owner;
    public Object input;
    public Object value;
    public LanguageViewModel viewModel;
    public int label;
    public MutableStateFlow flow;

    public InvokeSuspendSecond(LanguageViewModel owner, Continuation2 continuation) {
        super(continuation);

        this.owner = owner;
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        // Sets the top bit of label and re-enters filterModels with this same object, so the
        // fields saved earlier are available again.
        this.label |= Integer.MIN_VALUE;
        return LanguageViewModel.filterModels(owner, this);
    }
}
