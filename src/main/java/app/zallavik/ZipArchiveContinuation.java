/*
 * Coroutine body that writes a zip archive of the given sources to target, then reports target to
 * onComplete. invoke runs a fresh copy made by create. invokeSuspend streams every source into one
 * ZipOutputStream, closes it, and only then launches ZipArchiveCallbackContinuation on a new main
 * scope. Any failure closes the stream and propagates the original throwable; the callback then
 * never runs, and target may hold a partial archive.
 */
package app.zallavik;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import app.coroutines.internal.AritySuspendLambda;
import app.files.FilePathUtils;
import app.files.FileTreeWalk;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@DebugMetadata(
    c = "com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.PartsZallaVikApplyViewModel$zipArchive$1",
    f = "PartsZallaVikApplyViewModel.kt",
    l = { },
    m = "invokeSuspend")
public final class ZipArchiveContinuation extends AritySuspendLambda implements
    Function2<Object, Object, Object> {
  public final Function1<File, Unit> onComplete;
  public final File target;
  public final Iterable<File> sources;

  @Override
  public Object invoke(Object scope, Object continuation) {
    return
        (
            (ZipArchiveContinuation) (Continuation)
                create(scope, (Continuation) continuation))
                .invokeSuspend(
                    Unit.INSTANCE);
  }

  public ZipArchiveContinuation(Iterable<? extends File> sources, File target, Function1<? super File, Unit> onComplete,
      Continuation<? super ZipArchiveContinuation> completion) {
    super(2, (Continuation) completion);
    this.sources = (Iterable<File>) sources;
    this.target = target;
    this.onComplete = (
        Function1<File, Unit>
            ) onComplete;
  }

  @Override
  public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
    return (Continuation<Unit>)
        (Continuation)
        new ZipArchiveContinuation(this.sources, this.target, this.onComplete,
            (Continuation) continuation);
  }

  @Override
  public final Object invokeSuspend(Object arg) {
    try {
      kotlin.ResultKt.throwOnFailure(arg);
      Iterable<File> sourceFiles = this.sources;
      File target = this.target;
      Intrinsics.checkNotNullParameter(
          sourceFiles,
          "sources");
      Intrinsics.checkNotNullParameter(target, "target");
      // FileOutputStream creates or truncates target; with no sources at all the result is still a
      // valid empty zip, and the callback still fires.
      ZipOutputStream zos =
          new ZipOutputStream(new FileOutputStream(target));
      try {
        for (File source : sourceFiles) {
          // A directory source adds its contents with names relative to that source, leaving out
          // the source's own name, while a plain file source goes in flat under its bare name.
          if (source.isDirectory()) {
            FileTreeWalk ftw = new FileTreeWalk(source, 1);
            java.util.Comparator<File> comparator =
                java.util.Comparator.naturalOrder();
            kotlin.sequences.Sequence<File> walk =
                kotlin.sequences.SequencesKt.sortedWith(ftw, comparator);
            java.util.Iterator<File> walkIter = walk.iterator();
            while (walkIter.hasNext()) {
              File file = walkIter.next();
              if (file.isDirectory()) {
                String relativePath =
                    FilePathUtils.relativeTo(file, source).toString();
                // An empty relative path gets no entry; every other directory gets a data-less
                // entry whose name ends in a slash, which zip readers treat as a directory.
                if (relativePath.isEmpty()) {
                  continue;
                }
                ZipEntry entry =
                    new ZipEntry(relativePath + "/");
                zos.putNextEntry(entry);
                zos.closeEntry();
                continue;
              }
              Intrinsics.checkNotNullExpressionValue(file.getName(), "file.name");
              ZipEntry entry =
                  new ZipEntry(
                      FilePathUtils.relativeTo(file, source).toString());
              zos.putNextEntry(entry);
              FileInputStream fis =
                  new FileInputStream(file);
              try {
                // The file is copied through a 256-byte buffer, and its input stream is closed
                // even when copying fails.
                int bufferSize = 256;
                kotlin.io.ByteStreamsKt.copyTo(fis, zos, bufferSize);
              } finally {
                fis.close();
              }
            }
          } else {
            String name = source.getName();
            Intrinsics.checkNotNullExpressionValue(name, "source.name");
            ZipEntry entry =
                new ZipEntry(name);
            // ZipOutputStream throws ZipException on a repeated entry name, so plain sources
            // a/x.jpg and b/x.jpg both become x.jpg and fail the whole archive.
            zos.putNextEntry(entry);
            FileInputStream fis =
                new FileInputStream(source);
            try {
              int bufferSize = 256;
              kotlin.io.ByteStreamsKt.copyTo(fis, zos, bufferSize);
            } finally {
              fis.close();
            }
          }
        }
      } catch (Throwable e) {
        try {
          throw e;
        } finally {
          // Closes the zip stream with the original error, adding any close failure as suppressed,
          // then rethrows the original.
          kotlin.io.CloseableKt.closeFinally(zos, e);
        }
      }

      // Closing the stream writes the zip's central directory, so target is a complete archive
      // before the callback is queued.
      kotlin.io.CloseableKt.closeFinally(zos, null);
      // MainScope dispatches onComplete on the main thread, apart from whatever context this body
      // runs in.
      kotlinx.coroutines.BuildersKt.launch(
          kotlinx.coroutines.CoroutineScopeKt.MainScope(),
          kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
          kotlinx.coroutines.CoroutineStart.DEFAULT,
          new ZipArchiveCallbackContinuation(this.onComplete, this.target, null));
      return Unit.INSTANCE;
    } catch (Throwable throwable) {
      // Checked exceptions such as IOException leave invokeSuspend as they are, with no wrapping.
      throw rethrow(throwable);
    }
  }

  // The cast to T is erased, so this throws the same object unchanged; the RuntimeException return
  // type only lets callers write throw rethrow(...).
  private static <T extends Throwable> RuntimeException rethrow(Throwable value)
      throws T {
    throw (T) value;
  }
}
