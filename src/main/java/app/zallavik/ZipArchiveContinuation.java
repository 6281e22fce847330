package app.zallavik;

import adapters.BindingAdapters;
import continuations.Continuation;
import core.UnitResult;
import app.coroutines.internal.AritySuspendLambda;
import coroutines.DebugInfo;
import eventloop.LaunchScope;
import app.files.FilePathUtils;
import app.files.FileTreeWalk;
import functions.Function1;
import functions.Function2;
import runtime.NullChecks;
import sequences.OrderedSequence;
import sequences.SequenceOps;
import streams.Closeables;
import support.CommonUtils;
import util.FileComparator;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Coroutine body that writes all sources into one zip at target, then launches onComplete(target)
 * on the main scope.
 */
@DebugInfo(
    c = "com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.PartsZallaVikApplyViewModel$zipArchive$1",
    f = "PartsZallaVikApplyViewModel.kt",
    l = { },
    m = "invokeSuspend")
public final class ZipArchiveContinuation extends AritySuspendLambda implements
    Function2 {
  public final Function1<File, UnitResult> onComplete;
  public final File target;
  public final Iterable<File> sources;

  @Override
  public Object invoke(Object scope, Object continuation) {
    LaunchScope s = (LaunchScope) scope;
    Continuation c = (Continuation) continuation;
    return
        (
            (ZipArchiveContinuation)
                create(scope, (Continuation) continuation))
                .invokeSuspend(
                    UnitResult.INSTANCE);
  }

  // create copies these captured values into a fresh instance for each launch.
  public ZipArchiveContinuation(Iterable<? extends File> sources, File target, Function1<? super File, UnitResult> onComplete,
      Continuation<? super ZipArchiveContinuation> completion) {
    super(2, (Continuation) completion);
    this.sources = (Iterable<File>) sources;
    this.target = target;
    this.onComplete = (
        Function1<File, UnitResult>
            ) onComplete;
  }

  @Override
  public final Continuation<UnitResult> create(Object value, Continuation<?> continuation) {
    return (Continuation<UnitResult>)
        (Continuation)
        new ZipArchiveContinuation(this.sources, this.target, this.onComplete,
            (Continuation) continuation);
  }

  @Override
  public final Object invokeSuspend(Object arg) {
    try {
      // Rethrows if the coroutine was resumed with a failure.
      CommonUtils.throwOnFailure(arg);
      Iterable<File> sourceFiles = this.sources;
      File target = this.target;
      NullChecks.checkParameter(
          sourceFiles,
          "sources");
      NullChecks.checkParameter(target, "target");
      // Opening the stream truncates any existing file at target.
      ZipOutputStream zos =
          new ZipOutputStream(new FileOutputStream(target));
      try {
        for (File source : sourceFiles) {
          // Directories are walked in sorted order, so entry order is stable from run to run.
          // Entry names are relative to the source directory, so the directory's own name is not
          // used as a prefix.
          if (source.isDirectory()) {
            FileTreeWalk ftw = new FileTreeWalk(source, 1);
            FileComparator comparator =
                FileComparator.INSTANCE;
            OrderedSequence walk =
                (OrderedSequence) SequenceOps.sortedWith(ftw, comparator);
            OrderedSequence.OrderedIterator walkIter = new OrderedSequence.OrderedIterator(walk);
            while (walkIter.hasNext()) {
              File file = (File) walkIter.next();
              // Directory entries end with "/" and carry no data, which is how zip marks a
              // directory.
              if (file.isDirectory()) {
                String relativePath =
                    FilePathUtils.relativeTo(file, source).toString();
                ZipEntry entry =
                    new ZipEntry(relativePath + "/");
                zos.putNextEntry(entry);
                zos.closeEntry();
                continue;
              }
              NullChecks.checkExpression(file.getName(), "file.name");
              ZipEntry entry =
                  new ZipEntry(
                      FilePathUtils.relativeTo(file, source).toString());
              // putNextEntry closes any open entry first, so file entries need no explicit
              // closeEntry.
              zos.putNextEntry(entry);
              FileInputStream fis =
                  new FileInputStream(file);
              int bufferSize = 256;
              BindingAdapters.copyStream(fis, zos, bufferSize);
            }
          } else {
            // A plain file is stored under its bare name. Two sources with the same name make
            // putNextEntry throw a ZipException for the duplicate entry.
            String name = source.getName();
            NullChecks.checkExpression(name, "source.name");
            ZipEntry entry =
                new ZipEntry(name);
            zos.putNextEntry(entry);
            FileInputStream fis =
                new FileInputStream(source);
            int bufferSize = 256;
            BindingAdapters.copyStream(fis, zos, bufferSize);
          }
        }
      } catch (Throwable e) {
        // On failure the stream is closed with the error attached and the error is rethrown, so
        // onComplete is never launched.
        try {
          throw e;
        } finally {
          Closeables.closeFinally(zos, e);
        }
      }

      // The stream is closed before the callback is launched, so the zip is complete by the time
      // onComplete receives it.
      Closeables.closeFinally(zos, null);
      CommonUtils.launch(
          BindingAdapters.mainScope(),
          null,
          0,
          new ZipArchiveCallbackContinuation(this.onComplete, this.target, null),
          3,
          null);
      return UnitResult.INSTANCE;
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  // Rethrows any throwable unwrapped, checked exceptions included, without declaring them.
  private static <T extends Throwable> RuntimeException rethrow(Throwable value)
      throws T {
    throw (T) value;
  }
}
