/*
 * A coroutine body that writes a bitmap to a file as JPEG, then launches ThumbnailSaveContinuation
 * on a main scope so ApplyConfirmReceiptFragment can show the same bitmap and clear its loading
 * state. The file write happens here, and the display happens in a separately launched coroutine.
 * A failed write is only printed, so the display step still runs.
 */
package app.zallavik;

import android.graphics.Bitmap;

import com.dranora.w7.membersnaviandroidapp.views.ThumbnailImageView;

import java.io.FileOutputStream;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c="com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.PartsZallaVikApplyConfirmReceiptFragment$getBitmapFromFileName$1$1$2$1$2$1", f="PartsZallaVikApplyConfirmReceiptFragment.kt", l={}, m="invokeSuspend")
public final class BitmapFileSaver
extends SuspendLambda
implements Function2<Object, Object, Object> {
    // This is the destination handed to FileOutputStream, which overwrites any existing file at
    // that path.
    public final String filePath;
    public final Bitmap bitmap;
    public final ApplyConfirmReceiptFragment fragment;
    public final ThumbnailImageView thumbnailView;

    @Override
    public final Object invokeSuspend(Object result) {
        // If the coroutine was resumed with a failure, this rethrows it before any file work
        // starts.
        kotlin.ResultKt.throwOnFailure(result);
        try {
            FileOutputStream outputStream = new FileOutputStream(this.filePath);
            try {
                // JPEG quality 80 out of 100. The Bitmap itself is left unchanged, so it can still
                // be displayed afterwards.
                this.bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
            } catch (Throwable e) {
                // Closes the stream while keeping the compress error as the primary exception,
                // then rethrows it to the outer catch.
                CloseableKt.closeFinally(outputStream, e);
                throw e;
            }
            CloseableKt.closeFinally(outputStream, null);
        }
        catch (Exception e) {
            // Any exception from opening, writing or closing the file is printed and swallowed, so
            // execution continues to the launch below.
            e.printStackTrace();
        }
        // Each call creates a new MainScope and starts the display coroutine with the default
        // start mode. The UI work is therefore queued on the main dispatcher rather than run
        // inline here.
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.MainScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ThumbnailSaveContinuation(this.fragment, this.bitmap, this.thumbnailView, null));
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Copies the four captured values into a fresh instance bound to the given completion.
        return (Continuation)new BitmapFileSaver(this.filePath, this.bitmap, this.fragment, this.thumbnailView, completion);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        BitmapFileSaver saver = new BitmapFileSaver(this.filePath, this.bitmap, this.fragment, this.thumbnailView, (Continuation) p2);
        // Runs the body at once on a new instance, with Unit as the successful prior result.
        saver.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    public BitmapFileSaver(String filePath, Bitmap bitmap, ApplyConfirmReceiptFragment fragment, ThumbnailImageView thumbnailView, Continuation<? super BitmapFileSaver> completion) {
        super(2, (Continuation) completion);
        this.filePath = filePath;
        this.bitmap = bitmap;
        this.fragment = fragment;
        this.thumbnailView = thumbnailView;
    }
}
