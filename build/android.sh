#!/usr/bin/env bash
# The Android steps of the Maven build (generate-sources), for a build without Gradle:
#  1. target/src gets the sources that compile: src/main/java less the files in left-out.txt, and stubs/;
#  2. the classes of each AAR library (target/aars, copied there by Maven) go to target/classes,
#     those of the test AARs (target/test-aars) to target/test-classes, both emptied first so that
#     no class of a file now left out stays from an earlier build;
#  3. Debian's aapt2 links src/main/res with the libraries' res/ folders into target/resources.apk
#     and writes R.java for the app and every library package into target/src;
#  4. BuildConfig and Robolectric's test_config.properties are written.
set -euo pipefail
cd "$(dirname "$0")/.."
top=$PWD
t=$top/target
framework=/usr/share/android-framework-res/framework-res.apk
app_package=com.gartebex.client.by7204

rm -rf "$t/src"
mkdir -p "$t/src" "$t/aar"
(cd src/main/java && find . -name '*.kt' -o -name '*.java' | sed 's|^\./||' | sort \
  | grep -vxF -f <(sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e '/^$/d' "$top/left-out.txt"; echo '-') \
  | xargs cp --parents -t "$t/src")
[ -d stubs ] && cp -r stubs/. "$t/src/"
# Kotlin finds Java classes by their folder: a Java file whose package differs from its folder
# (app/orderCreation/... declares app.ordercreation...) goes to its package's folder.
grep -rl --include='*.java' '^package ' "$t/src" | while read -r java; do
  pkg=$(sed -n 's/^package \([A-Za-z0-9_.]*\);.*/\1/p' "$java" | head -n 1)
  want=$t/src/${pkg//.//}/$(basename "$java")
  [ "$java" = "$want" ] || { mkdir -p "$(dirname "$want")"; mv "$java" "$want"; }
done

packages=()
res_zips=()
unpack() { # unpack AAR $1 into target/aar and its classes into $2
  local name dir
  name=$(basename "$1" .aar)
  dir=$t/aar/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$1" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$2"
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      aapt2 compile --dir "$dir/res" -o "$dir/res.zip"
    fi
  fi
  if [ -f "$dir/res.zip" ]; then
    res_zips+=(-R "$dir/res.zip")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
}
for aar in "$t"/aars/*.aar; do unpack "$aar" "$t/aar-classes"; done
for aar in "$t"/test-aars/*.aar; do [ -f "$aar" ] && unpack "$aar" "$t/aar-test-classes"; done
rm -rf "$t/classes" "$t/test-classes"
mkdir -p "$t/classes" "$t/test-classes"
cp -r "$t/aar-classes/." "$t/classes/"
[ -d "$t/aar-test-classes" ] && cp -r "$t/aar-test-classes/." "$t/test-classes/"

aapt2 compile --dir src/main/res -o "$t/app-res.zip"
aapt2 link -I "$framework" --manifest src/main/AndroidManifest.xml --auto-add-overlay \
  "${res_zips[@]}" -R "$t/app-res.zip" -o "$t/resources.apk" --java "$t/src" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"

mkdir -p "$t/src/${app_package//.//}"
cat > "$t/src/${app_package//.//}/BuildConfig.java" <<JAVA
package $app_package;

/** Written by build/android.sh: the build's settings. */
public final class BuildConfig {
  public static final String APPLICATION_ID = "$app_package";
  public static final String RECHAPCHA_SITE_KEY = "${RECHAPCHA_SITE_KEY:-}";
}
JAVA

mkdir -p "$t/classes/com/android/tools"
cat > "$t/classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$t/resources.apk
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_custom_package=$app_package
PROPS
