#!/usr/bin/env bash
# Unzips each AAR copied to TARGET/aar-files: classes.jar into TARGET/classes, res/ and the manifest into TARGET/aar/NAME.
set -euo pipefail
target=$1
mkdir -p "$target/classes" "$target/aar"
for f in "$target"/aar-files/*.aar; do
  name=$(basename "$f" .aar)
  out="$target/aar/$name"
  # unpacked already, by this version of the script
  [ "$out/AndroidManifest.xml" -nt "$0" ] && [ "$out/AndroidManifest.xml" -nt "$f" ] && continue
  mkdir -p "$out"
  unzip -qo "$f" 'classes.jar' 'AndroidManifest.xml' 'res/*' -d "$out" 2>/dev/null || true
  [ -f "$out/classes.jar" ] && unzip -qo "$out/classes.jar" -x 'META-INF/*' -d "$target/classes" 2>/dev/null && { unzip -qo "$out/classes.jar" 'META-INF/*.kotlin_module' -d "$target/classes" 2>/dev/null || true; rm "$out/classes.jar"; }
  touch "$out/AndroidManifest.xml"
  # aapt 1 knows <item type="id">, not the newer <id> tag
  find "$out" -path '*/values*/*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
done
# Kotlin 1.7.21 finds the libraries' top-level functions through META-INF/*.kotlin_module, but can't read format 2.x ones
for m in "$target"/classes/META-INF/*.kotlin_module; do
  [ -e "$m" ] && [ "$(od -An -tu1 -j7 -N1 "$m" | tr -d ' ')" -ge 2 ] && rm "$m"
done
true
