// The rest of ElementList in the first commit: the four constructors that build the result from ML Kit's
// internal text-recognition parcels (u2.mb_2, ob_2, qb_2, sb_2) through its internal list mapping
// (c9.a_2.x0) and mapping functions. No public API names these types, so this piece stays out of the
// build; the recognizer builds its result with the other constructors.

import c9.a_2;

import d.o_2;

import h6.j_2;

import java.util.Objects;

import q2.j5_2;

import u2.mb_2;
import u2.ob_2;
import u2.qb_2;
import u2.sb_2;

        public ComplexElement(mb_2 source, Matrix matrix) {
            super(source.r, source.s, source.t, source.u, matrix);
            this.children = a_2.x0(source.v, new j5_2(matrix));
        }

        public ListElement(qb_2 source, Matrix matrix) {
            super(source.r, source.s, source.t, source.u, matrix);
            this.children = a_2.x0(source.v, new o_2(matrix));
        }

    /**
     * A null source throws here, before anything is added.
     */
    public ElementList(sb_2 source, Matrix matrix) {
        Objects.requireNonNull(source);
        this.items.addAll(a_2.x0(source.s, new j_2(null, 2)));
    }

        public BasicElement(ob_2 source, Matrix matrix) {
            super(source.r, source.s, source.t, source.u, matrix);
        }
