#!/usr/bin/env bash
# Android resource step for a Maven-only build (called by exec-maven-plugin in generate-sources,
# after maven-dependency-plugin:copy-dependencies has copied every AAR into target/aar (compile/
# runtime scope) and target/aar-test (test scope) as <groupId>.<artifactId>-<version>.aar).
#  1. unzips each AAR and rewrites the aapt2-only resource syntax that Debian's aapt (v1) rejects;
#  2. copies each AAR's classes.jar + libs/*.jar into target/classes (test-scope AARs into
#     target/test-classes), so javac, surefire and Robolectric see them;
#  3. merges the assets of src/main/assets, the AARs and the jars (see below) into target/merged-assets;
#  4. runs aapt over src/main/res + every AAR's res against framework-res.apk (API 29), writing
#     R.java for the app package and every library package (one id space, final ids) into
#     target/generated-sources/r, and the compiled resources + manifest into target/resources.ap_;
#  5. writes com/android/tools/test_config.properties into target/test-classes so Robolectric
#     (binary resources mode) loads that .ap_ and the app manifest.
# Needs (CI must install): apt-get install -y aapt android-framework-res   (+ unzip, perl: or jar)
set -euo pipefail

BASEDIR=${1:?basedir}
BUILD=${2:?build directory}
APP_PACKAGE=${3:?android package}
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
RES=$BASEDIR/src/main/res
ASSETS=$BASEDIR/src/main/assets
GEN=$BUILD/generated-sources/r
APK=$BUILD/resources.ap_

