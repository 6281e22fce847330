/*
 * Coroutine body that CafePointEntryLoadAction launches to empty the app's internal files
 * directory before its request. invoke does not resume through the given continuation. Because the
 * body has no suspension points, invoke builds a fresh instance and runs invokeSuspend directly,
 * and create builds instances for the coroutine machinery. Only top-level regular files are
 * deleted; subdirectories and their contents stay.
 */
package mypage.actions;

import android.content.Context;

import kotlin.ResultKt;

import com.dranora.w7.membersnaviandroidapp.fragments.navihost.mypage.MyPageFragment;

import java.io.File;
import java.nio.file.Files;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.dranora.w7.membersnaviandroidapp.fragments.navihost.mypage.MyPageFragment$onViewCreated$4$5$1", f = "MyPageFragment.kt", l = {}, m = "invokeSuspend")
public final class ClearInternalFilesAltCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MyPageFragment fragment;

    @Override
    public Object invoke(Object scope, Object obj) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) obj;
        ClearInternalFilesAltCoroutine create = new ClearInternalFilesAltCoroutine(this.fragment, continuation);
        Unit unit = Unit.INSTANCE;
        create.invokeSuspend(unit);
        return unit;
    }

    public ClearInternalFilesAltCoroutine(MyPageFragment myPageFragment, Continuation<? super ClearInternalFilesAltCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = myPageFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ClearInternalFilesAltCoroutine(this.fragment, (Continuation) continuation);
    }

    // Deletes the regular files in the app's internal files directory; failures are ignored.
    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, so no deletion starts.
        ResultKt.throwOnFailure(obj);
        Context context;
        // Without a context, the path text becomes "null", so the checks below look at that
        // relative name instead of the files directory.
        File file = new File(String.valueOf((context = this.fragment.getContext()) == null ? null : context.getFilesDir()));
        if (file.exists() && file.isDirectory()) {
            // listFiles returns null when the directory cannot be read, which leaves nothing to
            // delete.
            File[] files = file.listFiles();
            if (files != null) {
                int length = files.length;
                int i = 0;
                while (i < length) {
                    File file2 = files[i];
                    i++;
                    // Each file has its own try, so one failed deletion does not stop the rest;
                    // deleteIfExists also accepts a file that is already gone.
                    try {
                        if (file2.isFile()) {
                            Files.deleteIfExists(file2.toPath());
                        }
                    } catch (Throwable ignored) {
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
