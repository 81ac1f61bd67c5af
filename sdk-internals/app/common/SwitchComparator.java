/*
 * One Comparator whose ordering rule is chosen by kind, so a single class serves many different
 * sorts. Most kinds compare one int or Integer field of the two arguments in ascending order. Kind
 * 0 swaps its arguments, kinds 5 and 8 use their own rankings, and kind 3 uses natural ordering.
 * Each branch casts both arguments, so they must have the type the kind expects.
 */
package app.common;

import app.viewcompat.ViewCompatHelper;
import app.viewcompat.ViewCompatTags;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.n_2;
import androidx.recyclerview.widget.x_2;
import androidx.viewpager.widget.b_2;

import app.collections.IndexedItem;
import app.entries.OrderedEntry;
import app.items.SortableItem;
import app.lazy.LocalePair;
import app.model.RecentLanguageModelItem;
import app.textrecognition.TextRecognitionSupport;

import com.google.android.gms.internal.mlkit_vision_text_common.zzv;

import java.util.Comparator;
import java.util.Map;
import java.util.WeakHashMap;

import app.overlay.OverlayPermissionInflater;

public final class SwitchComparator implements Comparator {
    public final int kind;

    public SwitchComparator(int i) {
        this.kind = i;
    }

    public final int compare(Object obj, Object obj2) {
        int d;
        switch (this.kind) {
            case 0:
                // The arguments are swapped, so isSelectedItem sorts in the reverse of
                // compareValues' own order.
                return OverlayPermissionInflater.compareValues(((RecentLanguageModelItem) obj2).isSelectedItem, ((RecentLanguageModelItem) obj).isSelectedItem);
            case 1:
                SortableItem item = (SortableItem) obj;
                SortableItem item2 = (SortableItem) obj2;
                // Ascending by sortKey: 3 against 7 gives -4, so the first item sorts earlier.
                return item.sortKey - item2.sortKey;
            case 2:
                // Orders IndexedItem values by the first Integer of their LocalePair.
                return OverlayPermissionInflater.compareValues((Integer) ((LocalePair) ((IndexedItem) obj).value).first, (Integer) ((LocalePair) ((IndexedItem) obj2).value).first);
            case 3:
                // Natural ordering; both arguments must be Comparable.
                return ((Comparable) obj).compareTo((Comparable) obj2);
            case 4:
                n_2 first = (n_2) obj;
                n_2 second = (n_2) obj2;
                return first.a - second.a;
            case 5:
                x_2 task = (x_2) obj;
                x_2 task2 = (x_2) obj2;
                // An item with non-null d comes before one with null d; then an item with a true
                // comes first; then larger b first; remaining ties go to smaller c first. For
                // example, with equal a, b values 5 and 2 give 2 - 5 = -3, so the item with b 5
                // comes first.
                RecyclerView recyclerView = task.d;
                if (recyclerView != null && task2.d == null) {
                    return -1;
                }
                if (recyclerView == null && task2.d != null) {
                    return 1;
                }
                boolean flag = task.a;
                if (flag == task2.a) {
                    d = task2.b - task.b;
                    if (d == 0) {
                        return task.c - task2.c;
                    }
                    return d;
                }
                if (!flag) {
                    return 1;
                }
                return -1;
            case 6:
                b_2 info = (b_2) obj;
                b_2 info2 = (b_2) obj2;
                return info.b - info2.b;
            case 7:
                OrderedEntry ordered = (OrderedEntry) obj;
                OrderedEntry ordered2 = (OrderedEntry) obj2;
                return ordered.order - ordered2.order;
            case 8:
                WeakHashMap weakHashMap = ViewCompatTags.tags;
                // Higher Z first: Z 4 against 1 returns -1, and equal Z returns 0.
                float elevation = ViewCompatHelper.getZ((View) obj);
                float elevation2 = ViewCompatHelper.getZ((View) obj2);
                if (elevation > elevation2) {
                    return -1;
                }
                if (elevation < elevation2) {
                    return 1;
                }
                return 0;
            case 9:
                int[] array = (int[]) obj;
                int[] array2 = (int[]) obj2;
                // Ascending by the first element; both arrays need at least one element.
                return array[0] - array2[0];
            case 10:
                Map.Entry entry = (Map.Entry) obj;
                Map.Entry entry2 = (Map.Entry) obj2;
                zzv registry = TextRecognitionSupport.registry;
                // Ascending by the entries' Integer values.
                return ((Integer) entry.getValue()).compareTo((Integer) entry2.getValue());
            default:
                // Default kind: Views ascending by top edge.
                return ((View) obj).getTop() - ((View) obj2).getTop();
        }
    }
}
