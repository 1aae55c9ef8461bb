#!/usr/bin/env bash
# Android resources for the Maven build: unzips each AAR that Maven copied to target/aar, puts its classes on the class path,
# applies the three edits Debian's aapt (v1) needs to the unpacked library resources, and links
# the app's resources with them into target/app.ap_ and the R classes. Skipped when nothing changed.
set -euo pipefail
cd "$(dirname "$0")/.."
target=target
out=$target/app.ap_
inputs=$(find src/main/res src/main/AndroidManifest.xml pom.xml tools/resources.sh -newer "$out" 2>/dev/null | head -1 || true)
if [ -f "$out" ] && [ -z "$inputs" ] && [ -d $target/generated-sources/aapt ] && [ -d $target/classes/androidx ]; then
  exit 0
fi
mkdir -p $target/classes $target/generated-sources/aapt
libs=() packages=()
for aar in $target/aar/*.aar; do
  dir=$target/aar/$(basename "$aar" .aar)/
  [ -d "$dir" ] || unzip -qo "$aar" -d "$dir"
  for jar in "$dir"classes.jar "$dir"libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d $target/classes
  done
  if [ -d "${dir}res" ]; then
    # 1. <id name="x"/> is unknown to aapt v1
    find "${dir}res" -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    # 2. forward references to ids in layouts; 3. a ConstraintLayout 2 attribute that 1.1.3 lacks
    find "${dir}res" -name '*.xml' -path '*layout*' -exec sed -i -E 's#"@id/#"@+id/#g; s#app:barrierMargin="[^"]*"##g' {} +
    libs+=(-S "${dir}res")
  fi
  pkg=$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "${dir}AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${libs[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J $target/generated-sources/aapt --extra-packages "$extra" -F "$out"
