#!/bin/bash
# Unpacks each AAR into target/aars/<name>/ and its classes (classes.jar, libs/*.jar) into target/classes.
# Kotlin module files are kept under a name of their own, since several AARs name theirs alike.
set -e
T="$1"
mkdir -p "$T/aars" "$T/classes/META-INF"
unjar() {
  unzip -qo "$1" -d "$T/classes" -x 'META-INF/*'
  local tmp; tmp=$(mktemp -d)
  unzip -qo "$1" 'META-INF/*.kotlin_module' -d "$tmp" 2>/dev/null || true
  for m in "$tmp"/META-INF/*.kotlin_module; do [ -f "$m" ] && cp "$m" "$T/classes/META-INF/$2_$(basename "$m")"; done
  rm -rf "$tmp"
}
for f in "$T"/aar-files/*.aar; do
  n=$(basename "$f" .aar)
  d="$T/aars/$n"
  [ -f "$d/.done" ] && continue
  rm -rf "$d"; mkdir -p "$d"
  unzip -qo "$f" -d "$d"
  [ -f "$d/classes.jar" ] && unjar "$d/classes.jar" "$n"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unjar "$j" "$n-$(basename "$j" .jar)"; done
  touch "$d/.done"
done
