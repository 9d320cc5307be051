#!/bin/bash
# Finds the app files that don't compile yet: compiles, leaves out every file with an error, and
# repeats until the rest compiles. Prints the Ant patterns for <app.excludes> in app/pom.xml.
# Usage (from the parent folder): bash app/scripts/left-out.sh [start list file]
cd "$(dirname "$0")/../.."
OUT=target-leftout; LIST=$(mktemp); [ -n "$1" ] && cp "$1" "$LIST"
for i in $(seq 1 40); do
  EX=$(paste -sd, "$LIST")
  mvn -B -o -pl app compile -Dout=$OUT "-Dapp.excludes=$EX" > /tmp/left-out.log 2>&1 && break
  NEW=$(grep -E '^\[ERROR\]|^e: ' /tmp/left-out.log | grep -oE "$OUT/app-src/[^:\[ ]+\.(kt|java)" | sed "s#$OUT/app-src/##; s/[$]/?/g" | sort -u)
  [ -z "$NEW" ] && { echo "left-out: errors outside the app's files, see /tmp/left-out.log" >&2; grep -E '^\[ERROR\]|^e: ' /tmp/left-out.log | head -20 >&2; break; }
  echo "$NEW" >> "$LIST"; sort -u -o "$LIST" "$LIST"
  echo "round $i: $(wc -l < "$LIST") files left out" >&2
done
cat "$LIST"
