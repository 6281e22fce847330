/*
 * Value holder splitting a path into a root File (a) and the name segments under it (b), with
 * value equality over both fields.
 */
package app.files;

import java.io.File;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FilePathComponents {
    public final File a;
    public final List<File> b;

    public FilePathComponents(File root, List<? extends File> segments) {
        Intrinsics.checkNotNullParameter(root, "root");
        this.a = root;
        // Only the root is null-checked; a null segment list is accepted here but makes hashCode
        // throw.
        this.b = (List<File>) segments;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FilePathComponents)) {
            return false;
        }
        FilePathComponents other = (FilePathComponents) obj;
        return Intrinsics.areEqual(this.a, other.a) && Intrinsics.areEqual(this.b, other.b);
    }

    public int hashCode() {
        // Combines as 31 times the root hash plus the segment hash, matching equals over the same
        // two fields.
        return this.b.hashCode() + (this.a.hashCode() * 31);
    }

    public String toString() {
        StringBuilder f = new StringBuilder("FilePathComponents(root=");
        f.append(this.a);
        f.append(", segments=");
        f.append(this.b);
        f.append(')');
        return f.toString();
    }
}
