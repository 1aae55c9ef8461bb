/*
 * A Robolectric shadow for Resources that changes only getIdentifier. A leading "@" is cut from
 * the name, and the call then goes to the real Resources method through a reflector. A test uses
 * it only when it is listed among the shadows in that test's Robolectric configuration.
 */
package com.example.mydailydiet;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.res.Resources;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowResources;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Host part: a device finds a resource named "@drawable/x" (ImageManager.deleteImage asks so) as
 * "drawable/x"; Robolectric's lookup needs the "@" left out. Otherwise Robolectric's own.
 */
@Implements(Resources.class)
public class AtNamesResources extends ShadowResources {
    /**
     * Robolectric injects the Resources object being shadowed; the reflector calls the real method
     * on it.
     */
    @RealObject private Resources resources;

    @Implementation
    protected int getIdentifier(String name, String defType, String defPackage) {
        // "@drawable/x" is passed on as "drawable/x", and a name without "@" passes unchanged.
        // Only one leading "@" is removed, so "@@a" becomes "@a".
        return reflector(ResourcesReflector.class, resources)
                .getIdentifier(name.startsWith("@") ? name.substring(1) : name, defType, defPackage);
    }

    @ForType(Resources.class)
    interface ResourcesReflector {
        @Direct
        int getIdentifier(String name, String defType, String defPackage);
    }
}
