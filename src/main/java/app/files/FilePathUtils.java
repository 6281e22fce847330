/*
 * Computes the relative path from one File to another by splitting each into root and segments,
 * collapsing "." and ".." segments, then climbing out of the base and descending into the target.
 * toComponents and normalize feed relativeTo, which throws IllegalArgumentException when the roots
 * differ or the base keeps unresolved ".." segments past the shared prefix.
 */
package app.files;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public class FilePathUtils {
    /**
     * Splits a path into its root ("/" for an absolute path, "" for a relative one) and the names
     * under it.
     */
    public static FilePathComponents toComponents(File file) {
        String path = file.getPath();
        int rootLength = path.startsWith(File.separator) ? 1 : 0;
        List<File> segments = new ArrayList<>();
        String subPath = path.substring(rootLength);
        if (!subPath.isEmpty()) {
            // The -1 limit keeps trailing empty names, so "a/b/" yields the segments a, b and an
            // empty one.
            for (String name : subPath.split(java.util.regex.Pattern.quote(File.separator), -1)) {
                segments.add(new File(name));
            }
        }
        return new FilePathComponents(new File(path.substring(0, rootLength)), segments);
    }

    public static final File relativeTo(File file, File base) {
        FilePathComponents fileComponents = normalize(toComponents(file));
        FilePathComponents normalize = normalize(toComponents(base));
        String name = null;
        if (Intrinsics.areEqual(fileComponents.a, normalize.a)) {
            // left without a path when the base still has ".." segments to climb
            buildPath:
            {
                int size = normalize.b.size();
                int size2 = fileComponents.b.size();
                int min = Math.min(size2, size);
                int i2 = 0;
                // Counts the leading segments both paths share.
                while (i2 < min && Intrinsics.areEqual(fileComponents.b.get(i2), normalize.b.get(i2))) {
                    i2++;
                }
                StringBuilder sb = new StringBuilder();
                // Emits one ".." per base segment past the shared prefix, from the last back to
                // index i2, with a separator after every one but the final.
                int i3 = size - 1;
                if (i2 <= i3) {
                    while (true) {
                        int i4 = i3 - 1;
                        if (Intrinsics.areEqual(normalize.b.get(i3).getName(), "..")) {
                            break buildPath;
                        }
                        sb.append("..");
                        if (i3 != i2) {
                            sb.append(File.separatorChar);
                        }
                        if (i3 == i2) {
                            break;
                        }
                        i3 = i4;
                    }
                }
                // For example, file /a/b/c against base /a/d: the shared prefix is 1, the loop
                // writes "..", then a separator and "b/c" give "../b/c".
                if (i2 < size2) {
                    // Skipped when the base is a prefix of the file, since no ".." was written
                    // before.
                    if (i2 < size) {
                        sb.append(File.separatorChar);
                    }
                    List list = CollectionsKt.drop(fileComponents.b, i2);
                    String separator = File.separator;
                    Intrinsics.checkNotNullExpressionValue(separator, "separator");
                    // A limit of -1 appends every remaining segment, with no prefix or postfix.
                    CollectionsKt.joinTo(list, sb, separator, "", "", -1, "...", null);
                }
                name = sb.toString();
            }
        }
        // Name stays null when the roots differ or the labeled block was left early, and both
        // cases end in the exception.
        if (name != null) {
            return new File(name);
        }
        throw new IllegalArgumentException("this and base files have different roots: " + file + " and " + base + ".");
    }

    public static final FilePathComponents normalize(FilePathComponents pathComponents) {
        File root = pathComponents.a;
        List<File> list2 = pathComponents.b;
        ArrayList arrayList = new ArrayList(list2.size());
        for (File file : list2) {
            String name = file.getName();
            if (!Intrinsics.areEqual(name, ".")) {
                // Segments "." are dropped; a ".." removes the previous name unless the list is
                // empty or already ends in "..", so leading climbs survive: "a/../../b" becomes
                // "../b".
                if (!Intrinsics.areEqual(name, "..") || arrayList.isEmpty() || Intrinsics.areEqual(((File) CollectionsKt.last(arrayList)).getName(), "..")) {
                    arrayList.add(file);
                } else {
                    arrayList.remove(arrayList.size() - 1);
                }
            }
        }
        return new FilePathComponents(root, arrayList);
    }
}
