#!/usr/bin/env bash
# Run by Maven in generate-sources: does for the AARs that Maven copied to target/aar-main and
# target/aar-test what Gradle's Android plugin would. Unpacks each, puts its jars' classes on the
# class path, makes R for the app and every AAR with Debian's aapt, and tells Robolectric where the
# manifest and the resources are.
set -euo pipefail
cd "$(dirname "$0")"
res=(-S src/main/res)
packages=()
mkdir -p target/aar target/classes target/test-classes target/generated-sources/r target/test-classes/com/android/tools
for aar in target/aar-main/*.aar target/aar-test/*.aar; do
    dir=target/aar/$(basename "$aar" .aar)
    rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
    classes=target/classes
    case "$aar" in target/aar-test/*) classes=target/test-classes ;; esac
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qo "$jar" -d "$classes"; fi
    done
    if [ "$classes" = target/classes ]; then
        if [ -d "$dir/res" ]; then
            # aapt v1 takes no <id name="x"/> shorthand
            find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' {} +
            res+=(-S "$dir/res")
        fi
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -F target/resources.ap_
cat > target/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/target/resources.ap_
android_custom_package=com.torrilio.scooter
EOF
