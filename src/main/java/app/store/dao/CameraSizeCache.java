package app.store.dao;

import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Size;
import android.util.SparseArray;

import app.audios.model.OutputSizeFilter;
import app.bridge2.ModelSource;
import app.collection.KeyedStore;
import app.collection.SizeHashMap;
import app.log.Logger;

import java.util.HashMap;

public final class CameraSizeCache {
    public Object configMap;
    public Object sizeCompat;
    public Object sizeCache;
    public Object lookupMap;

    /**
     * Results are cached per format after filtering, and callers always get a clone, so changing
     * the returned array leaves the cache intact. A cached null is returned as null.
     */
    public Size[] getSizesForFormat(int format) {
        if (((HashMap) this.sizeCache).containsKey(format)) {
            return ((Size[]) ((HashMap) this.sizeCache).get(format)) == null ? null : ((Size[]) ((Size[]) ((HashMap) this.sizeCache).get(format)).clone());
        }
        Size[] outputSizes = ((StreamConfigurationMap) ((ModelSource) this.configMap).target).getOutputSizes(format);
        // A null or empty lookup is returned as is and not cached, so the next call for that
        // format queries the map again.
        if (outputSizes == null || outputSizes.length == 0) {
            Logger.warn("StreamConfigurationMapCompat", "Retrieved output sizes array is null or empty for format " + format);
            return outputSizes;
        }
        Size[] sizesE = ((OutputSizeFilter) this.sizeCompat).filter(outputSizes, format);
        ((HashMap) this.sizeCache).put(format, sizesE);
        return (Size[]) sizesE.clone();
    }

    public CameraSizeCache() {
        this.configMap = new KeyedStore();
        this.sizeCompat = new SparseArray();
        this.sizeCache = new SizeHashMap();
        this.lookupMap = new KeyedStore();
    }

    /**
     * This constructor assigns nothing, so all four fields stay null until a caller sets them.
     */
    public CameraSizeCache(int sizeCacheSize) {
    }
}
