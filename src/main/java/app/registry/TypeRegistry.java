/*
 * Wraps one ArrayList that callers fill with one of three element kinds, each read by its own
 * method: TrimPathContent by applyToPath, TypeEntry by findProvider, and TranscoderEntry by
 * findProviders. Each of those methods casts every element to its kind, so an instance should hold
 * only one kind. The two lookups are synchronized; adding is not.
 */
package app.registry;

import android.graphics.Matrix;
import android.graphics.Path;

import com.airbnb.lottie.animation.content.TrimPathContent;
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;

import animation.LottieUtils;

import codec.AvatarTextHolder;

import transcode.TranscoderEntry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

public final class TypeRegistry {
    public final ArrayList items;

    /**
     * Every case creates the same empty list, and z is never read.
     */
    public TypeRegistry(int i, boolean z) {
        switch (i) {
            case 1:
                this.items = new ArrayList();
                return;
            case 2:
                this.items = new ArrayList();
                return;
            case 3:
                this.items = new ArrayList();
                return;
            case 4:
                this.items = new ArrayList();
                return;
            default:
                this.items = new ArrayList();
                return;
        }
    }

    public final void add(Object obj) {
        this.items.add(obj);
    }

    /**
     * Appends the items of an array, Collection, Iterable or Iterator in order. Null is ignored,
     * other types throw UnsupportedOperationException, and an Iterator is left exhausted.
     */
    public final void spread(Object obj) {
        if (obj == null) {
            return;
        }
        ArrayList arrayList = this.items;
        if (obj instanceof Object[]) {
            Object[] objArr = (Object[]) obj;
            if (objArr.length > 0) {
                // The list is grown once before copying, so a large array causes at most one
                // resize.
                arrayList.ensureCapacity(arrayList.size() + objArr.length);
                Collections.addAll(arrayList, objArr);
            }
        } else if (obj instanceof Collection) {
            arrayList.addAll((Collection) obj);
        } else if (obj instanceof Iterable) {
            for (Object obj2 : (Iterable) obj) {
                arrayList.add(obj2);
            }
        } else if (obj instanceof Iterator) {
            Iterator it = (Iterator) obj;
            while (it.hasNext()) {
                arrayList.add(it.next());
            }
        } else {
            throw new UnsupportedOperationException("Don't know how to spread " + String.valueOf(obj.getClass()));
        }
    }

    public TypeRegistry(int i) {
        this.items = new ArrayList(i);
    }

    public final void applyToPath(Path path) {
        ArrayList arrayList = this.items;
        // Walks from last to first, so trims added later are applied to the path first.
        for (int size = arrayList.size() - 1; size >= 0; size--) {
            TrimPathContent trimPathContent = (TrimPathContent) arrayList.get(size);
            Matrix matrix = LottieUtils.IDENTITY_MATRIX;
            if (trimPathContent != null && !trimPathContent.isHidden()) {
                // Start and end are percentages turned into fractions, and offset is degrees
                // turned into turns; for example, 25, 75 and 90 become 0.25, 0.75 and 0.25.
                LottieUtils.trimPath(path, ((FloatKeyframeAnimation) trimPathContent.getStart()).getFloatValue() / 100.0f, ((FloatKeyframeAnimation) trimPathContent.getEnd()).getFloatValue() / 100.0f, ((FloatKeyframeAnimation) trimPathContent.getOffset()).getFloatValue() / 360.0f);
            }
        }
    }

    /**
     * Returns the holder of the first entry whose type equals cls or is a supertype of it, so
     * insertion order decides overlaps. Returns null if no entry matches.
     */
    public final synchronized AvatarTextHolder findProvider(Class cls) {
        int size = this.items.size();
        for (int i = 0; i < size; i++) {
            TypeEntry typeEntry = (TypeEntry) this.items.get(i);
            if (typeEntry.type.isAssignableFrom(cls)) {
                return typeEntry.holder;
            }
        }
        return null;
    }

    public final synchronized ArrayList findProviders(Class cls, Class cls2) {
        ArrayList arrayList;
        arrayList = new ArrayList();
        // If cls already fits cls2, only cls2 is returned and no entry is checked.
        if (cls2.isAssignableFrom(cls)) {
            arrayList.add(cls2);
        } else {
            for (TranscoderEntry entry : (ArrayList<TranscoderEntry>) this.items) {
                // Keeps each distinct target class from entries that accept cls and produce a
                // subtype of cls2, in list order.
                if (entry.fromClass.isAssignableFrom(cls) && cls2.isAssignableFrom(entry.toClass) && !arrayList.contains(entry.toClass)) {
                    arrayList.add(entry.toClass);
                }
            }
        }
        return arrayList;
    }
}
