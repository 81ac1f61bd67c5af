/*
 * Exposes a Config through the ReadableConfig interface. Kind 0 receives its config in the
 * constructor; kind 1 has config assigned afterwards, as buildOptionsCopy does. Only visitOptions
 * differs by kind: kind 0 asks the config directly, while kind 1 goes through StringBuilderUtils.
 * Every other read passes this wrapper to the matching StringBuilderUtils helper, whatever the
 * kind.
 */
package app.camera;

import app.cameraconfig.Config;
import app.cameraconfig.ConfigOption;
import app.cameraconfig.OptionPriority;
import app.cameraconfig.ReadableConfig;

import app.configutil.StringBuilderUtils;

import java.util.Set;

public class OptionsWrapper implements ReadableConfig {
    /**
     * 0 when the config came through the constructor, 1 for the no-argument constructor.
     */
    public final int kind;

    /**
     * config stays null until a caller assigns it, so reads made before that see a null config.
     */
    public OptionsWrapper() {
        this.kind = 1;
    }

    @Override
    public final Config getConfig() {
        switch (this.kind) {
            case 0:
                return this.config;
            default:
                return this.config;
        }
    }

    /**
     * Not final, so callers of the no-argument constructor can set it.
     */
    public Config config;

    public OptionsWrapper(Config config) {
        this.kind = 0;
        this.config = config;
    }

    @Override 
    public final void visitOptions(OptionVisitor visitor) {
        switch (this.kind) {
            case 0:
                getConfig().visitOptions(visitor);
                return;
            default:
                StringBuilderUtils.visitOptions(this, visitor);
                return;
        }
    }

    @Override 
    public final Set listOptions() {
        switch (this.kind) {
            case 0:
                return StringBuilderUtils.listOptions(this);
            default:
                return StringBuilderUtils.listOptions(this);
        }
    }

    @Override
    public final Object retrieveOption(ConfigOption option) {
        int kind = this.kind;
        return StringBuilderUtils.retrieveOption(this, option);
    }

    @Override
    public final boolean containsOption(ConfigOption option) {
        int kind = this.kind;
        return StringBuilderUtils.containsOption(this, option);
    }

    @Override
    public final Object retrieveOptionWithPriority(ConfigOption option, OptionPriority priority) {
        int kind = this.kind;
        return StringBuilderUtils.retrieveOptionWithPriority(this, option, priority);
    }

    @Override
    public final OptionPriority getOptionPriority(ConfigOption option) {
        int kind = this.kind;
        return StringBuilderUtils.getOptionPriority(this, option);
    }

    @Override
    public final Set getPriorities(ConfigOption option) {
        int kind = this.kind;
        return StringBuilderUtils.getPriorities(this, option);
    }

    @Override
    public final Object retrieveOptionOrDefault(ConfigOption option, Object defaultValue) {
        int kind = this.kind;
        return StringBuilderUtils.retrieveOptionOrDefault(this, option, defaultValue);
    }
}
