#!/usr/bin/env bash
# Build step run by Maven (antrun, generate-sources): expands the AARs that maven-dependency-plugin
# copied into target/aars, runs aapt over the app's and the AARs' resources (R with final fields and
# target/resources.ap_), and writes the test_config.properties through which Robolectric finds them.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-target}
mkdir -p $T/aar $T/classes $T/test-classes/com/android/tools $T/generated-sources/r

# expand each AAR once (the test pass only those that the main pass lacks) into its own folder, its classes (and libs/*.jar) into the class path
expand() { # dir-of-aars classes-dir
  for a in "$1"/*.aar; do
    [ -e "$a" ] || continue
    [ "$1" != $T/aars/main ] && [ -e "$T/aars/main/$(basename "$a")" ] && continue
    n=$(basename "$a" .aar); d=$T/aar/$n
    if [ ! -f "$d/.done" ]; then
      rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$a" -d "$d"
      for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && { unzip -q -o "$j" -d "$2" -x 'META-INF/*' || [ $? = 11 ]; }; done
      touch "$d/.done"
    fi
  done
}
expand $T/aars/main $T/classes
expand $T/aars/test $T/test-classes
# a clean of target/classes alone loses the expanded classes: expand again then
if [ ! -d $T/classes/android/support/v7/app ]; then rm -f $T/aar/*/.done; expand $T/aars/main $T/classes; expand $T/aars/test $T/test-classes; fi

res=(-S src/main/res); pkgs=()
for a in $T/aars/main/*.aar; do
  d=$T/aar/$(basename "$a" .aar)
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
extra=$(IFS=:; echo "${pkgs[*]}")

rm -rf $T/r-new; mkdir -p $T/r-new
if ! out=$(aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -J $T/r-new -F $T/resources.ap_ \
    --extra-packages "$extra" "${res[@]}" 2>&1); then
  echo "$out" >&2; echo "aapt failed" >&2; exit 1
fi
# copy only the R files that changed, so that an unchanged R doesn't recompile everything
(cd $T/r-new && find . -name R.java) | while read -r f; do
  cmp -s "$T/r-new/$f" "$T/generated-sources/r/$f" || { mkdir -p "$(dirname "$T/generated-sources/r/$f")"; cp "$T/r-new/$f" "$T/generated-sources/r/$f"; }
done

cat > $T/test-classes/com/android/tools/test_config.properties <<CONF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$(cd $T && pwd)/resources.ap_
android_custom_package=com.fendator.huiminyougou
CONF
