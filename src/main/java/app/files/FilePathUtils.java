package app.files;

import i8.r_2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import k2.BindingAdapters;

import u8.i_2;

public class FilePathUtils extends BindingAdapters {
    /**
     * Both paths are normalized before being compared. Roots must be equal, otherwise name stays
     * null and IllegalArgumentException is thrown.
     */
    public static final File relativeTo(File file, File base) {
        FilePathComponents fileComponents = normalize(BindingAdapters.n0(file));
        FilePathComponents normalize = normalize(BindingAdapters.n0(base));
        String name = null;
        if (i_2.a(fileComponents.a, normalize.a)) {
            // left without a path when the base still has ".." segments to climb
            buildPath:
            {
                int size = normalize.b.size();
                int size2 = fileComponents.b.size();
                int min = Math.min(size2, size);
                int i2 = 0;
                // i2 ends as the number of leading segments the two paths share.
                while (i2 < min && i_2.a(fileComponents.b.get(i2), normalize.b.get(i2))) {
                    i2++;
                }
                StringBuilder sb = new StringBuilder();
                // Walks back from base's last segment to the first unshared one, writing one ".."
                // per segment with separators between.
                int i3 = size - 1;
                if (i2 <= i3) {
                    while (true) {
                        int i4 = i3 - 1;
                        if (i_2.a(normalize.b.get(i3).getName(), "..")) {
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
                // Appends file's segments after the shared prefix. For base /a/d and file /a/b/c,
                // this gives "..", a separator, then "b" and "c" joined with File.separator.
                if (i2 < size2) {
                    // The separator goes in only when at least one ".." was written before it.
                    if (i2 < size) {
                        sb.append(File.separatorChar);
                    }
                    List list = r_2.M0(fileComponents.b, i2);
                    String separator = File.separator;
                    i_2.d(separator, "separator");
                    r_2.W0(list, sb, separator, null, null, 0, null, null, 124);
                }
                name = sb.toString();
            }
        }
        if (name != null) {
            return new File(name);
        }
        throw new IllegalArgumentException("this and base files have different roots: " + file + " and " + base + ".");
    }

    public static final FilePathComponents normalize(FilePathComponents pathComponents) {
        File root = pathComponents.a;
        List<File> list2 = pathComponents.b;
        // The root is carried over unchanged. Only the segment list is rebuilt.
        ArrayList arrayList = new ArrayList(list2.size());
        for (File file : list2) {
            String name = file.getName();
            // Segments named "." never make it into the result.
            if (!i_2.a(name, ".")) {
                if (!i_2.a(name, "..") || arrayList.isEmpty() || (!i_2.a(((File) r_2.a1(arrayList)).getName(), ".."))) {
                    arrayList.add(file);
                } else {
                    arrayList.remove(arrayList.size() - 1);
                }
            }
        }
        return new FilePathComponents(root, arrayList);
    }
}
