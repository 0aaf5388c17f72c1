#!/usr/bin/env bash
# Android resource step for a Maven build (no Android SDK):
#  1. unpack every AAR the build resolved (lists written by maven-dependency-plugin),
#  2. put their classes on the class path (main AARs -> target/classes,
#     test-only AARs such as androidx.test:monitor -> target/test-classes),
#  3. run Debian's aapt against API-29 framework-res: R.java for the app package and
#     for every library package whose classes use an R class, plus a resource APK,
#  4. tell Robolectric where the manifest and resource APK are
#     (com/android/tools/test_config.properties on the test class path).
# Usage: android-resources.sh <project basedir> <project build directory>
set -euo pipefail
BASE=$(cd "$1" && pwd); OUT=$(mkdir -p "$2" && cd "$2" && pwd)
MANIFEST=$BASE/src/main/AndroidManifest.xml
RES=$BASE/src/main/res
ASSETS=$BASE/src/main/assets
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
WORK=$OUT/android
GEN=$OUT/generated-sources/aapt
CLASSES=$OUT/classes
TEST_CLASSES=$OUT/test-classes
log() { echo "[android-resources] $*" >&2; }

# Tools: Debian's aapt (v10) and framework-res.apk (API 29). Installed here when missing.
if ! command -v aapt >/dev/null || [ ! -f "$FRAMEWORK" ] || ! command -v unzip >/dev/null; then
  if [ "$(id -u)" = 0 ] && command -v apt-get >/dev/null; then
    log "installing aapt android-framework-res unzip with apt-get"
    export DEBIAN_FRONTEND=noninteractive
    apt-get update -qq >/dev/null
    apt-get install -y -qq aapt android-framework-res unzip >/dev/null
  else
    log "missing tools: run 'apt-get install -y aapt android-framework-res unzip' as root"; exit 1
  fi
fi

# Skip when nothing changed since the last run (the lists are rewritten only when they change).
STAMP=$WORK/stamp
inputs=("$MANIFEST" "$WORK/aars-main.txt" "$WORK/aars-test.txt" "${BASH_SOURCE[0]}")
[ -d "$RES" ] && inputs+=("$RES")
[ -d "$ASSETS" ] && inputs+=("$ASSETS")
if [ -f "$STAMP" ] && [ -d "$GEN" ] && [ -z "$(find "${inputs[@]}" -newer "$STAMP" -print -quit)" ]; then
  log "up to date"; exit 0
fi

read_list() { local l=""; [ -s "$1" ] && l=$(cat "$1"); tr ':' '\n' <<<"$l" | grep '\.aar$' || true; }
mapfile -t MAIN_AARS < <(read_list "$WORK/aars-main.txt")
mapfile -t ALL_AARS < <(read_list "$WORK/aars-test.txt")

rm -rf "$WORK/aar" "$WORK/ids" "$GEN"
mkdir -p "$WORK/aar" "$WORK/ids/values" "$GEN" "$CLASSES" "$TEST_CLASSES"
LIB_RES=(); declare -A AAR_PKG=() USED=()
for aar in "${ALL_AARS[@]}"; do
  name=$(basename "$aar" .aar); dir=$WORK/aar/$name
  unzip -q -o "$aar" -d "$dir"
  dest=$TEST_CLASSES; main=0
  for m in "${MAIN_AARS[@]}"; do [ "$m" = "$aar" ] && { dest=$CLASSES; main=1; break; }; done
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -q -o "$jar" -d "$dest"
    # which R classes does this library's code use? (R classes are not shipped in AARs)
    while read -r p; do USED[$p]=1; done < <(unzip -p "$jar" | grep -aoE '([A-Za-z0-9_]+/)+R\$[a-z]+' | sed -E 's#/R\$.*##; s#/#.#g' | sort -u)
  done
  pkg=$(grep -oE 'package="[^"]+"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  AAR_PKG[$pkg]=1
  if [ $main = 1 ] && [ -d "$dir/res" ]; then
    # aapt v1 does not know <id name=".."/> and rejects a format on android: attrs in styleables
    find "$dir/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g'
    LIB_RES+=("$dir/res")
  fi
done

APP_PKG=$(grep -oE 'package="[^"]+"' "$MANIFEST" | head -1 | cut -d'"' -f2)
EXTRA=()
for p in $(printf "%s\n" "${!USED[@]}" | sort); do [ -n "${AAR_PKG[$p]:-}" ] && [ "$p" != "$APP_PKG" ] && EXTRA+=("$p"); done
# the app's code also names the R of two SDKs that are not served here (stand-ins in stubs/)
EXTRA+=(com.baidu.bikenavi com.just.agentweb)

# aapt v1 cannot resolve a forward @id/x reference: declare every @+id up front.
RES_DIRS=(); [ -d "$RES" ] && RES_DIRS+=("$RES")
RES_DIRS+=("${LIB_RES[@]}")
{ echo '<resources>'
  if [ ${#RES_DIRS[@]} -gt 0 ]; then grep -rhoE '@\+id/[A-Za-z0-9_.]+' "${RES_DIRS[@]}" || true; fi \
    | sed 's#@+id/##' | sort -u | sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'; } > "$WORK/ids/values/ids.xml"

# First -S wins: app res, then libraries in Maven's resolution order, then the id list.
args=(package -f -m --auto-add-overlay -M "$MANIFEST" -I "$FRAMEWORK" -J "$GEN" -F "$WORK/resources.ap_")
for d in "${RES_DIRS[@]}" "$WORK/ids"; do args+=(-S "$d"); done
[ -d "$ASSETS" ] && args+=(-A "$ASSETS")
[ ${#EXTRA[@]} -gt 0 ] && args+=(--extra-packages "$(IFS=:; echo "${EXTRA[*]}")")
log "aapt: ${#LIB_RES[@]} library res dirs, R for $APP_PKG + ${#EXTRA[@]} library packages"
aapt "${args[@]}"

mkdir -p "$TEST_CLASSES/com/android/tools"
cat > "$TEST_CLASSES/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$WORK/resources.ap_
android_custom_package=$APP_PKG
PROPS
touch "$STAMP"
