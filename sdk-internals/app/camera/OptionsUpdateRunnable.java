/*
 * Applies a new capture-options request to a Camera2Control, running on the control's executor.
 * Both kinds run identical steps: mark an update as pending, fail and replace the previous
 * completer, then start the camera control's update future and clear the pending flag if the
 * control is active. When the control is inactive the flag stays set, and ControlRunnable kind 0
 * starts the update once the control becomes active.
 */
package app.camera;

import app.dispatch.SwitchRunnable;

import app.cameracore.OperationCanceledException;

import app.futureutil.Futures;

import app.futures.CompleterCallback;

import history.CallbackHandler;

import app.futureadapter.ResolverFutures;

import java.util.concurrent.Executor;

import app.camera2.CameraControlImpl;

public final class OptionsUpdateRunnable implements Runnable {
    public final int kind;
    public final Camera2Control owner;
    public final CompleterCallback completer;

    public OptionsUpdateRunnable(Camera2Control camera2Control, CompleterCallback completer, int i) {
        this.kind = i;
        this.owner = camera2Control;
        this.completer = completer;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Camera2Control camera2Control = this.owner;
                CompleterCallback newCompleter = this.completer;
                // Set first so that an inactive control still records that there is work to push.
                camera2Control.updatePending = true;
                OperationCanceledException exception = new OperationCanceledException("Camera2CameraControl was updated with new options.");
                // Only one completer is kept: the earlier caller's future fails with
                // OperationCanceledException before the new completer takes its place.
                CompleterCallback previous = (CompleterCallback) camera2Control.completer;
                if (previous != null) {
                    previous.setException(exception);
                    camera2Control.completer = null;
                }
                camera2Control.completer = newCompleter;
                // When active, the update starts now; SwitchRunnable kind 5 runs on the executor
                // once the future from CallbackHandler(cameraControl, 13) completes.
                if (camera2Control.active) {
                    CameraControlImpl cameraControl = (CameraControlImpl) camera2Control.cameraControl;
                    Futures.wrap(ResolverFutures.getFuture(new CallbackHandler(cameraControl, 13))).addListener(new SwitchRunnable(camera2Control, 5), (Executor) camera2Control.executor);
                    camera2Control.updatePending = false;
                    return;
                }
                return;
            // Same steps as kind 0, on the same fields.
            default:
                Camera2Control camera2Control2 = this.owner;
                CompleterCallback newCompleter2 = this.completer;
                camera2Control2.updatePending = true;
                OperationCanceledException exception2 = new OperationCanceledException("Camera2CameraControl was updated with new options.");
                CompleterCallback previous2 = (CompleterCallback) camera2Control2.completer;
                if (previous2 != null) {
                    previous2.setException(exception2);
                    camera2Control2.completer = null;
                }
                camera2Control2.completer = newCompleter2;
                if (camera2Control2.active) {
                    CameraControlImpl cameraControl2 = (CameraControlImpl) camera2Control2.cameraControl;
                    Futures.wrap(ResolverFutures.getFuture(new CallbackHandler(cameraControl2, 13))).addListener(new SwitchRunnable(camera2Control2, 5), (Executor) camera2Control2.executor);
                    camera2Control2.updatePending = false;
                    return;
                }
                return;
        }
    }
}
