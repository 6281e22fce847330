"""Copies src/main/java into the build, less the files and folders that README.md lists under
"Left out of the build" (lines "- `path` ..." with paths below src/main/java)."""
import os, re, shutil, sys

root, out = sys.argv[1], sys.argv[2]
readme = open(os.path.join(root, "README.md"), encoding="utf-8").read()
section = readme.split("## Left out of the build", 1)[1].split("\n## ", 1)[0]
left_out = [p.rstrip("/") for p in re.findall(r"^- `([^`]+)`", section, re.M)]
src = os.path.join(root, "src", "main", "java")
shutil.rmtree(out, ignore_errors=True)
for folder, _, files in os.walk(src):
    for name in files:
        path = os.path.relpath(os.path.join(folder, name), src)
        if any(path == p or path.startswith(p + "/") for p in left_out):
            continue
        os.makedirs(os.path.join(out, os.path.dirname(path)), exist_ok=True)
        shutil.copy2(os.path.join(src, path), os.path.join(out, path))
