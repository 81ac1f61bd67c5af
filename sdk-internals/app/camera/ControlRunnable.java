/*
 * Runs one small action chosen by kind, each applying a boolean to a target object. Kind 0
 * switches a Camera2Control between active and inactive. Kind 1 reads an installation entry,
 * registers or refreshes it, saves it and notifies the service. Kind 3 updates a
 * CameraDeviceController, and kinds 2, 4 and 5 pass the flag to static helpers of other classes.
 * Every other kind shows the soft keyboard for a View. The target is cast inside run, so it must
 * match the kind or run throws ClassCastException.
 */
package app.camera;

import app.viewcompat.InsetsController;
import app.viewcompat.ViewInsets;
import app.viewcompat.ViewCompatTags;

import app.dispatch.SwitchRunnable;

import app.cameracore.OperationCanceledException;

import app.futureutil.Futures;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import app.appcore.AppContainer;
import app.installations.InstallationsException;
import app.installations.InstallationsService;
import app.installations.local.InstallationEntry;
import app.locking.ProcessLock;

import com.adjust.sdk.ActivityHandler;
import com.inmobi.media.d4_2;
import com.inmobi.media.e9_2;

import app.futures.CompleterCallback;

import history.CallbackHandler;

import app.futureadapter.ResolverFutures;

import java.io.IOException;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;

import app.content.ContextCompat;

import app.camera2.CameraControlImpl;
import app.camera2.CameraDeviceController;

public final class ControlRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final boolean enabled;

    public ControlRunnable(int i, Object obj, boolean z) {
        this.kind = i;
        this.target = obj;
        this.enabled = z;
    }

    @Override
    public final void run() {
        InsetsController controller = null;
        switch (this.kind) {
            case 0:
                Camera2Control camera2Control = (Camera2Control) this.target;
                boolean enabled = this.enabled;
                // Nothing happens unless the flag actually changes.
                if (camera2Control.active != enabled) {
                    camera2Control.active = enabled;
                    if (enabled) {
                        // An update was queued while the control was inactive. A future is built
                        // from CallbackHandler(cameraControl, 13), and SwitchRunnable kind 5 runs
                        // on the executor when it completes. updatePending is cleared right away,
                        // not when the future completes.
                        if (camera2Control.updatePending) {
                            CameraControlImpl cameraControl = (CameraControlImpl) camera2Control.cameraControl;
                            Futures.wrap(ResolverFutures.getFuture(new CallbackHandler(cameraControl, 13))).addListener(new SwitchRunnable(camera2Control, 5), (Executor) camera2Control.executor);
                            camera2Control.updatePending = false;
                            return;
                        }
                        return;
                    }
                    // Becoming inactive fails any waiting completer with
                    // OperationCanceledException and drops it, so its caller is not left waiting.
                    OperationCanceledException exception = new OperationCanceledException("The camera control has became inactive.");
                    CompleterCallback completer = (CompleterCallback) camera2Control.completer;
                    if (completer != null) {
                        completer.setException(exception);
                        camera2Control.completer = null;
                        return;
                    }
                    return;
                }
                return;
            case 1:
                InstallationsService service = (InstallationsService) this.target;
                boolean isRefreshResults = this.enabled;
                InstallationEntry entry;
                // The entry is read while holding both the class-wide LOCK and a ProcessLock. The
                // finally block releases the process lock even if readEntry throws, and skips a
                // null lock.
                synchronized (InstallationsService.LOCK) {
                    AppContainer container = service.app;
                    container.ensureActive();
                    ProcessLock lock = ProcessLock.acquire(container.context);
                    try {
                        entry = service.store.readEntry();
                    } finally {
                        if (lock != null) {
                            lock.release();
                        }
                    }
                }
                InstallationEntry updated;
                try {
                    // Entries with status 5 or 3 are registered. Other entries are refreshed only
                    // when enabled is true or the entry is expired; otherwise run returns without
                    // saving or notifying.
                    if (entry.status != 5 && entry.status != 3) {
                        if (!isRefreshResults && !service.utils.isExpired(entry)) {
                            return;
                        }
                        updated = service.refreshToken(entry);
                    } else {
                        updated = service.register(entry);
                    }
                } catch (InstallationsException e) {
                    service.notifyError(e);
                    return;
                }
                // The new entry is saved and listeners get both the old and the new entry before
                // any notification; status 4 also caches the id.
                service.save(updated);
                service.updateListeners(entry, updated);
                if (updated.status == 4) service.cacheId(updated.id);
                // Exactly one notification follows: status 5 gives an InstallationsException,
                // status 2 or 1 gives an IOException asking for a retry, and any other status
                // passes the new entry to notifyState.
                if (updated.status == 5) {
                    service.notifyError(new InstallationsException());
                } else if (updated.status == 2 || updated.status == 1) {
                    service.notifyError(new IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."));
                } else {
                    service.notifyState(updated);
                }
                return;
            case 2:
                ActivityHandler.a((ActivityHandler) this.target, this.enabled);
                return;
            case 3:
                CameraDeviceController device = (CameraDeviceController) this.target;
                boolean active = this.enabled;
                // The flag is stored first; refresh(false) follows only when becoming active while
                // state equals 4.
                device.active = active;
                if (active && device.state == 4) {
                    device.refresh(false);
                    return;
                }
                return;
            case 4:
                d4_2.a((d4_2) this.target, null, this.enabled);
                return;
            case 5:
                e9_2.z((e9_2) this.target, this.enabled);
                return;
            default:
                // When enabled is true, an insets controller is used if one can be found: from
                // ViewInsets on SDK 30 and above, otherwise from the first Activity reached by
                // unwrapping ContextWrapper layers of the view's context.
                boolean showKeyboard = this.enabled;
                View view = (View) this.target;
                if (showKeyboard) {
                    WeakHashMap weakHashMap = ViewCompatTags.tags;
                    if (Build.VERSION.SDK_INT >= 30) {
                        controller = ViewInsets.getController(view);
                    } else {
                        Context context = view.getContext();
                        // The loop stops at the first Activity even if its window is null, and
                        // also stops at any context that is not a ContextWrapper; in both cases
                        // controller stays null.
                        while (context instanceof ContextWrapper) {
                            if (context instanceof Activity) {
                                Window window = ((Activity) context).getWindow();
                                if (window != null) {
                                    controller = new InsetsController(window, view);
                                }
                                break;
                            }
                            context = ((ContextWrapper) context).getBaseContext();
                        }
                    }
                    if (controller != null) {
                        controller.impl.show();
                        return;
                    }
                }
                // Used when enabled is false or no controller was found: asks InputMethodManager
                // directly with flag 1, the platform's SHOW_IMPLICIT.
                ContextCompat.getSystemService(view.getContext(), InputMethodManager.class).showSoftInput(view, 1);
                return;
        }
    }

    /**
     * enabled is fixed to false; with the default kind this skips the insets controller and goes
     * straight to showSoftInput.
     */
    public ControlRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
        this.enabled = false;
    }
}
