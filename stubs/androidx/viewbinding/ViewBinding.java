// Stand-in for androidx.viewbinding:viewbinding (served only outside Maven Central): the one interface that
// the tree's bindings and android-image-cropper implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
