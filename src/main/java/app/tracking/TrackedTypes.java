package app.tracking;

import c9.a_2;

import ha.b_2;
import ha.c_2;

import r9.c0_2;

import java.util.LinkedHashSet;
import java.util.Set;

public final class TrackedTypes {
    public static final TrackedTypes INSTANCE = null;
    public static final Set<b_2> trackedTypes;

    static {
        Iterable trackedTypeNames = a_2.V(new c_2[]{
                c0_2.a,
                c0_2.h,
                c0_2.i,
                c0_2.c,
                c0_2.d,
                c0_2.f
        });
        // LinkedHashSet keeps the listed order and drops any duplicate converted entries.
        LinkedHashSet<b_2> typeSet = new LinkedHashSet<>();
        for (c_2 name : (Iterable<c_2>) trackedTypeNames) {
            typeSet.add(b_2.l(name));
        }
        trackedTypes = typeSet;
        // The result of this call is discarded.
        b_2.l(c0_2.g);
    }
}
