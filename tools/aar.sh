#!/usr/bin/env bash
# Maven puts no AAR on a class path: this unpacks the AARs' classes into target/classes; Debian's
# aapt builds R for the app and each library (androidx.cardview's R is in src) and target/app.ap_.
set -euo pipefail
cd "$(dirname "$0")/.."
top=$PWD res=() pkgs=()
rm -rf target/aar-x target/generated-sources/r
mkdir -p target/classes target/generated-sources/r target/test-classes/com/android/tools
for aar in target/aar/*.aar; do
    dir=target/aar-x/$(basename "$aar" .aar)
    mkdir -p "$dir" && (cd "$dir" && jar xf "$top/$aar")
    [ -f "$dir/classes.jar" ] && (cd target/classes && jar xf "$top/$dir/classes.jar")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    # The old support library's resources clash with androidx core's; its R takes theirs.
    [ -d "$dir/res" ] && [[ $pkg != android.support.* ]] && res+=(-S "$dir/res")
    [ "$pkg" != androidx.cardview ] && pkgs+=("$pkg")
done
# Pins DrawableClass's raw ids to the art: suit_NN, thumb_NN, effect_NN in array order.
mkdir -p target/res/values
awk '/\[\] = /{p=/thumb/?"thumb_":/effect/?"effect_":"suit_"; i=0} {n=split($0,f,/[^0-9]+/); for(k=1;k<=n;k++) if(length(f[k])==10)
    printf "<public type=\"drawable\" name=\"%s%02d\" id=\"%s\"/>\n",p,++i,f[k]}' src/main/java/classes/DrawableClass.java \
    | sed '1i<resources>' | sed '$a</resources>' > target/res/values/public.xml
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -S target/res "${res[@]}" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -m -J target/generated-sources/r \
    -F target/app.ap_ --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
printf '%s\n' "android_merged_manifest=$top/src/main/AndroidManifest.xml" "android_merged_assets=$top/src/main/assets" \
    "android_resource_apk=$top/target/app.ap_" "android_custom_package=com.bpva.superhero.photosuit.photoeditor" \
    > target/test-classes/com/android/tools/test_config.properties
