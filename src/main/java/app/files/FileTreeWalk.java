/*
 * Lazily walks a file tree as a Kotlin Sequence: each iterator keeps a stack of nodes, one per
 * directory being visited, and asks the top node for its next file. Direction 1 yields a directory
 * before its children and direction 2 after them; a plain start file is yielded alone, and a start
 * that does not exist yields nothing. Listings are read lazily with listFiles, an unlistable
 * directory yields only itself, and the depth limit c is always Integer.MAX_VALUE here.
 */
package app.files;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.AbstractIterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;

public final class FileTreeWalk implements Sequence<File> {
    public final File a;
    public final int b;
    /**
     * Maximum stack depth; once the stack holds this many nodes, directories are yielded as
     * entries instead of entered.
     */
    public final int c;

    public final class FileTreeIterator extends AbstractIterator<File> {
        /**
         * Used as a stack: push and peek work at the head, so the top is the deepest directory
         * being walked.
         */
        public final ArrayDeque<FileNode> stack;

        public FileTreeIterator() {
            ArrayDeque<FileNode> arrayDeque = new ArrayDeque<>();
            this.stack = arrayDeque;
            if (FileTreeWalk.this.a.isDirectory()) {
                arrayDeque.push(createNode(FileTreeWalk.this.a));
            } else if (FileTreeWalk.this.a.isFile()) {
                arrayDeque.push(new SingleFileNode(FileTreeWalk.this.a));
            } else {
                // nothing to walk: the iterator is done right away
                done();
            }
        }

        /**
         * Takes the next file from the node on top of the stack. An exhausted node is popped; a
         * directory met below the root (within maxDepth c) gets its own node pushed.
         */
        @Override
        protected void computeNext() {
            while (true) {
                FileNode top = this.stack.peek();
                if (top == null) {
                    done();
                    return;
                }
                File file = top.next();
                if (file == null) {
                    // Popping hands control back to the parent directory's node on the next pass.
                    this.stack.pop();
                } else if (Intrinsics.areEqual(file, top.a) || !file.isDirectory() || this.stack.size() >= FileTreeWalk.this.c) {
                    setNext(file);
                    return;
                } else {
                    this.stack.push(createNode(file));
                }
            }
        }

        public final DirectoryNode createNode(File rootDir) {
            // The direction is 1 for top-down and 2 for bottom-up. Any other value throws.
            int d = FileTreeWalk.this.b - 1;
            if (d == 0) {
                return new TopDownDirectoryNode(rootDir);
            }
            if (d == 1) {
                return new BottomUpDirectoryNode(rootDir);
            }
            throw new NoWhenBranchMatchedException();
        }

        /**
         * Yields its directory first, then each entry in listing order; b marks the directory as
         * returned, c holds the listing, and d is the next index.
         */
        public final class TopDownDirectoryNode extends DirectoryNode {
            public boolean b;
            public File[] c;
            public int d;

            public TopDownDirectoryNode(File rootDir) {
                super(rootDir);
                Intrinsics.checkNotNullParameter(rootDir, "rootDir");
            }

            @Override // app.files.FileTreeWalk.FileNode
            public File next() {
                if (!this.b) {
                    Objects.requireNonNull(FileTreeWalk.this);
                    this.b = true;
                    return this.a;
                }
                File[] fileArr = this.c;
                if (fileArr == null || this.d < fileArr.length) {
                    File[] files = this.c;
                    if (files == null) {
                        // Listed only after the directory itself has been returned, so a consumer
                        // sees the directory before any child is read.
                        this.c = this.a.listFiles();
                        File[] files2 = this.c;
                        if (files2 == null) {
                            Objects.requireNonNull(FileTreeWalk.this);
                        }
                        File[] files3 = this.c;
                        // A null listing and an empty one both end the node at once.
                        if (files3 == null || files3.length == 0) {
                            Objects.requireNonNull(FileTreeWalk.this);
                            return null;
                        }
                    }
                    File[] fileArr2 = this.c;
                    Intrinsics.checkNotNull(fileArr2);
                    int i3 = this.d;
                    this.d = i3 + 1;
                    return fileArr2[i3];
                }
                Objects.requireNonNull(FileTreeWalk.this);
                return null;
            }
        }

        /**
         * Yields every entry first and its directory last; c is the listing, d the next index, e
         * marks a failed listing so it is not retried, and b marks the directory as returned.
         */
        public final class BottomUpDirectoryNode extends DirectoryNode {
            public boolean b;
            public File[] c;
            public int d;
            public boolean e;

            public BottomUpDirectoryNode(File rootDir) {
                super(rootDir);
                Intrinsics.checkNotNullParameter(rootDir, "rootDir");
            }

            @Override // app.files.FileTreeWalk.FileNode
            public File next() {
                if (!this.e && this.c == null) {
                    Objects.requireNonNull(FileTreeWalk.this);
                    // The listing is read on the first call, before anything is yielded.
                    File[] listFiles = this.a.listFiles();
                    this.c = listFiles;
                    if (listFiles == null) {
                        Objects.requireNonNull(FileTreeWalk.this);
                        this.e = true;
                    }
                }
                File[] fileArr = this.c;
                if (fileArr != null) {
                    int i2 = this.d;
                    if (i2 < fileArr.length) {
                        File[] fileArr2 = this.c;
                        Intrinsics.checkNotNull(fileArr2);
                        int i3 = this.d;
                        this.d = i3 + 1;
                        return fileArr2[i3];
                    }
                }
                // Reached once the entries run out or the listing failed, so the directory still
                // comes out exactly once at the end.
                if (this.b) {
                    Objects.requireNonNull(FileTreeWalk.this);
                    return null;
                }
                this.b = true;
                return this.a;
            }
        }

        /**
         * Yields the start file once, then null so the iterator pops it and finishes.
         */
        public final class SingleFileNode extends FileNode {
            public boolean b;

            public SingleFileNode(File rootFile) {
                super(rootFile);
                Intrinsics.checkNotNullParameter(rootFile, "rootFile");
            }

            @Override // app.files.FileTreeWalk.FileNode
            public File next() {
                if (this.b) {
                    return null;
                }
                this.b = true;
                return this.a;
            }
        }
    }

    /**
     * Base node: a is the file it was built for, and next returns null once the node has nothing
     * more to give.
     */
    public static abstract class FileNode {
        public final File a;

        public FileNode(File root) {
            this.a = root;
        }

        public abstract File next();
    }

    public static abstract class DirectoryNode extends FileNode {
        public DirectoryNode(File root) {
            super(root);
        }
    }

    public FileTreeWalk(File start, int direction) {
        Intrinsics.checkNotNullParameter(start, "start");
        this.a = start;
        this.b = direction;
        // No depth limit is set, so every directory below the start is entered.
        this.c = Integer.MAX_VALUE;
    }

    @Override // kotlin.sequences.Sequence
    public Iterator<File> iterator() {
        // Each call starts a fresh walk from the start file.
        return new FileTreeIterator();
    }
}
