#!/bin/bash
# Android build steps that Maven lacks: the classes of each unpacked AAR go into target/classes, and Debian's aapt
# makes the R classes (the app's, the packages the code imports, each AAR's) and the resource APK Robolectric loads.
set -euo pipefail
T="$1"; cd "$(dirname "$0")/.."
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
R_PACKAGES="com.syvetor.answer:com.syvetor.basis:com.syvetor.syhsdk:com.talratra.guang:com.talratra.guang.base"
R_PACKAGES="$R_PACKAGES:com.talratra.guang.adsource.baidusource:com.talratra.guang.adsource.csjsource:com.talratra.guang.adsource.kuaishousource"
mkdir -p "$T/classes" "$T/generated-sources/r" "$T/android-test-config/com/android/tools"
# arouter-compiler knows only the support library's Fragment: jetify it, as the Android build's Jetifier does
if [ ! -e "$T/processors/arouter-compiler-androidx.jar" ]; then
  rm -rf "$T/processors/jetify" && mkdir -p "$T/processors/jetify"
  (cd "$T/processors/jetify" && jar xf ../arouter-compiler-1.5.2.jar && rm -f META-INF/MANIFEST.MF)
  java build/Jetify.java "$T/processors/jetify" && jar cf "$T/processors/arouter-compiler-androidx.jar" -C "$T/processors/jetify" .
fi
res=(-S src/main/res); packages="$R_PACKAGES"
for file in "$T"/aar-files/*.aar; do
  aar="$T/aars/$(basename "$file" .aar)/"
  if [ ! -e "$aar/.unpacked" ]; then
    mkdir -p "$aar" && (cd "$aar" && jar xf "$file" && rm -rf jni)
    for jar in "$aar"classes.jar "$aar"libs/*.jar; do
      [ -f "$jar" ] && (cd "$T/classes" && jar xf "$jar" && rm -rf META-INF/*.SF META-INF/*.RSA META-INF/*.DSA)
    done
    touch "$aar/.unpacked"
  fi
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    if [ ! -e "$aar/.res-fixed" ]; then  # aapt 1 reads no <id> tag, no android: attr newer than its framework (lStar), no format of one and no attr twice in one styleable
      for xml in "$aar"res/values*/*.xml; do
        sed -i -e '/<attr name="android:lStar"\/>/d' -e 's|<attr format="[^"]*" name="android:|<attr name="android:|' -e 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' "$xml"
        awk '/<declare-styleable/ {delete seen} /<attr name="[^"]*"\/>/ {match($0, /name="[^"]*"/); k = substr($0, RSTART, RLENGTH); if (k in seen) next; seen[k] = 1} {print}' "$xml" > "$xml.tmp" && mv "$xml.tmp" "$xml"
      done
      touch "$aar/.res-fixed"
    fi
    res+=(-S "$aar/res")
    packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)"
  fi
done
# arouter-api names the support library's Fragment and ActivityCompat: jetify it too
if [ ! -e "$T/classes/com/alibaba/android/arouter/.jetified" ]; then
  java build/Jetify.java "$T/classes/com/alibaba/android/arouter" && touch "$T/classes/com/alibaba/android/arouter/.jetified"
fi
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res[@]}" -I "$FRAMEWORK" \
  --extra-packages "$packages" -J "$T/generated-sources/r" -F "$T/android-resources.apk"
cat > "$T/android-test-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/android-resources.apk
android_custom_package=com.aldenex.hqzj
PROPS
