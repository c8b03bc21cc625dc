#!/usr/bin/env bash
# Android build steps that Maven has no plugin for, run by exec-maven-plugin in generate-sources.
#  1. make the Kotlin Android Extensions plugin fit the plain kotlin-compiler (tools/Unshade.java)
#  2. unpack every AAR that maven-dependency-plugin copied (target/aar-files: main graph,
#     target/aar-test-files: test-only, e.g. androidx.test:monitor) to target/aar[-test]/<group.artifact>/,
#     turning aapt2-only syntax in their values into aapt1's (tools/AarResFix.java)
#  3. put each AAR's classes.jar (+ libs/*.jar) on the class path by extracting it into
#     target/classes (main) or target/test-classes (test only): both dirs are on every class path
#  4. copy src/main/java to target/main-src, less the R$*.java files and the globs of <excluded>
#  5. pin every id of src/main/java/<app package>/R$id.java (name and value) in a generated res dir
#  6. run Debian's aapt on src/main/res + every AAR's res: R.java for the app package and for each
#     AAR package (AARs ship no R classes), plus the compiled resource apk Robolectric reads
#  7. write com/android/tools/test_config.properties, which tells Robolectric where that apk is
# Args: <basedir> <build dir> <app package> [<excluded globs>]
set -euo pipefail
BASE=$1; BUILD=$2; PKG=$3; EXCLUDED=${4:-}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
JAVA=${JAVA_BIN:-java}
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res unzip" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }

unpack() { # <dir of .aar files> <unpack root> <class output dir>
  local src=$1 root=$2 classes=$3 f name dir
  mkdir -p "$root" "$classes"
  [ -d "$src" ] || return 0
  for f in "$src"/*.aar; do
    [ -e "$f" ] || continue
    name=$(basename "$f" .aar); dir=$root/$name
    if [ ! -f "$dir/.stamp" ] || [ "$f" -nt "$dir/.stamp" ]; then
      rm -rf "$dir"; mkdir -p "$dir"
      unzip -q -o "$f" -d "$dir"
      if [ -d "$dir/res" ]; then
        # resources for API 30+ need a newer framework-res.apk than Debian's (API 29): drop them
        find "$dir/res" -mindepth 1 -maxdepth 1 -type d -regextype posix-extended \
          -regex '.*-v(3[0-9]|[4-9][0-9])$' -exec rm -rf {} +
        FIX_DIRS+=("$dir/res")
      fi
      touch "$dir/.stamp"
    fi
    if [ ! -f "$dir/.classes-stamp" ] || [ ! -d "$classes" ] || [ "$dir/.stamp" -nt "$dir/.classes-stamp" ] || [ -z "$(ls -A "$classes")" ]; then
      for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$j" ] && unzip -q -o "$j" -d "$classes" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'module-info.class'
      done
      touch "$dir/.classes-stamp"
    fi
  done
}
# kotlin-android-extensions for the non-embeddable compiler that kotlin-maven-plugin runs
KP=$BUILD/kotlin-plugins
if [ ! -f "$KP/kotlin-android-extensions.jar" ] || [ "$KP/kotlin-android-extensions-embeddable.jar" -nt "$KP/kotlin-android-extensions.jar" ]; then
  "$JAVA" -cp "$KP/asm.jar:$KP/asm-commons.jar" "$BASE/tools/Unshade.java" \
    "$KP/kotlin-android-extensions-embeddable.jar" "$KP/kotlin-android-extensions.jar"
fi

FIX_DIRS=()
unpack "$BUILD/aar-files" "$BUILD/aar" "$BUILD/classes"
unpack "$BUILD/aar-test-files" "$BUILD/aar-test" "$BUILD/test-classes"

# aapt2-written AAR values -> aapt1 syntax (only for freshly unpacked AARs)
if [ ${#FIX_DIRS[@]} -gt 0 ]; then "$JAVA" "$BASE/tools/AarResFix.java" "${FIX_DIRS[@]}"; fi

SRC=$BUILD/main-src
rm -rf "$SRC"; cp -r "$BASE/src/main/java" "$SRC"
find "$SRC" -name 'R$*.java' -delete
(cd "$SRC" && for g in $EXCLUDED; do rm -rf $g; done)

PINNED=$BUILD/pinned-res/values
mkdir -p "$PINNED"
sed -nE 's/^ *public static final int ([A-Za-z0-9_]+) = ([0-9]+);.*/\1 \2/p' \
  "$BASE/src/main/java/${PKG//.//}/R\$id.java" |
  awk 'BEGIN { print "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>" }
       { printf "    <item type=\"id\" name=\"%s\"/>\n    <public type=\"id\" name=\"%s\" id=\"0x%08x\"/>\n", $1, $1, $2 }
       END { print "</resources>" }' > "$PINNED/pinned_ids.xml"

GEN=$BUILD/generated-sources/r
OUT=$BUILD/robolectric
CONF=$BUILD/robolectric-config/com/android/tools
rm -rf "$GEN"; mkdir -p "$GEN" "$OUT/assets" "$CONF"
RES_ARGS=(-S "$BASE/src/main/res" -S "$BUILD/pinned-res")   # first -S wins: the app's own resources override the AARs'
EXTRA=()
for d in $(ls -d "$BUILD"/aar/*/ 2>/dev/null | sort); do
  d=${d%/}
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "$d/res"); fi
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    if [ -n "$p" ] && [ "$p" != "$PKG" ]; then EXTRA+=("$p"); fi
  fi
done
# packages of the app's own code that import an R of their own
EXTRA+=(com.talravel.aidata.common com.brisafen.titlebar)
EXTRA_JOINED=$(printf '%s\n' "${EXTRA[@]}" | sort -u | paste -sd: -)
ASSETS_DIR=$BASE/src/main/assets
ASSETS=()
if [ -d "$ASSETS_DIR" ]; then ASSETS=(-A "$ASSETS_DIR"); else ASSETS_DIR=$OUT/assets; fi
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" "${RES_ARGS[@]}" "${ASSETS[@]}" \
  -I "$FRAMEWORK" -J "$GEN" ${EXTRA_JOINED:+--extra-packages "$EXTRA_JOINED"} \
  -F "$OUT/resources.ap_"
# AarResFix dropped android:lStar (API 31, unknown to the API 29 framework-res.apk) from the
# ColorStateListItem styleable; androidx.core >= 1.6 still reads R.styleable.ColorStateListItem_android_lStar,
# so alias it to the app-namespace lStar index (same meaning) to avoid a NoSuchFieldError at run time
for r in $(grep -rlE 'ColorStateListItem_lStar ?=' "$GEN" || true); do
  grep -qE 'ColorStateListItem_android_lStar ?=' "$r" || \
    sed -i -E 's/^([[:space:]]*)public static final int ColorStateListItem_lStar ?= ?([0-9]+);/&\n\1public static final int ColorStateListItem_android_lStar = \2;/' "$r"
done

cat > "$CONF/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_resources=$BASE/src/main/res
android_merged_assets=$ASSETS_DIR
android_resource_apk=$OUT/resources.ap_
android_custom_package=$PKG
PROPS
echo "android-prep: $(( ${#RES_ARGS[@]} / 2 )) res dirs, R for $PKG + ${#EXTRA[@]} AAR packages"
