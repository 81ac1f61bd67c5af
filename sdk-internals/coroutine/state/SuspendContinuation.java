/*
 * Resumes a suspended MiscUtils.requestInAppReview call: invokeSuspend stores the delivered
 * result, marks the label, and re-enters that method with this object.
 */
package coroutine.state;

import coroutines.Continuation;

import app.util.MiscUtils;

import suspending.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public SuspendContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit to mark this continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Passes this object back so the callee can see the stored result and label.
        return MiscUtils.requestInAppReview(null, this);
    }

}
