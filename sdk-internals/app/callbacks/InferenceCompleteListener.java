/*
 * Records metrics when an on-device translation task finishes. onComplete measures the time since
 * startTime and maps success or failure to an error code. It builds an inference record and a
 * translate event with the input length, the output length and any inference error code, logs them
 * through the session's TranslatorHelper, then reports a status with start and end times. The
 * fields are untyped slots, and each constructor fills them differently; only the
 * TranslatorSession constructor leaves state and data in the types onComplete casts to.
 */
package app.callbacks;

import android.os.SystemClock;

import app.store.dao.TranslatorHelper;
import app.translate.InferenceErrorException;
import app.translate.InferenceStatusException;
import app.translate.TranslatorSession;

import com.google.android.gms.internal.mlkit_translate.zzoa;
import com.google.android.gms.internal.mlkit_translate.zzoc;
import com.google.android.gms.internal.mlkit_translate.zzop;
import com.google.android.gms.internal.mlkit_translate.zzoq;
import com.google.android.gms.internal.mlkit_translate.zzsb;
import com.google.android.gms.internal.mlkit_translate.zzte;
import com.google.android.gms.internal.mlkit_translate.zztv;
import com.google.android.gms.internal.mlkit_translate.zzva;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.io.Serializable;

public final class InferenceCompleteListener implements OnCompleteListener {

    /**
     * Holds a TranslatorSession, an int array or a String, depending on the constructor used.
     */
    public final Object state;
    /**
     * Holds the source text for onComplete, a byte array in the no-argument form, and otherwise
     * whatever isEnabled reads as an optional Boolean.
     */
    public Serializable data;
    public boolean enabled;
    /**
     * Compared against SystemClock.elapsedRealtime(), so it must come from that clock, not wall
     * time.
     */
    public long startTime;

    public InferenceCompleteListener() {
        enabled = true;
        // MD5 initial chaining values and a 64-byte block buffer
        state = new int[4];
        data = new byte[64];
        ((int[]) state)[0] = 1732584193;
        ((int[]) state)[1] = -271733879;
        ((int[]) state)[2] = -1732584194;
        ((int[]) state)[3] = 271733878;
        startTime = 0L;
    }

    public InferenceCompleteListener(TranslatorSession state, String data, boolean enabled, long startTime) {
        this.state = state;
        this.data = data;
        this.enabled = enabled;
        this.startTime = startTime;
    }

    public InferenceCompleteListener(boolean enabled, String state) {
        this.enabled = enabled;
        this.state = state;
    }

    /**
     * Prefers a Boolean stored in data and falls back to the enabled flag; for example, null data
     * with enabled true gives true.
     */
    public boolean isEnabled() {
        Boolean stored = (Boolean) data;
        return stored == null ? this.enabled : stored;
    }

    @Override
    public final void onComplete(Task task) {
        TranslatorSession session = (TranslatorSession) this.state;
        // Elapsed milliseconds; a start of 1000 and completion at 1350 gives 350.
        long elapsedRealtime = SystemClock.elapsedRealtime() - this.startTime;
        TranslatorHelper helper = session.translatorHelper;
        // Calling getClass() throws NullPointerException when the session has no helper, before
        // any metric is recorded.
        helper.getClass();
        zztv.zzd("translate-inference").zzb(elapsedRealtime);
        zzop errorCode;
        // Only success or failure is told apart here; every failure becomes UNKNOWN_ERROR.
        if (task.isSuccessful()) {
            errorCode = zzop.NO_ERROR;
        } else {
            errorCode = zzop.UNKNOWN_ERROR;
        }
        zzoa inferenceBuilder = new zzoa();
        inferenceBuilder.zza(elapsedRealtime);
        inferenceBuilder.zzc(this.enabled);
        inferenceBuilder.zzb(errorCode);
        zzoc inferenceInfo = inferenceBuilder.zzd();
        zzsb translateEvent = new zzsb();
        translateEvent.zze((zzte) helper.extra);
        translateEvent.zzb(inferenceInfo);
        translateEvent.zzc(((String) this.data).length());
        // The output length is the result string's length on success and -1 on failure; a
        // 12-character translation logs 12.
        translateEvent.zzf(task.isSuccessful() ? ((String) task.getResult()).length() : -1);
        Exception exception = task.getException();
        if (exception != null) {
            // Only the exception's cause is inspected: an InferenceErrorException or
            // InferenceStatusException cause adds its code, and any other cause adds nothing.
            if (exception.getCause() instanceof InferenceErrorException) {
                translateEvent.zzd(((InferenceErrorException) exception.getCause()).errorCode);
            } else if (exception.getCause() instanceof InferenceStatusException) {
                translateEvent.zzh(((InferenceStatusException) exception.getCause()).errorCode);
            }
        }
        helper.logEvent(translateEvent, zzoq.ON_DEVICE_TRANSLATOR_TRANSLATE);
        // The reported span ends now and starts elapsedRealtime earlier; with now at 5000 and 350
        // elapsed, it starts at 4650.
        long currentTimeMillis = System.currentTimeMillis();
        int statusCode = errorCode.zza();
        ((zzva) helper.second).zzc(
                24605,
                statusCode,
                currentTimeMillis - elapsedRealtime,
                currentTimeMillis);
    }
}
