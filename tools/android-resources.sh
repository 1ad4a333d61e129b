#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to TARGET/aar-files, puts their classes into TARGET/classes and
# compiles the app's resources with theirs through aapt 1 into TARGET/resources.apk, the APK that
# Robolectric loads. The libraries' R classes go to TARGET/generated-sources/r; the app keeps its own
# R.java, whose ids res/values/public.xml pins.
set -euo pipefail
target=$1
project=$(cd "$(dirname "$0")/.." && pwd)
rm -rf "$target/aar" "$target/generated-sources/r"
mkdir -p "$target/aar" "$target/generated-sources/r" "$target/classes"
res=()
packages=()
for aar in "$target"/aar-files/*.aar; do
  dir="$target/aar/$(basename "$aar" .aar)"
  mkdir -p "$dir"
  (cd "$dir" && jar xf "$aar")
  if [ -f "$dir/classes.jar" ]; then (cd "$target/classes" && jar xf "$dir/classes.jar"); fi
  if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
aapt package -f -m --auto-add-overlay \
  -M "$project/src/main/AndroidManifest.xml" -S "$project/src/main/res" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -A "$project/src/main/assets" \
  -J "$target/generated-sources/r" -F "$target/resources.apk" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"
rm "$target/generated-sources/r/com/drabenor/sport/R.java"
