#!/usr/bin/env bash
# Android resources for a Maven build. Run by exec-maven-plugin in generate-sources, right after
# maven-dependency-plugin copied every AAR to target/aar/. Produces:
#   target/classes/...                 classes.jar (+ libs/*.jar) of every AAR (javac and surefire see target/classes)
#   target/generated-sources/r/**/R.java   R for the app and for every library that has resources (same ids)
#   target/resources.ap_                   binary resources + manifest + assets, loaded by Robolectric
#   target/test-classes/com/android/tools/test_config.properties   tells Robolectric where they are
set -euo pipefail
cd "$(dirname "$0")"
T=${1:-target} FW=/usr/share/android-framework-res/framework-res.apk   # Android 10 (API 29) framework resources

if ! command -v aapt >/dev/null || [ ! -f "$FW" ]; then
  SUDO=; [ "$(id -u)" = 0 ] || SUDO=sudo
  export DEBIAN_FRONTEND=noninteractive
  $SUDO apt-get install -y -q aapt android-framework-res >/dev/null 2>&1 ||
    { $SUDO apt-get update -q >/dev/null && $SUDO apt-get install -y -q aapt android-framework-res >/dev/null; }
fi

# up to date? (nothing in res/, the manifest, assets or the AAR set changed since the last run)
if [ -f $T/resources.ap_ ] && [ -f $T/test-classes/com/android/tools/test_config.properties ] &&
   [ -z "$(find src/main/res src/main/AndroidManifest.xml $(ls -d src/main/assets 2>/dev/null) $T/aar pom.xml aapt.sh -newer $T/resources.ap_ 2>/dev/null | head -1)" ]; then
  exit 0
fi

RES=(-S src/main/res) PKGS=()
mkdir -p $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
for a in $T/aar/*.aar; do
  d=${a%.aar}/
  if [ ! -d "$d" ]; then
    unzip -qo "$a" -d "$d"
    if [ -d "$d"res ]; then
      # aapt1 rejects a format on a framework attr inside <declare-styleable> (aapt2 ignores it),
      # and knows <item type="id" name=".."/> but not the short <id name=".."/>
      find "$d"res -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"( */>|></id>)#<item type="id" name="\1"/>#g' \
        -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
        -e 's/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="\1"/g' {} +
      # aapt1 cannot resolve a forward @id/x (declared further down as @+id/x); aapt2 can
      find "$d"res -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
  fi
  # library classes go where javac and surefire already look
  for j in "$d"classes.jar "$d"libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d $T/classes -x 'META-INF/MANIFEST.MF' 2>/dev/null || true
  done
  [ -d "$d"res ] && RES+=(-S "$d"res)
  # a library with symbols in R.txt has code that reads its own R class: generate it (same ids as the app's)
  [ -s "$d"R.txt ] && PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d"AndroidManifest.xml | head -1)")
done
ASSETS=(); [ -d src/main/assets ] && ASSETS=(-A src/main/assets)

# first -S (the app) wins; the libraries' res dirs are overlays
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${RES[@]}" "${ASSETS[@]}" \
  -I "$FW" -J $T/generated-sources/r -F $T/resources.ap_ \
  --extra-packages "$(IFS=:; echo "${PKGS[*]}")"

# read by Robolectric 4.18.1 (org.robolectric.internal.DefaultManifestFactory): only these three keys
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$(realpath $T/resources.ap_)
android_custom_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
P
