#!/usr/bin/env bash
# Build step run by Maven in generate-sources (see pom.xml):
#  1. unpacks the AARs that maven-dependency-plugin copied to target/deps: their classes.jar goes to
#     target/classes (androidx.* test AARs to target/test-classes), their res/ to aapt;
#  2. unpacks the PullToRefresh apklib: sources to target/apklib/src, res/ to aapt;
#  3. runs aapt: R.java for com.belnetix and every extra package, plus target/resources.ap_;
#  4. writes Robolectric's test_config.properties.
set -euo pipefail
base="$(cd "$(dirname "$0")/.." && pwd)"
target="$base/target"
framework="${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}"
deps="$target/deps"
unpacked="$target/unpacked"
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r" "$unpacked"

res_args=(-S "$base/src/main/res")
packages="belnetix.base:app.lib:r.lib:com.bigkoo.pickerview"

for aar in "$deps"/*.aar; do
  name="$(basename "$aar" .aar)"
  dir="$unpacked/$name"
  rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
  dest="$target/classes"
  case "$name" in androidx.*) dest="$target/test-classes" ;; esac
  if [ -f "$dir/classes.jar" ]; then
    unzip -q -o "$dir/classes.jar" -d "$dest"
  fi
  case "$name" in androidx.*) continue ;; esac
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
  fi
  # an AAR whose R.txt names resources has classes that read its own R
  if [ -s "$dir/R.txt" ]; then
    packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
  fi
done

for apklib in "$deps"/*.apklib; do
  dir="$target/apklib"
  rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$apklib" -d "$dir"
  res_args+=(-S "$dir/res")
  pkg="$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
  packages="$packages:$pkg"
done

aapt package -f -m --auto-add-overlay \
  -J "$target/generated-sources/r" \
  -A "$base/src/main/assets" \
  -M "$base/src/main/AndroidManifest.xml" \
  "${res_args[@]}" \
  -I "$framework" \
  -F "$target/resources.ap_" \
  --extra-packages "$packages"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.belnetix
android_merged_assets=$base/src/main/assets
PROPS
