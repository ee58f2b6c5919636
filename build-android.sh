#!/usr/bin/env bash
# Android resource step of the Maven build (run by exec-maven-plugin in generate-sources).
# Unpacks the AARs onto the class path, links src/main/res with Debian's aapt2 into an apk that
# Robolectric reads, and writes R.java for the app and each library package.
# Usage: build-android.sh <basedir> <target dir> <app package>
set -euo pipefail
BASE=$1; TARGET=$2; PKG=$3
OUT=$TARGET/android
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
ANDROID_ALL=$HOME/.m2/repository/org/robolectric/android-all/15-robolectric-14663667-2/android-all-15-robolectric-14663667-2.jar
rm -rf "$OUT" "$TARGET/generated-sources/r"
mkdir -p "$OUT/libres" "$OUT/assets" "$OUT/ext/res/values" "$TARGET/classes" "$TARGET/test-classes" "$TARGET/generated-sources/r"

# 1. AAR classes (and their libs/*.jar) go straight into the class output directories.
unpack() { # aar dir, classes dir
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    local name; name=$(basename "$aar" .aar)
    local dir=$OUT/aar/$name
    mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -e "$jar" ]; then unzip -qo "$jar" -d "$2"; fi
    done
    rm -rf "$2/META-INF/MANIFEST.MF" "$2/module-info.class" "$2/META-INF/versions"
    [ -d "$dir/assets" ] && cp -r "$dir/assets/." "$OUT/assets/"
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      aapt2 compile --dir "$dir/res" -o "$OUT/libres/$name.zip"
      sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1 >> "$OUT/packages.txt"
    fi
  done
}
: > "$OUT/packages.txt"
unpack "$TARGET/aar/main" "$TARGET/classes"
unpack "$TARGET/aar/test" "$TARGET/test-classes"
[ -d "$BASE/src/main/assets" ] && cp -r "$BASE/src/main/assets/." "$OUT/assets/"

# 2. Framework extension: the public android resources of API 35 that Debian's framework-res (API 29)
#    lacks, declared with their real ids so that library resources link and run on sdk 35.
aapt2 dump resources "$FRAMEWORK" | sed -n 's/^ *resource 0x[0-9a-f]* \([a-z]*\)\/\([^ ]*\).*/\1 \2/p' > "$OUT/ext/have.txt"
for t in attr color string id bool dimen drawable; do
  javap -constants -cp "$ANDROID_ALL" "android.R\$$t" | sed -n "s/.*public static final int \([A-Za-z0-9_]*\) = \([0-9]*\);/$t \1 \2/p"
done | awk 'NR == FNR { have[$1 " " $2] = 1; next } !(($1 " " $2) in have)' "$OUT/ext/have.txt" - > "$OUT/ext/list.txt"
awk 'BEGIN { print "<resources>" }
  { t = $1; n = $2
    if (t == "attr") printf "<attr name=\"%s\" format=\"%s\"/>\n", n, (n == "lStar" ? "float" : "reference|string|color|dimension|boolean|integer|float|fraction")
    else if (t == "color") printf "<color name=\"%s\">#000000</color>\n", n
    else if (t == "string") printf "<string name=\"%s\">%s</string>\n", n, n
    else if (t == "id") printf "<item type=\"id\" name=\"%s\"/>\n", n
    else if (t == "bool") printf "<bool name=\"%s\">false</bool>\n", n
    else if (t == "dimen") printf "<dimen name=\"%s\">0dp</dimen>\n", n
    else printf "<drawable name=\"%s\">#00000000</drawable>\n", n }
  END { print "</resources>" }' "$OUT/ext/list.txt" > "$OUT/ext/res/values/values.xml"
awk 'BEGIN { print "<resources>" } { printf "<public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", $1, $2, $3 } END { print "</resources>" }' \
  "$OUT/ext/list.txt" > "$OUT/ext/res/values/public.xml"
printf '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$OUT/ext/M.xml"
aapt2 compile --dir "$OUT/ext/res" -o "$OUT/ext/ext.zip"
aapt2 link -x --manifest "$OUT/ext/M.xml" -o "$OUT/framework-ext.apk" "$OUT/ext/ext.zip"

# 3. The app's resources over the libraries'. androidx.cardview.R is a checked-in file: its ids are
#    pinned with --stable-ids and no second copy is generated.
python3 - "$BASE/src/main/java/androidx/cardview/R.java" "$PKG" > "$OUT/stable-ids.txt" <<'EOF'
import re, sys
src = open(sys.argv[1]).read()
for cls, body in re.findall(r'static final class (\w+)\s*\{(.*?)private \1\(\)', src, re.S):
    if cls == 'styleable':
        continue
    for name, val in re.findall(r'int (\w+) = (\d+);', body):
        name = name.replace('_', '.') if cls == 'style' else name
        print(f"{sys.argv[2]}:{cls}/{name} = 0x{int(val):08x}")
EOF
aapt2 compile --dir "$BASE/src/main/res" -o "$OUT/app.zip"
EXTRA=$(sort -u "$OUT/packages.txt" | grep -vx "androidx.cardview" | grep -vx "$PKG" | paste -sd: -)
LIBS=()
for z in "$OUT"/libres/*.zip; do LIBS+=(-R "$z"); done
aapt2 link -I "$FRAMEWORK" -I "$OUT/framework-ext.apk" --manifest "$BASE/src/main/AndroidManifest.xml" \
  --auto-add-overlay --stable-ids "$OUT/stable-ids.txt" "${LIBS[@]}" -R "$OUT/app.zip" -A "$OUT/assets" \
  --java "$TARGET/generated-sources/r" --custom-package "$PKG" --extra-packages "$EXTRA" \
  --output-text-symbols "$OUT/R.txt" -o "$OUT/resources.ap_"

# 4. Robolectric reads the linked apk through this file.
mkdir -p "$TARGET/test-classes/com/android/tools"
cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_resources=$BASE/src/main/res
android_merged_assets=$OUT/assets
android_resource_apk=$OUT/resources.ap_
android_custom_package=$PKG
EOF
