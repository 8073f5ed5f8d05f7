#!/bin/bash
# usage: aar-res.sh BUILD_DIR ANDROID_ALL_JAR   (run by exec-maven-plugin in generate-sources)
# Unpack AARs (classes -> target/classes; test-only AARs -> target/test-classes), rewrite the
# aapt2-only syntax in their res/, link app res + every AAR's res with aapt v1, and write
# R.java, target/resources.ap_ and the test_config.properties Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")"
T=$1 FW=/usr/share/android-framework-res/framework-res.apk ALL=$2
rm -rf "$T/aar" "$T/generated-sources/r"; mkdir -p "$T/aar" "$T/fwx/res/values" "$T/classes" "$T/test-classes" "$T/generated-sources/r"

# 1. framework-res.apk is API 29: build a small extra package "android" (id 0x01) holding the public
#    resources that android-all (API 35) has and it lacks (android:lStar, @android:color/system_* ...),
#    at their real ids, with placeholder values (at run time Robolectric uses android-all's own).
if [ ! -f "$T/fwx/fwx.apk" ]; then
  aapt dump resources "$FW" 2>/dev/null | sed -n 's/.*spec resource 0x[0-9a-f]* android:\([a-z]*\/[^:]*\):.*/\1/p' | sort -u > "$T/fwx/have.txt"
  for t in attr color dimen integer bool string id drawable; do
    javap -constants -cp "$ALL" "android.R\$$t" | sed -n "s/.* int \([A-Za-z0-9_]*\) = \([0-9]*\);/$t\/\1 \2/p"
  done | sort | join -v1 - "$T/fwx/have.txt" | while read -r tn id; do
    t=${tn%%/*} n=${tn#*/}; printf '<public type="%s" name="%s" id="0x%08x"/>' "$t" "$n" "$id"
    case $t in
      attr) echo "<attr name=\"$n\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>";;
      id) echo "<item type=\"id\" name=\"$n\"/>";;
      color|drawable) echo "<$t name=\"$n\">#0000</$t>";;
      dimen) echo "<dimen name=\"$n\">0dp</dimen>";;
      bool) echo "<bool name=\"$n\">false</bool>";;
      *) echo "<$t name=\"$n\">0</$t>";;
    esac
  done | { echo '<resources>'; cat; echo '</resources>'; } > "$T/fwx/res/values/values.xml"
  echo '<manifest package="android"/>' > "$T/fwx/AndroidManifest.xml"
  aapt package -f -x -M "$T/fwx/AndroidManifest.xml" -S "$T/fwx/res" -F "$T/fwx/fwx.apk"
fi

# 2. AARs
RES=(-S src/main/res) PKGS=()
for a in "$T"/aars/*.aar; do
  d=$T/aar/$(basename "$a" .aar); unzip -qo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"; done
  PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  RES+=(-S "$d/res")
  # aapt2-only syntax that aapt v1 rejects: <id name>, format= on a reused android: attr, % in <dimen>
  find "$d/res" -path '*/values*/*.xml' -exec sed -i -E -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<dimen name="([^"]+)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
  # forward "@id/x" references in layouts etc.: aapt v1 needs "@+id/x"
  find "$d/res" -name '*.xml' -not -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
  # aapt2 <macro>s (material >= 1.9): inline every @macro/NAME, drop the definitions
  M=$(grep -l '<macro ' "$d"/res/values*/*.xml || true)
  if [ -n "$M" ]; then
    M="$M" perl -0pi -e 'BEGIN { for (split " ", $ENV{M}) { open my $h, "<", $_; local $/; my $s = <$h>;
        $m{$1} = $2 while $s =~ /<macro name="([^"]+)">(.*?)<\/macro>/sg } }
      1 while s/\@macro\/([\w.]+)/$m{$1}/; s/\s*<macro name="[^"]+">.*?<\/macro>//sg' $(find "$d/res" -name '*.xml')
  fi
done
for a in "$T"/test-aars/*.aar; do           # test-only AARs, e.g. androidx.test:monitor from Robolectric
  [ -f "$T/aars/$(basename "$a")" ] && continue
  unzip -p "$a" classes.jar > "$T/aar/t.jar" && unzip -qo "$T/aar/t.jar" -d "$T/test-classes"
done

# 3. link
PK=$(printf '%s\n' "${PKGS[@]}" | sort -u | grep -vx com.syrivex.good.luck.word.cheats2 | paste -sd: -)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${RES[@]}" -A src/main/assets \
  -I "$FW" -I "$T/fwx/fwx.apk" -J "$T/generated-sources/r" --extra-packages "$PK" -F "$T/resources.ap_" \
  2> >(grep -v -e 'ResourceType W' -e 'Package not found for resource #0101' >&2)
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.syrivex.good.luck.word.cheats2
P
