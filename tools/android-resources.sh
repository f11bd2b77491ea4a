#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AARs (classes onto the class path, resources for aapt),
# has Debian's aapt v1 make R.java for the app and every library package plus the binary resources apk,
# and writes Robolectric's test_config.properties.
set -euo pipefail
pkg="$1"
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/aar" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
read_list() { tr ':' '\n' < "$1" | sed '/^$/d' || true; }
main_aars=$(read_list "$T/aars-main.txt")
all_aars=$(read_list "$T/aars-all.txt")
stamp="$T/aar/.stamp"
sig=$(printf '%s\n%s\n' "$main_aars" "$all_aars" | md5sum | cut -d' ' -f1)
if [ -f "$stamp" ] && [ "$(cat "$stamp")" = "$sig" ] && [ -f "$T/resources.ap_" ] \
   && [ -z "$(find src/main/AndroidManifest.xml src/main/res src/main/assets tools -newer "$stamp" 2>/dev/null | head -1)" ] \
   && [ -f "$T/test-classes/com/android/tools/test_config.properties" ]; then
  echo "aapt: resources up to date"; exit 0
fi
res_args=()
extra=()
for aar in $main_aars; do
  name=$(basename "$aar" .aar)
  dir="$T/aar/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
    if [ -d "$dir/res" ]; then
      # aapt v1 reads aapt2-era library resources only after these three patches
      find "$dir/res" -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"( )?/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
      find "$dir/res" -path '*layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    fi
  fi
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$T/classes" -x 'META-INF/*' || true
  done
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res_args+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ] && [ -f "$dir/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && [ "$p" != "$pkg" ] && extra+=("$p")
  fi
done
for aar in $all_aars; do
  case " $main_aars " in *" $aar "*) continue;; esac
  name=$(basename "$aar" .aar); dir="$T/aar/test-$name"
  mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$T/test-classes" -x 'META-INF/*' || true
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
# packages of the tree that use an unqualified R of their own
extra+=(com.baidu.voicerecognition.android.ui com.tortelin.weekviewbar)
extra_pk=$(printf '%s\n' "${extra[@]}" | sort -u | paste -sd: -)
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I "$FRAMEWORK" -S src/main/res "${res_args[@]}" "${assets[@]}" \
  --custom-package "$pkg" ${extra_pk:+--extra-packages "$extra_pk"} \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
root=$(pwd)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$root/$T/resources.ap_
android_custom_package=$pkg
PROPS
echo "$sig" > "$stamp"
echo "aapt: R.java and resources.ap_ written"
