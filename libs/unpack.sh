#!/usr/bin/env bash
# Unpacks the copied AARs: their classes (classes.jar and libs/*.jar) merged into libs-classes.jar
# (libs-test-classes.jar for the test AARs), and each AAR's res/ and manifest under res/NAME/ for the
# app's resource build (rewritten by fix-res.py for Debian's aapt).
set -euo pipefail
t=$1
merge() { # merge DIR-OF-AARS OUT.jar
  local work=$t/work-$(basename "$2" .jar) m
  rm -rf "$work"; mkdir -p "$work/classes"
  for a in "$1"/*.aar; do
    m=$work/$(basename "$a" .aar); mkdir -p "$m"
    unzip -qo "$a" 'classes.jar' 'libs/*.jar' -d "$m" 2>/dev/null || true
    for j in "$m"/classes.jar "$m"/libs/*.jar; do
      [ -f "$j" ] && { unzip -qo "$j" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/versions/*' -d "$work/classes" || [ $? = 11 ]; }
    done
  done
  (cd "$work/classes" && rm -f "$2" && zip -qr "$2" .)
}
merge "$t/aar" "$t/libs-classes.jar"
merge "$t/test-aar" "$t/libs-test-classes.jar"
rm -rf "$t/res"; mkdir -p "$t/res"
for a in "$t"/aar/*.aar; do
  n=$(basename "$a" .aar); mkdir -p "$t/res/$n"
  unzip -qo "$a" 'res/*' 'AndroidManifest.xml' -d "$t/res/$n" 2>/dev/null || true
done
python3 "$(dirname "$0")/fix-res.py" "$t/res"
