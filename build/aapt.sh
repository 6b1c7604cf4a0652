#!/usr/bin/env bash
# Build step: puts every AAR's classes on the class path, patches its res/ for Debian's aapt (v1),
# then has aapt make R for nl.mivemex and every library package, and the resources apk Robolectric reads.
set -euo pipefail
base=$1; target=$2
work=$target/aar
rm -rf "$work/res" "$work/test-only"; mkdir -p "$work/res" "$target/classes" "$target/test-classes"

unzip_classes() { # aar, destination: classes.jar without signatures, versions and services
  local tmp; tmp=$(mktemp -d)
  if unzip -q -o "$1" classes.jar -d "$tmp" 2>/dev/null; then
    unzip -q -o "$tmp/classes.jar" -d "$2" -x 'META-INF/*.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' \
      'META-INF/versions/*' 'META-INF/services/*' 2>/dev/null || true
  fi
  rm -rf "$tmp"
}

packages=()
res_dirs=()
for aar in "$work"/main/*.aar; do
  name=$(basename "$aar" .aar)
  unzip_classes "$aar" "$target/classes"
  mkdir -p "$work/res/$name"
  unzip -q -o "$aar" 'res/*' AndroidManifest.xml -d "$work/res/$name" 2>/dev/null || true
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$work/res/$name/AndroidManifest.xml" | head -1)
  if [ -d "$work/res/$name/res" ]; then
    python3 "$base/build/patch-res.py" "$work/res/$name/res"
    res_dirs+=(-S "$work/res/$name/res")
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
done
for aar in "$work"/all/*.aar; do
  [ -e "$work/main/$(basename "$aar")" ] || unzip_classes "$aar" "$target/test-classes"
done

mkdir -p "$target/aapt/assets" "$target/generated-sources/aapt"
cp "$base/src/main/AndroidManifest.xml" "$target/aapt/AndroidManifest.xml"
[ -d "$base/src/main/assets" ] && cp -r "$base/src/main/assets/." "$target/aapt/assets/"
extra=$(printf '%s\n' "${packages[@]}" | grep -vx nl.mivemex | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$target/aapt/AndroidManifest.xml" -S "$base/src/main/res" "${res_dirs[@]}" \
  -A "$target/aapt/assets" -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/aapt" --extra-packages "$extra" -F "$target/aapt/resources.ap_"

config=$target/generated-test-resources/aapt/com/android/tools
mkdir -p "$config"
cat > "$config/test_config.properties" <<PROPS
android_merged_manifest=$target/aapt/AndroidManifest.xml
android_resource_apk=$target/aapt/resources.ap_
android_custom_package=nl.mivemex
PROPS
