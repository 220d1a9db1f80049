#!/bin/bash
# The Android part of the build, run by Maven in its initialize phase:
# 1. each AAR in target/aar-files is unpacked to target/aars/<name>; its classes.jar (and libs/*.jar)
#    go into target/classes, which is on the compile and the test class path;
# 2. one aapt run makes R.java for the app's seven packages and for the package of each AAR with
#    resources (their classes.jar lacks R), and the resource package target/app.ap_ that Robolectric loads.
# Usage: build/android.sh <target dir> <framework-res.apk>
set -e
T=$1
FW=$2
python3 - "$T" <<'PY'
import os, sys, zipfile, io
t = sys.argv[1]
classes = os.path.join(t, "classes")
os.makedirs(classes, exist_ok=True)
for f in sorted(os.listdir(os.path.join(t, "aar-files"))):
    if not f.endswith(".aar"):
        continue
    src = os.path.join(t, "aar-files", f)
    dest = os.path.join(t, "aars", f[:-4])
    stamp = os.path.join(dest, ".unpacked")
    if os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(src):
        continue
    with zipfile.ZipFile(src) as z:
        z.extractall(dest)
        for n in z.namelist():
            if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar")):
                with zipfile.ZipFile(io.BytesIO(z.read(n))) as j:
                    for e in j.namelist():
                        if (not e.startswith("META-INF/") or e.endswith(".kotlin_module")) and not e.endswith("/"):
                            j.extract(e, classes)
    open(stamp, "w").close()
PY
PKGS=com.cydenix.base:com.cydenix.common:com.cydenix.components:com.cydenix.mine:com.cyvoto.doctor.common:com.deecai.model
S=(-S src/main/res)
for d in "$T"/aars/*/; do
  [ -s "$d/R.txt" ] || continue
  [ -d "$d/res" ] && S+=(-S "$d/res")
  pkg=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
  [ -n "$pkg" ] && PKGS="$PKGS:$pkg"
done
rm -rf "$T/generated-sources/r"
mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay -J "$T/generated-sources/r" \
  -M src/main/AndroidManifest.xml "${S[@]}" -I "$FW" --extra-packages "$PKGS" -F "$T/app.ap_"
