/*
 * Bridges a completer-based future to Camera2Control: attaching a completer queues an
 * OptionsUpdateRunnable on the control's executor and returns a label string.
 */
package app.camera;

import app.futures.CompleterCallback;
import app.futures.CompletionCallback;

import java.util.concurrent.Executor;

public final class CaptureOptionsCallback implements CompletionCallback {
    public final int kind;
    public final Camera2Control owner;

    public CaptureOptionsCallback(Camera2Control camera2Control, int i) {
        this.kind = i;
        this.owner = camera2Control;
    }

    @Override 
    public final Object attachCompleter(CompleterCallback completer) {
        // Kind 0 queues runnable kind 1 and returns addCaptureRequestOptions; every other kind
        // queues runnable kind 0 and returns clearCaptureRequestOptions. Both runnable kinds
        // perform the same steps.
        switch (this.kind) {
            case 0:
                Camera2Control camera2Control = this.owner;
                ((Executor) camera2Control.executor).execute(new OptionsUpdateRunnable(camera2Control, completer, 1));
                return "addCaptureRequestOptions";
            default:
                Camera2Control camera2Control2 = this.owner;
                ((Executor) camera2Control2.executor).execute(new OptionsUpdateRunnable(camera2Control2, completer, 0));
                return "clearCaptureRequestOptions";
        }
    }
}
