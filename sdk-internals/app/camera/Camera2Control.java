/*
 * Holds the state shared by the capture-request option runnables: a camera control, a lock, an
 * options source, an executor, the waiting completer, and the active and updatePending flags.
 * OptionsUpdateRunnable and ControlRunnable read and write the completer and both flags.
 */
package app.camera;

import app.camerabuilder.OptionsHolder;
import app.cameraconfig.ConfigOption;
import app.cameraconfig.MutableOptionsBundle;
import app.cameraconfig.OptionPriority;
import app.cameraconfig.OptionsBundle;

import java.util.Set;

public final class Camera2Control {
    public Object cameraControl;
    public Object lock;
    public Object source;
    public Object executor;
    public Object completer;
    public boolean active;
    public boolean updatePending;

    /**
     * While holding lock, copies every option listed in the source holder's bundle into the given
     * holder's bundle at ALWAYS_OVERRIDE priority.
     */
    public void applyOptionsTo(OptionsHolder holder) {
        synchronized (this.lock) {
            OptionsBundle bundle = (MutableOptionsBundle) ((OptionsHolder) this.source).options;
            OptionPriority priority = OptionPriority.ALWAYS_OVERRIDE;
            for (ConfigOption option : (Set<ConfigOption>) bundle.listOptions()) {
                ((MutableOptionsBundle) holder.options).insertOption(option, priority, bundle.retrieveOption(option));
            }
        }
    }
}
