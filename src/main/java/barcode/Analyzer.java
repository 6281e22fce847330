package barcode;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;

import java.io.Closeable;

/**
 * Through its annotated close(), the analyzer is closed when its owning lifecycle hits ON_DESTROY.
 */
public interface Analyzer extends Closeable, LifecycleObserver {
    Task<ElementList> analyze(InputImage image);

    /**
     * Tied to ON_DESTROY by the annotation, not only to explicit close calls.
     */
    @Override // java.io.Closeable
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void close();
}
