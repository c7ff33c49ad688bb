#!/usr/bin/env bash
# Build step run by Maven (generate-sources): puts each unpacked AAR's classes on the class path,
# builds R (com.app.base, com.free.ride and each AAR's package) and the resource package that
# Robolectric loads, with Debian's aapt.
set -euo pipefail
out=$1
root=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$out/classes" "$out/test-classes/com/android/tools" "$out/generated-sources/r" "$out/aar-res"
res_args=()
packages=com.free.ride
for file in "$out"/aars/*.aar; do
  name=$(basename "$file" .aar)
  aar="$out/aars/$name"
  if [ ! "$aar" -nt "$file" ]; then rm -rf "$aar"; unzip -qo "$file" -d "$aar"; fi
  if [ -f "$aar/classes.jar" ]; then unzip -qo "$aar/classes.jar" -d "$out/classes"; fi
  for jar in "$aar"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$out/classes"; fi
  done
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    # aapt 1 rejects the <id name="..."/> shorthand of newer AARs.
    rm -rf "$out/aar-res/$name"; cp -r "$aar/res" "$out/aar-res/$name"
    { grep -rl '<id name=' "$out/aar-res/$name" || true; } | xargs -r sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g'
    res_args+=(-S "$out/aar-res/$name")
    pkg=$(grep -o 'package="[^"]*"' "$aar/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    packages="$packages:$pkg"
  fi
done
aapt package -f -m -J "$out/generated-sources/r" -M "$root/src/main/AndroidManifest.xml" \
  -S "$root/src/main/res" "${res_args[@]}" --auto-add-overlay --extra-packages "$packages" \
  -I "$framework" -F "$out/app.ap_"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/app.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=com.app.base
PROPS
