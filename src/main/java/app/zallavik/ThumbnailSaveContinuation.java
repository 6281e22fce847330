/*
 * The main-thread step launched by BitmapFileSaver after its file write. It shows the bitmap in
 * the given thumbnail view through ApplyConfirmReceiptFragment.showReceiptImage, releases the
 * fragment's loadingState, and hides the loading indicator. The fragment, bitmap and view are
 * copied into each new instance by create and invoke.
 */
package app.zallavik;

import android.graphics.Bitmap;

import com.dranora.w7.membersnaviandroidapp.views.ThumbnailImageView;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c="com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.PartsZallaVikApplyConfirmReceiptFragment$getBitmapFromFileName$1$1$2$1$2$1$2", f="PartsZallaVikApplyConfirmReceiptFragment.kt", l={}, m="invokeSuspend")
public final class ThumbnailSaveContinuation
extends SuspendLambda
implements Function2<Object, Object, Object> {
    public final ApplyConfirmReceiptFragment fragment;
    public final Bitmap bitmap;
    public final ThumbnailImageView thumbnailView;

    @Override
    public Object invoke(Object p1, Object p2) {
        ThumbnailSaveContinuation continuation = new ThumbnailSaveContinuation(this.fragment, this.bitmap, this.thumbnailView, (Continuation) p2);
        // Runs the body at once on a new instance, with Unit as the successful prior result.
        continuation.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failed resume result before any view is touched.
        kotlin.ResultKt.throwOnFailure(result);
        int zero = ApplyConfirmReceiptFragment.ZERO;
        String tag = this.fragment.getTag();
        // Updates a view, so it depends on being launched on MainScope, whose dispatcher is the
        // main thread.
        ApplyConfirmReceiptFragment.showReceiptImage(this.thumbnailView, this.fragment, this.bitmap);
        // Unlocks with a null owner after the image is set, then hides the indicator. Loading
        // therefore stays visible until the thumbnail has been updated.
        this.fragment.loadingState.unlock(null);
        this.fragment.hideLoading();
        return Unit.INSTANCE;
    }

    public ThumbnailSaveContinuation(ApplyConfirmReceiptFragment fragment, Bitmap bitmap, ThumbnailImageView thumbnailView, Continuation<? super ThumbnailSaveContinuation> completion) {
        super(2, (Continuation) completion);
        this.fragment = fragment;
        this.bitmap = bitmap;
        this.thumbnailView = thumbnailView;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Binds the same captured fragment, bitmap and view to the supplied completion in a fresh
        // instance.
        return (Continuation)new ThumbnailSaveContinuation(this.fragment, this.bitmap, this.thumbnailView, completion);
    }
}
