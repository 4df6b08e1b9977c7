#!/bin/bash
# Compile the app's res and the libraries' AAR res with Debian's aapt v1.
# usage: aapt.sh <project-dir> <dir-of-unpacked-aars> <android-all.jar> <out-dir>
# outputs: <out>/r/**/R.java (the app's packages + every library package with resources),
#          <out>/resources.ap_ (resource APK: resources.arsc + compiled res/ + AndroidManifest.xml)
set -euo pipefail
PROJ=$1; AARS=$2; ANDROID_ALL=$3; OUT=$4
HERE=$(cd "$(dirname "$0")" && pwd)
FRAMEWORK=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
rm -rf "$OUT/r" "$OUT/libres"; mkdir -p "$OUT/r" "$OUT/libres"
# API 30-35 framework entries that Debian's framework-res.apk lacks, at their real ids
if [ ! -f "$OUT/framework-extra.apk" ]; then
  rm -rf "$OUT/framework-extra"; mkdir -p "$OUT/framework-extra/res"
  bash "$HERE/gen-framework-extra.sh" "$ANDROID_ALL" "$OUT/framework-extra/res"
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$OUT/framework-extra/AndroidManifest.xml"
  aapt package -f -x -M "$OUT/framework-extra/AndroidManifest.xml" -S "$OUT/framework-extra/res" -F "$OUT/framework-extra.apk"
fi
args=(); pkgs=()
for d in "$AARS"/*/; do
  [ -d "$d/res" ] && [ -n "$(find "$d/res" -type f -print -quit)" ] || continue
  name=$(basename "$d")
  cp -r "${d%/}/res" "$OUT/libres/$name"
  python3 "$HERE/fixres.py" "$OUT/libres/$name"
  args+=(-S "$OUT/libres/$name")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
# the app's own packages whose code reads an R of its own
while read -r p; do [ -n "$p" ] && pkgs+=("$p"); done < "$PROJ/app/r-packages.txt"
extra=$(IFS=:; echo "${pkgs[*]}")
# the app's assets (src/main/assets) go into the resource APK, where Robolectric's AssetManager reads them
assets=(); [ -d "$PROJ/src/main/assets" ] && assets=(-A "$PROJ/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$PROJ/src/main/AndroidManifest.xml" \
  -S "$PROJ/src/main/res" "${args[@]}" \
  -I "$FRAMEWORK" -I "$OUT/framework-extra.apk" \
  -J "$OUT/r" -F "$OUT/resources.ap_" "${assets[@]}" \
  --extra-packages "$extra" \
  2> >(grep -v -E 'entry index\(|entry count inconsistent|Entry identifier 0x|Package not found for resource #0101' >&2)
echo "aapt: R.java for the app + ${#pkgs[@]} packages; APK $OUT/resources.ap_"
