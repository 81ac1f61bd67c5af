/*
 * Builds a mutable bundle of camera options for a use case and turns it into read-only configs.
 * The int passed to the constructor decides the setup: kind 1 pins the target class to
 * CaptureUseCase, kind 2 and the bundle constructor apply preview defaults, and other kinds start
 * from an empty bundle. Callers then add entries, such as per-key capture request options, and
 * read the result through buildOptions, buildOptionsCopy or getImplementationOptions, each of
 * which wraps OptionsBundle.from(options). create fills a kind 0 builder from an existing Config.
 */
package app.camera;

import app.cameracore.CaptureUseCase;
import app.cameracore.ConfigBuilder;
import app.cameracore.PreviewUseCase;

import app.cameraconfig.BasicUseCaseConfig;
import app.cameraconfig.CaptureType;
import app.cameraconfig.Config;
import app.cameraconfig.ConfigOption;
import app.cameraconfig.MutableConfig;
import app.cameraconfig.MutableOptionsBundle;
import app.cameraconfig.OptionsBundle;
import app.cameraconfig.OutputConfig;
import app.cameraconfig.UseCaseConfig;
import app.cameraconfig.UseCaseConfigBuilder;

import app.cameratarget.TargetConfig;

import android.hardware.camera2.CaptureRequest;

import java.util.UUID;

public final class Camera2Config implements ConfigBuilder, UseCaseConfigBuilder {
    /**
     * Picks the setup done by the constructor and is read again in getMutableConfig; the bundle
     * constructor always sets it to 2.
     */
    public int kind;
    /**
     * Backing store for every option this builder writes; each constructor branch assigns it
     * exactly once.
     */
    public final MutableOptionsBundle options;

    public Camera2Config(int i) {
        this.kind = i;
        switch (i) {
            // The bundle was just created, so the class and name lookups below normally find
            // nothing; the class is then set to CaptureUseCase and a fresh name is generated.
            case 1:
                MutableOptionsBundle bundle = MutableOptionsBundle.create();
                this.options = bundle;
                Object name = null;
                Object targetClass = null;
                // Any IllegalArgumentException from the lookup is swallowed, which leaves
                // targetClass null, and the check below treats null as unset.
                try {
                    targetClass = bundle.retrieveOption(TargetConfig.TARGET_CLASS);
                } catch (IllegalArgumentException e) {
                }
                Class cls = (Class) targetClass;
                // Only an unset class or CaptureUseCase itself passes; any other class throws
                // before anything is written.
                if (cls != null && !cls.equals(CaptureUseCase.class)) {
                    throw new IllegalArgumentException("Invalid target class configuration for " + this + ": " + cls);
                }
                this.options.putOption(TargetConfig.TARGET_CLASS, CaptureUseCase.class);
                try {
                    name = this.options.retrieveOption(TargetConfig.TARGET_NAME);
                } catch (IllegalArgumentException e) {
                }
                if (name == null) {
                    // The name is the canonical class name, a dash and a random UUID, so separate
                    // builders get distinct default names.
                    String s = CaptureUseCase.class.getCanonicalName() + "-" + UUID.randomUUID();
                    this.options.putOption(TargetConfig.TARGET_NAME, s);
                }
                return;
            // Same steps as the bundle constructor, but on a new empty bundle.
            case 2:
                this.options = MutableOptionsBundle.create();
                applyPreviewDefaults();
                return;
            case 3:
                this.options = MutableOptionsBundle.create();
                return;
            default:
                this.options = MutableOptionsBundle.create();
                return;
        }
    }

    /**
     * Kind 0 wrapper, so visitOptions goes straight to the wrapped config.
     */
    public OptionsWrapper buildOptions() {
            return new OptionsWrapper(OptionsBundle.from(options));
        }

    /**
     * Kind 1 wrapper with the config set after construction, so visitOptions goes through
     * StringBuilderUtils.
     */
    public OptionsWrapper buildOptionsCopy() {
        OptionsBundle bundle = OptionsBundle.from(options);
        OptionsWrapper wrapper = new OptionsWrapper();
        wrapper.config = bundle;
        return wrapper;
    }

    public void setCaptureRequestOption(CaptureRequest.Key key, Object value) {
        // The option id is the prefix plus the platform key name; for example, a key named
        // android.control.aeMode gives camera2.captureRequest.option.android.control.aeMode. The
        // key object is passed as the option's third argument.
        this.options.putOption(new ConfigOption("camera2.captureRequest.option." + key.getName(), Object.class, key), value);
    }

    /**
     * Adopts the caller's bundle instead of creating one, so the preview defaults are written into
     * that caller's bundle.
     */
    public Camera2Config(MutableOptionsBundle options) {
        this.kind = 2;
        this.options = options;
        applyPreviewDefaults();
    }

    // Shared by the bundle constructor and kind 2: checks the target class, then fills in preview defaults.
    private void applyPreviewDefaults() {
        MutableOptionsBundle bundle = this.options;
        Object name = null;
        Object targetClass = null;
        try {
            targetClass = bundle.retrieveOption(TargetConfig.TARGET_CLASS);
        } catch (IllegalArgumentException e) {
        }
        Class cls = (Class) targetClass;
        if (cls != null && !cls.equals(PreviewUseCase.class)) {
            throw new IllegalArgumentException("Invalid target class configuration for " + this + ": " + cls);
        }
        // Capture type and target class are written after the class check has passed, so an
        // existing PreviewUseCase entry is simply written again.
        bundle.putOption(UseCaseConfig.CAPTURE_TYPE, CaptureType.PREVIEW);
        bundle.putOption(TargetConfig.TARGET_CLASS, PreviewUseCase.class);
        try {
            name = bundle.retrieveOption(TargetConfig.TARGET_NAME);
        } catch (IllegalArgumentException e) {
        }
        if (name == null) {
            String s = PreviewUseCase.class.getCanonicalName() + "-" + UUID.randomUUID();
            bundle.putOption(TargetConfig.TARGET_NAME, s);
        }
        // -1 means unset here: if the lookup fails, mode stays -1. The mode becomes 2 in that case
        // and when -1 was stored, while any other stored value, for example 0, is kept.
        Object mode = -1;
        try {
            mode = bundle.retrieveOption(OutputConfig.MODE_OPTION);
        } catch (IllegalArgumentException e) {
        }
        if (((Integer) mode).intValue() == -1) {
            bundle.putOption(OutputConfig.MODE_OPTION, 2);
        }
    }

    /**
     * The source config walks its options with an OptionVisitor that holds both the new builder
     * and the source.
     */
    public static Camera2Config create(Config config) {
        Camera2Config camera2Config = new Camera2Config(0);
        config.visitOptions(new OptionVisitor(0, camera2Config, config));
        return camera2Config;
    }

    @Override
    public UseCaseConfig getImplementationOptions() {
        return new BasicUseCaseConfig(OptionsBundle.from(this.options));
    }

    @Override
    public MutableConfig getMutableConfig() {
        // Any kind other than 0 returns the live bundle, so edits through the returned
        // MutableConfig change this builder.
        switch (this.kind) {
            case 0:
                throw null;
            default:
                return this.options;
        }
    }
}
