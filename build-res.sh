#!/usr/bin/env bash
# Zove ga Maven (generate-sources): raspakira AAR-ove iz target/aar, njihove klase stavlja u
# target/classes, prilagođava njihove resurse za Debianov aapt (aapt1), pakira resurse u
# target/resources.ap_ i upisuje Robolectricu gdje su manifest i resursi.
set -euo pipefail
t=target
mkdir -p $t/classes $t/generated-sources/aapt
res=() pkgs=()
for aar in $t/aar/*.aar; do
  d=${aar%.aar}
  rm -rf "$d" && unzip -qo "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d $t/classes
  done
  pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)")
  [ -d "$d/res" ] || continue
  rm -rf "$d"/res/*-v3[1-6]*
  find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
    -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
  find "$d/res" -name '*.xml' -not -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
  res+=(-S "$d/res")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
  --extra-packages "$extra" -J $t/generated-sources/aapt -F $t/resources.ap_
# R.java aplikacije je ručno pisan; aapt-ov se briše.
rm -f $t/generated-sources/aapt/com/peltetia/app/R.java
mkdir -p $t/test-classes/com/android/tools
cat > $t/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.peltetia.app
EOF
