#!/usr/bin/env bash
# Maven puts no AAR on a class path. This unpacks the classes of every AAR that Maven copied to
# target/aar into target/classes, then builds the resources with Debian's aapt against its
# framework-res: R for the app and for each library package (not androidx.cardview, whose R is in
# src/main/java), and target/app.ap_ with resources and assets, which Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
top=$PWD
rm -rf target/aar-x target/generated-sources/r
mkdir -p target/aar-x target/classes target/generated-sources/r target/test-classes/com/android/tools
res=()
pkgs=()
for aar in target/aar/*.aar; do
    dir=target/aar-x/$(basename "$aar" .aar)
    mkdir -p "$dir"
    (cd "$dir" && jar xf "$top/$aar")
    if [ -f "$dir/classes.jar" ]; then
        (cd target/classes && jar xf "$top/$dir/classes.jar")
    fi
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    # The old support library's resources clash with androidx core's; its R gets the same ids.
    if [ -d "$dir/res" ] && [[ $pkg != android.support.* ]]; then
        res+=(-S "$dir/res")
    fi
    if [ "$pkg" != androidx.cardview ]; then
        pkgs+=("$pkg")
    fi
done
aapt package -f --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk \
    -m -J target/generated-sources/r -F target/app.ap_ \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
cat > target/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_merged_assets=$top/src/main/assets
android_resource_apk=$top/target/app.ap_
android_custom_package=com.bpva.superhero.photosuit.photoeditor
PROPS
