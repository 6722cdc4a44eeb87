#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin has
# written the resolved AAR files to target/aar-files.txt. Produces:
#  - target/aars/<name>/...            each AAR unpacked
#  - target/classes/...                every AAR's classes.jar and libs/*.jar (on the compile and test class path)
#  - target/generated-sources/aapt/... R.java for the app and for every library that has resources
#  - target/resources.ap_              compiled resources, assets and binary manifest, loaded by Robolectric
#  - target/test-classes/com/android/tools/test_config.properties   tells Robolectric where they are
# Usage: android-resources.sh <basedir> <build dir> <app package>
set -euo pipefail
base=$1; target=$2; pkg=$3
fw=/usr/share/android-framework-res/framework-res.apk
manifest=$base/src/main/AndroidManifest.xml
assets=$base/src/main/assets
list=$target/aar-files.txt
apk=$target/resources.ap_
if ! command -v aapt >/dev/null || [ ! -f "$fw" ]; then
  echo "aapt or $fw missing: apt-get install -y aapt android-framework-res" >&2; exit 1
fi
# Up to date? (same AAR list, no newer res/assets/manifest/script than the last apk)
if [ -f "$apk" ] && cmp -s "$list" "$target/aars/.list" \
   && [ -z "$(find "$base/src/main/res" "$assets" "$manifest" "$0" -newer "$apk" -print -quit 2>/dev/null)" ]; then
  exit 0
fi
extract() { # zip dest
  mkdir -p "$2"
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi
}

rm -rf "$target/aars" "$target/generated-sources/aapt"
mkdir -p "$target/aars" "$target/generated-sources/aapt" "$target/classes" "$target/test-classes/com/android/tools"
res=(-S "$base/src/main/res")   # first -S wins: app resources override library ones
pkgs=()
IFS=: read -r -a aars < "$list" || true   # file has no trailing newline
for aar in "${aars[@]}"; do
  d=$target/aars/$(basename "$aar" .aar)
  extract "$aar" "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && extract "$j" "$target/classes"; done
  # a library needs its own R class only if it has resource symbols (R.txt non-empty)
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt1 rejects a declare-styleable that gives a format to an android: attribute (constraintlayout 2.x)
    find "$d/res" -path '*/values*/*.xml' -exec sed -i 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
    res+=(-S "$d/res")
  fi
done
rm -f "$target/classes/META-INF/MANIFEST.MF"
extra=()
[ -d "$assets" ] && extra=(-A "$assets")
aapt package -f -m --auto-add-overlay \
  -M "$manifest" -I "$fw" "${res[@]}" "${extra[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J "$target/generated-sources/aapt" -F "$apk"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$manifest
android_resource_apk=$apk
android_custom_package=$pkg
PROPS
cp "$list" "$target/aars/.list"
