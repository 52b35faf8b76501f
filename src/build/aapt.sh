#!/usr/bin/env bash
# Run by Maven in generate-sources with the build folder as $1. Unpacks each AAR that
# maven-dependency-plugin copied to $1/aars, puts its classes in $1/classes, compiles the app's
# and the AARs' resources with Debian's aapt into R sources and a resource apk, and tells
# Robolectric where they are.
set -euo pipefail
out=$1
rm -rf "$out/aar"
mkdir -p "$out/aar" "$out/classes" "$out/generated-sources/r" "$out/test-classes/com/android/tools"
res=()
packages=()
for aar in "$out"/aars/*.aar; do
    dir="$out/aar/$(basename "$aar" .aar)"
    unzip -qo "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then
        unzip -qo "$dir/classes.jar" -d "$out/classes" -x 'META-INF/*'
    fi
    if [ -d "$dir/res" ]; then
        res+=(-S "$dir/res")
    fi
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
manifest=$PWD/src/main/AndroidManifest.xml
aapt package -f -m --auto-add-overlay -M "$manifest" \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J "$out/generated-sources/r" -F "$out/resources.ap_"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPERTIES
android_merged_manifest=$manifest
android_resource_apk=$out/resources.ap_
android_custom_package=com.valtavia.chickensounds.roostersound
PROPERTIES
