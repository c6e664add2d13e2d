#!/usr/bin/env bash
# Run by Maven in target/: unpacks the support-library AARs that Maven copied to aars/ (their classes
# into classes/, their res for aapt), then aapt makes the R classes in gen/ and resources.apk.
set -e
mkdir -p gen classes
res=
for f in aars/*.aar; do
  d=aar/$(basename "$f" .aar)
  mkdir -p "$d"
  unzip -qo "$f" -d "$d"
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d classes -x 'META-INF/*'; fi
  if [ -d "$d/res" ]; then res="$res -S $d/res"; fi
done
pkgs=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' aar/*/AndroidManifest.xml | paste -sd:)
aapt package -f -m -M ../src/main/AndroidManifest.xml -S ../src/main/res $res --auto-add-overlay \
  -I /usr/share/android-framework-res/framework-res.apk -J gen -F resources.apk --extra-packages "$pkgs"
