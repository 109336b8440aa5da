#!/bin/bash
# Run by Maven in generate-sources: unpacks the AARs of target/aar into target/classes, makes R.java
# for the app and each AAR package, and target/app.ap_ (resources, manifest, assets) for Robolectric.
set -euo pipefail
T=target
res=() pkgs=()
for aar in "$T"/aar/*.aar; do
  d=${aar%.aar}
  rm -rf "$d" && unzip -qo "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$T/classes"; fi
  done
  if [ -d "$d/res" ]; then
    # Debian's aapt is v1 (Android 10): rewrite aapt2-only <id/> tags, the API 31 attr android:lStar
    # (androidx.core >= 1.7), and AppCompat theme parents (appcompat is left out on purpose).
    find "$d/res" -path '*/values*/*.xml' -exec sed -i \
      -e 's/<id name=/<item type="id" name=/g' \
      -e 's/<attr name="android:lStar"\/>/<attr name="android_lStar" format="float"\/>/g' \
      -e 's/parent="Theme\.AppCompat[^"]*"/parent="@android:style\/Theme.Material.Light.NoActionBar"/g' {} +
    res+=(-S "$d/res")
  fi
  pkgs+=("$(grep -m1 -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)")
done
rm -rf "$T/generated-sources/r" && mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
  -M src/main/AndroidManifest.xml -A src/main/assets -S src/main/res "${res[@]}" \
  -J "$T/generated-sources/r" -F "$T/app.ap_" --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
