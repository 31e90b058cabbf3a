#!/bin/bash
# Builds the Android resources with Debian's aapt: unpacks the AARs that Maven copied to
# target/aars (classes into target/classes, res for aapt), generates R for the app and every
# AAR package, packs the resource apk and tells Robolectric where the app's files are.
# Usage: resources.sh FRAMEWORK_RES_APK   (run by Maven from the project's root)
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
overlays=()
packages=()
for aar in "$T"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$T/aar/$name"
    if [ ! -d "$dir" ]; then
        unzip -q -o "$aar" -d "$dir"
        [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$T/classes"
        if [ -d "$dir/res" ]; then
            # aapt v1 knows neither <id name=.../> nor format= on redeclared android: attrs
            find "$dir/res" -name '*.xml' -exec sed -i -E \
                -e 's#<id name=("[^"]*")( */>)#<item type="id" name=\1\2#g' \
                -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
                -e 's#<attr format="[^"]*" (name="android:)#<attr \1#g' {} +
        fi
    fi
    [ -d "$dir/res" ] && overlays+=(-S "$dir/res")
    packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${overlays[@]}" \
    -I "$1" -J "$T/generated-sources/r" -F "$T/resources.ap_" --extra-packages "$extra"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.bytedance.ee.feishu.docs
PROPS
