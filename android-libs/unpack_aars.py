"""Unpacks every AAR in target/aars: res/ and AndroidManifest.xml to target/aar/<name>/, the classes of
classes.jar and libs/*.jar into target/classes, and the library packages to target/aar/packages.txt."""
import io, os, re, shutil, sys, zipfile

target = sys.argv[1]
classes = os.path.join(target, "classes")
out = os.path.join(target, "aar")
shutil.rmtree(out, ignore_errors=True)
packages = []
for name in sorted(os.listdir(os.path.join(target, "aars"))):
    if not name.endswith(".aar"):
        continue
    lib = os.path.join(out, name[:-4])
    with zipfile.ZipFile(os.path.join(target, "aars", name)) as aar:
        for entry in aar.namelist():
            if entry.startswith("res/") or entry == "AndroidManifest.xml":
                aar.extract(entry, lib)
            elif entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                with zipfile.ZipFile(io.BytesIO(aar.read(entry))) as jar:
                    for member in jar.namelist():
                        if member.endswith(".class") or member.endswith(".kotlin_module"):
                            jar.extract(member, classes)
    manifest = open(os.path.join(lib, "AndroidManifest.xml"), encoding="utf-8").read()
    packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
with open(os.path.join(out, "packages.txt"), "w") as f:
    f.write("\n".join(packages) + "\n")
