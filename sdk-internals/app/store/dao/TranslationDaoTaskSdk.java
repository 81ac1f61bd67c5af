// SDK internals (ML Kit translate JNI and language-detector tasks) that shared one class with the app's TranslationDaoTask: not app code, kept out of the
// build as they came. The app's roles are in TranslationDaoTask.java.
package app.store.dao;

import app.audios.model.EntityInserter;
import app.database.DispatcherRef;
import app.database.RoomQuery;
import app.errors.TranslateException;
import app.lazy.Unit;
import app.nativecode.NativeTranslateException;
import app.request.DetectorRequest;
import app.result.DetectorResult;
import app.task.DetectorTaskWithResource;
import app.translation.entity.AnnotationEntity;
import app.translation.entity.ConversationHistoryEntity;
import app.translation.entity.SentenceEntity;
import app.translation.entity.TranslateHistoryEntity;

import android.database.Cursor;

import com.facebook.appevents.g_2;
import com.facebook.appevents.i_2;
import com.google.android.gms.internal.mlkit_vision_common.zzlx;
import com.google.mlkit.nl.translate.internal.TranslateJni;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * One Callable that covers several unrelated jobs. `kind` picks the branch and fixes the types
 * `owner` and `owner2` must have. A mismatched pairing fails with ClassCastException in call().
 */
public final class TranslationDaoTaskSdk implements Callable {
    public final int kind;
    public final Object owner;
    public final Object owner2;

    public TranslationDaoTaskSdk(int i, Object obj, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.owner2 = obj2;
    }

    @Override
    public final Object call() throws TranslateException {
        Unit unit = Unit.INSTANCE;
        Object obj = this.owner2;
        Object obj2 = this.owner;
        // Kinds 0, 2, 3 and 5 insert inside a transaction, 1 and 4 read rows, 6 translates text,
        // and any other value runs a detector.
        switch (this.kind) {
            case 0:
                TranslatorHelper translationDao = (TranslatorHelper) obj2;
                DispatcherRef roomDatabase = (DispatcherRef) translationDao.first;
                // The success mark is set only after insert returns. If insert throws,
                // endTransaction still runs in finally, but without that mark.
                roomDatabase.beginTransaction();
                try {
                    ((EntityInserter) translationDao.second).insert((AnnotationEntity) obj);
                    roomDatabase.setTransactionSuccessful();
                } finally {
                    roomDatabase.endTransaction();
                }
                return unit;
            case 1:
                Cursor cursorQuery = i_2.n((DispatcherRef) ((TranslatorHelper) obj2).first, (RoomQuery) obj);
                try {
                    int idColumn = g_2.f(cursorQuery, "id");
                    int textColumn = g_2.f(cursorQuery, "text");
                    int sourceTextColumn = g_2.f(cursorQuery, "sourceText");
                    int indexColumn = g_2.f(cursorQuery, "index");
                    int collectionIdColumn = g_2.f(cursorQuery, "collectionId");
                    int createdAtColumn = g_2.f(cursorQuery, "createdAt");
                    // (14 lines of an app role: in the class of the same name in src/main/java)
                DispatcherRef roomDatabase2 = (DispatcherRef) pageRepository.database;
                // (9 lines of an app role: in the class of the same name in src/main/java)
                SentenceRepository sentenceRepository = (SentenceRepository) obj2;
                DispatcherRef roomDatabase3 = (DispatcherRef) sentenceRepository.database;
                // (9 lines of an app role: in the class of the same name in src/main/java)
                Cursor cursorQuery2 = i_2.n((DispatcherRef) ((TranslationHistoryClient) obj2).scope, (RoomQuery) obj);
                try {
                    int idColumn = g_2.f(cursorQuery2, "id");
                    int sourceTextColumn = g_2.f(cursorQuery2, "sourceText");
                    int targetTextColumn = g_2.f(cursorQuery2, "targetText");
                    int sourceLanguageColumn = g_2.f(cursorQuery2, "sourceLanguage");
                    int targetLanguageColumn = g_2.f(cursorQuery2, "targetLanguage");
                    int timestampColumn = g_2.f(cursorQuery2, "timestamp");
                    // (8 lines of an app role: in the class of the same name in src/main/java)
            case 5:
                DispatcherRef roomDatabase4 = (DispatcherRef) ((TranslationHistoryClient) obj2).scope;
                // (8 lines of an app role: in the class of the same name in src/main/java)
            case 6:
                TranslateJni translateJni = (TranslateJni) obj;
                String str2 = (String) obj2;
                // When g equals h, the input string is returned unchanged and no native call is
                // made.
                if (!translateJni.g.equals(translateJni.h)) {
                    try {
                        // declares the exception type caught below
                        if (false) {
                            throw (NativeTranslateException) null;
                        }
                        // Text crosses the native boundary as UTF-8 bytes both ways, so the result
                        // must be decoded with the same charset.
                        byte[] bytesNativeTranslate = translateJni.nativeTranslate(translateJni.i, str2.getBytes(StandardCharsets.UTF_8));
                        Charset UTF_8 = StandardCharsets.UTF_8;
                        str2 = new String(bytesNativeTranslate, UTF_8);
                    } catch (NativeTranslateException e) {
                        // Native failures surface as TranslateException with code 2, keeping the
                        // native error as the cause.
                        throw new TranslateException(2, "Error translating", e);
                    }
                }
                return str2;
            default:
                DetectorRequest detectorRequest = (DetectorRequest) obj2;
                DetectorTaskWithResource detectorTaskWithResource = (DetectorTaskWithResource) obj;
                detectorTaskWithResource.getClass();
                // The trace is started before detect and closed on both the success and the
                // failure path.
                zzlx traceManaged = zzlx.zze("detectorTaskWithResource#run");
                traceManaged.zzb();
                DetectorResult detectorResult;
                try {
                    detectorResult = detectorTaskWithResource.detector.detect(detectorRequest);
                } catch (Throwable th) {
                    try {
                        traceManaged.close();
                    } catch (Throwable closeError) {
                        try {
                            // If close fails after detect failed, the close error is attached as
                            // suppressed to the detect error, which is then rethrown. A failure of
                            // that reflective call is ignored so it cannot hide the original
                            // error.
                            Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(th, closeError);
                        } catch (Exception ignored) {
                        }
                    }
                    throw th;
                }
                traceManaged.close();
                return detectorResult;
        }
    }

    /**
     * Kinds 1 and 4 never release their RoomQuery in call(), so it is released here when the task
     * is collected. Other kinds defer to Object.finalize.
     */
    @Override
    public void finalize() throws Throwable {
        switch (this.kind) {
            case 1:
                ((RoomQuery) this.owner2).release();
                break;
            case 4:
                ((RoomQuery) this.owner2).release();
                break;
            default:
                super.finalize();
                break;
        }
    }

    // takes its two objects in reverse order
    public TranslationDaoTaskSdk(int i, Object obj, Object obj2, boolean argsSwapped) {
        // argsSwapped is never read. Choosing this overload alone swaps the objects, so passing
        // false swaps them too.
        this.kind = i;
        this.owner2 = obj;
        this.owner = obj2;
    }
}
