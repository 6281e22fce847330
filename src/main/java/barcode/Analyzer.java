package barcode;

import androidx.lifecycle.j_2;
import androidx.lifecycle.o_2;
import androidx.lifecycle.v_2;

import c3.i_2;
import e6.a_2;

import java.io.Closeable;

/**
 * Through its annotated close(), the analyzer is closed when its owning lifecycle hits ON_DESTROY.
 */
public interface Analyzer extends Closeable, o_2 {
    i_2<ElementList> analyze(a_2 image);

    /**
     * Tied to ON_DESTROY by the annotation, not only to explicit close calls.
     */
    @Override // java.io.Closeable
    @v_2(j_2.b_2.ON_DESTROY)
    void close();
}
