"""Runs Debian's aapt once for the app and its libraries: R.java for the app package and every library
package, and the resources package (resources.ap_) that Robolectric loads. Library res/ folders are copied
and rewritten where aapt v1 rejects newer syntax, keeping their meaning."""
import os, re, shutil, subprocess, sys

main, aars, target = sys.argv[1], sys.argv[2], sys.argv[3]
libres = os.path.join(target, "lib-res")
shutil.rmtree(libres, ignore_errors=True)
res_dirs = [os.path.join(main, "res")]


def rewrite(text, path):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r"<attr \1", text)
    text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", text)
    text = re.sub(r'<dimen name="([^"]+)">(-?[0-9.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    if "/layout" in path:
        text = re.sub(r'"@id/', '"@+id/', text)
    return text


for lib in sorted(os.listdir(aars)):
    res = os.path.join(aars, lib, "res")
    if not os.path.isdir(res):
        continue
    copy = os.path.join(libres, lib)
    shutil.copytree(res, copy)
    for folder, _, files in os.walk(copy):
        for name in files:
            if name.endswith(".xml"):
                path = os.path.join(folder, name)
                text = open(path, encoding="utf-8").read()
                new = rewrite(text, path)
                if new != text:
                    open(path, "w", encoding="utf-8").write(new)
    res_dirs.append(copy)

packages = [p for p in open(os.path.join(aars, "packages.txt")).read().split() if p]
r_out = os.path.join(target, "generated-sources", "r")
shutil.rmtree(r_out, ignore_errors=True)
os.makedirs(r_out)
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--max-res-version", "29", "--no-version-vectors",
       "-M", os.path.join(main, "AndroidManifest.xml"),
       "-I", "/usr/share/android-framework-res/framework-res.apk",
       "-J", r_out, "-F", os.path.join(target, "resources.ap_"),
       "--extra-packages", ":".join(packages)]
if os.path.isdir(os.path.join(main, "assets")):
    cmd += ["-A", os.path.join(main, "assets")]
for d in res_dirs:
    cmd += ["-S", d]
sys.exit(subprocess.call(cmd))