command -v "$AAPT" >/dev/null 2>&1 || { echo "ERROR: '$AAPT' not found. Run: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "ERROR: $FRAMEWORK_RES missing. Run: apt-get install -y android-framework-res" >&2; exit 1; }

extract() { # zip dest
  mkdir -p "$2"
  if command -v unzip >/dev/null 2>&1; then
    unzip -qo "$1" -d "$2"
  else
    (cd "$2" && jar xf "$1")
  fi
}
extract_jar() { extract "$1" "$2"; rm -f "$2/META-INF/MANIFEST.MF"; }

# AAR resources are meant for aapt2 and compileSdk 30+; rewrite what aapt v1 + framework 29 reject.
aapt1_compat() { # res-dir
  [ -d "$1" ] || return 0
  find "$1" -path '*/values*/*.xml' -type f -exec sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
    -e 's#<dimen name="([^"]*)">([0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' \
    -e 's#<attr name="android:lStar"[[:space:]]*/>#<attr format="float" name="android_lStar"/>#g' {} +
  #   <id name="x"/>                        -> <item type="id" name="x"/>
  #   <attr format="f" name="android:x"/>   -> <attr name="android:x"/>   (re-declared framework attr)
  #   <dimen name="x">30%</dimen>           -> <item type="dimen" format="fraction">
  #   android:lStar (API 31, core >= 1.7)   -> local attr "android_lStar": same R field name
  #                                            (R.styleable.ColorStateListItem_android_lStar)
  find "$1" -type f -name '*.xml' ! -path '*/values*/*' -exec sed -i -E -e 's#[[:space:]]android:lStar="[^"]*"##g' {} +
  # aapt2 accepts "@id/x" before the "@+id/x" that declares it; aapt v1 does not
  find "$1" \( -path '*/layout*/*.xml' -o -path '*/menu*/*.xml' -o -path '*/xml*/*.xml' \) -type f \
    -exec sed -i -e 's#"@id/#"@+id/#g' {} +
  # <macro name="m">v</macro> (material >= 1.7): inline every @macro/m, drop the definitions
  if grep -rqs '<macro ' "$1"; then
    local defs; defs=$(mktemp)
    grep -rhoE '<macro name="[^"]+">[^<]*</macro>' "$1" | sed -E 's#<macro name="([^"]+)">([^<]*)</macro>#\1\t\2#' > "$defs"
    find "$1" -type f -name '*.xml' -exec perl -i -pe '
        BEGIN { open(my $f, "<", "'"$defs"'"); while (<$f>) { chomp; my ($k, $v) = split /\t/, $_, 2; $m{$k} = $v; } }
        s#<macro name="[^"]+">[^<]*</macro>##g;
        s#\@macro/([A-Za-z0-9_.]+)#exists $m{$1} ? $m{$1} : "\@macro/$1"#ge;' {} +
    rm -f "$defs"
  fi
  # values-v30+ etc. use framework resources missing from framework-res 29 (e.g. dynamic colors)
  find "$1" -mindepth 1 -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?$' -exec rm -rf {} +
}

# unzip each copied .aar into a folder of the same name (again only when the .aar is newer)
unpack_aars() { # dir
  [ -d "$1" ] || return 0
  for a in "$1"/*.aar; do
    [ -f "$a" ] || continue
    d=${a%.aar}
    if [ ! -d "$d" ] || [ "$a" -nt "$d" ]; then rm -rf "$d"; extract "$a" "$d"; aapt1_compat "$d/res"; fi
  done
}
aar_roots() { [ -d "$1" ] && find "$1" -mindepth 2 -maxdepth 2 -name classes.jar -printf '%h\n' | sort || true; }
copy_classes() { # aar-dir dest
  mkdir -p "$2"
  aar_roots "$1" | while read -r d; do
    extract_jar "$d/classes.jar" "$2"
    for j in "$d"/libs/*.jar; do if [ -f "$j" ]; then extract_jar "$j" "$2"; fi; done
  done
}
unpack_aars "$BUILD/aar"
unpack_aars "$BUILD/aar-test"
copy_classes "$BUILD/aar" "$BUILD/classes"
copy_classes "$BUILD/aar-test" "$BUILD/test-classes"

# --- assets, merged as the Android build does: the assets/ entries of the jars (each AAR's
# classes.jar and libs/*.jar, and the plain jars of target/runtime-classpath.txt), then each AAR's
# assets/, then src/main/assets; a later copy of a file wins, so the app's own override the rest
MERGED=$BUILD/merged-assets
rm -rf "$MERGED"; mkdir -p "$MERGED/assets"
{ aar_roots "$BUILD/aar" | while read -r d; do ls "$d"/classes.jar "$d"/libs/*.jar 2>/dev/null || true; done
  [ -f "$BUILD/runtime-classpath.txt" ] && tr ':' '\n' < "$BUILD/runtime-classpath.txt" | grep '\.jar$' || true
} | while read -r j; do
  if command -v unzip >/dev/null 2>&1; then unzip -qo "$j" 'assets/*' -d "$MERGED" 2>/dev/null || true
  else (cd "$MERGED" && jar xf "$j" assets) || true; fi
done
while read -r d; do
  if [ -d "$d/assets" ]; then cp -r "$d/assets/." "$MERGED/assets/"; fi
done < <(aar_roots "$BUILD/aar")
if [ -d "$ASSETS" ]; then cp -r "$ASSETS/." "$MERGED/assets/"; fi

# --- resources ------------------------------------------------------------------------------
args=(package -f -m --auto-add-overlay --no-version-vectors
      -M "$MANIFEST" -I "$FRAMEWORK_RES" -J "$GEN" -F "$APK")
nres=0
[ -d "$RES" ] && { args+=(-S "$RES"); nres=1; }   # first -S wins: app resources override libraries
[ -n "$(ls -A "$MERGED/assets")" ] && args+=(-A "$MERGED/assets")
packages=(com.selmevan.mylibrary)   # the app's helper library, built in this module
while read -r d; do
  [ -n "$d" ] || continue
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then args+=(-S "$d/res"); nres=$((nres + 1)); fi
  pkg=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*[[:space:]]package="\([^"]*\)".*/\1/p')
  if [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ]; then packages+=("$pkg"); fi
done < <(aar_roots "$BUILD/aar")
if [ ${#packages[@]} -gt 0 ]; then
  args+=(--extra-packages "$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)")
fi
rm -rf "$GEN"; mkdir -p "$GEN"
"$AAPT" "${args[@]}"

# --- Robolectric build-system config (read by org.robolectric.internal.DefaultManifestFactory)
mkdir -p "$BUILD/test-classes/com/android/tools"
cat > "$BUILD/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$APK
android_custom_package=$APP_PACKAGE
PROPS
echo "android-resources: $nres res dirs, ${#packages[@]} library R packages -> $APK"
