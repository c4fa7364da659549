#!/usr/bin/env bash
# Compiles src/main/res (with each AAR's res/) by Debian's aapt into R classes for the app and library
# packages, and into the resource package that Robolectric reads (com/android/tools/test_config.properties).
set -euo pipefail
target=$(realpath "$1")
root=$(realpath "$(dirname "$0")/..")
aars="$root/aars/target/aar"
gen="$target/generated-sources/r"
rm -rf "$gen"; mkdir -p "$gen" "$target/test-classes/com/android/tools"
res_args=(); pkgs="com.welravia.mainapp:com.sollarix.core:com.davy.ndk_sc"
for d in "$aars"/*/; do
  [ -d "$d/res" ] || continue
  res_args+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs="$pkgs:$p"
done
aapt package -f -m --auto-add-overlay -J "$gen" -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${res_args[@]}" \
  $([ -d "$root/src/main/assets" ] && echo -A "$root/src/main/assets") -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$pkgs" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_custom_package=com.welravia.src
PROPS
# androidx.test:monitor is an AAR that Robolectric needs on the test class path
if [ -f "$target/kotlin-plugins/monitor.aar" ] && [ ! -d "$target/monitor-classes" ]; then
  mkdir -p "$target/monitor-classes"
  unzip -qo "$target/kotlin-plugins/monitor.aar" classes.jar -d "$target"
  unzip -qo "$target/classes.jar" -d "$target/monitor-classes" && rm "$target/classes.jar"
fi
