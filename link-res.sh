#!/usr/bin/env bash
# Unpacks the AARs into target/classes, links the resources with theirs by aapt, makes R, and tells
# Robolectric where the apk is.
set -eu
t=$PWD/target
rm -rf "$t/aar-x" "$t/r"; mkdir -p "$t/aar-x" "$t/r" "$t/classes/com/android/tools"
res=(-S src/main/res); pkgs=
for aar in "$t"/aar/*.aar; do
    d=$t/aar-x/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$t/classes"
    [ -d "$d/res" ] && res+=(-S "$d/res")
    pkgs=$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${pkgs#:}" \
    -J "$t/r" -F "$t/app.apk"
javac -encoding UTF-8 --release 8 -d "$t/classes" $(find "$t/r" -name R.java)
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$t/app.apk" "$PWD/src/main/AndroidManifest.xml" \
    > "$t/classes/com/android/tools/test_config.properties"
