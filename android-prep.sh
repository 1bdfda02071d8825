#!/usr/bin/env bash
# Android steps Maven has no plugin for (run by exec-maven-plugin in generate-sources, cwd = project dir):
#  1. unpack every AAR that dependency:copy put in target/aars
#  2. merge each AAR's classes.jar (and libs/*.jar) into target/classes, so kotlinc, javac and surefire see them
#  3. aapt: compile app res + all AAR res against the API-29 framework -> R.java for the app and
#     every library package, and target/resources.ap_ for Robolectric
set -euo pipefail
T="${2:-target}"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$FRAMEWORK" ] || { echo "need: apt-get install aapt android-framework-res" >&2; exit 1; }
rm -rf "$T/aar" "$T/generated-sources/r" "$T/src-main"
mkdir -p "$T/aar" "$T/generated-sources/r" "$T/classes"
# 0. the sources that are built: src/main/java and stubs/java, less the pom's excluded.sources (paths or globs)
cp -r src/main/java "$T/src-main"
[ -d stubs/java ] && cp -r stubs/java/. "$T/src-main/"
printf '%s\n' "${1:-}" | sed 's/^ *//; s/ *$//' | while read -r pat; do
  if [ -n "$pat" ]; then find "$T/src-main" -path "$T/src-main/$pat" -exec rm -rf {} +; fi
done
res_args=() pkgs=()
for f in "$T"/aars/*.aar; do
  d="$T/aar/$(basename "$f" .aar)"
  mkdir -p "$d" && unzip -q -o "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$T/classes"
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_args+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)")
  fi
done
rm -rf "$T/classes/module-info.class" "$T/classes/META-INF/versions"
# Make AAR resources (written for aapt2 / newer platforms) acceptable to Debian's aapt (v1) + API-29 framework:
#  - android:lStar (API 31) is unknown to framework-res 29. androidx.core's code reads the styleable index
#    R.styleable.ColorStateListItem_android_lStar, so keep that field: an app attr named "android_lStar"
#    yields the same field name (never set, so hasValue() is false); drop android:lStar="..." uses
#  - aapt1 knows no <id name=".."/> shorthand and no <macro> (Material 1.8+): rewrite / expand them
#  - aapt1 rejects a format= on a redeclared android: attr (ConstraintLayout)
#  - aapt1 rejects a percentage in <dimen> (Material 3): declare it as a fraction-format dimen item
#  - resource folders for API 30+ (-v30, -v31, ...) name framework resources API 29 lacks: drop them
#  - aapt1 wants an id created (@+id) before a layout refers to it (@id): create it where referenced
for r in "$T"/aar/*/res; do
  find "$r" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?' -exec rm -rf {} +
  find "$r" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
  files=$(grep -rlE 'android:lStar|<id |<macro |@macro/|<attr [^>]*name="android:|%</dimen>' "$r" || true)
  [ -n "$files" ] || continue
  v="$r/values/values.xml"
  if [ -f "$v" ] && grep -q '<macro ' "$v"; then
    sed -n 's#^ *<macro name="\([^"]*\)">\([^<]*\)</macro> *$#s|@macro/\1\\b|\2|g#p' "$v" > "$T/macros.sed"
    sed -i '/<macro /d' "$v"
    grep -rl '@macro/' "$r" | xargs -r sed -i -f "$T/macros.sed"
  fi
  echo "$files" | xargs sed -i -E \
    -e 's#<attr name="android:lStar"[^>]*/>#<attr name="android_lStar"/>#g' -e 's#android:lStar="[^"]*"##g' \
    -e 's#<id name="([^"]*)" */>#<item name="\1" type="id"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
    -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g'
done
mkdir -p "$T/aapt-compat/res/values"
echo '<resources><attr name="android_lStar" format="float"/></resources>' > "$T/aapt-compat/res/values/attrs.xml"
# aapt v1 knows no navigation resource type: graphs build as xml resources, and R.navigation names them (below)
rm -rf "$T/res-app"; cp -r src/main/res "$T/res-app"
if [ -d "$T/res-app/navigation" ]; then
  mkdir -p "$T/res-app/xml"; mv "$T/res-app/navigation/"* "$T/res-app/xml/"; rmdir "$T/res-app/navigation"
fi
{ grep -rl '@navigation/' "$T/res-app" || true; } | xargs -r sed -i 's#@navigation/#@xml/#g'
# The app manifest plus every AAR's (providers, services, receivers, meta-data, permissions), as AGP merges them
python3 android-manifest-merge.py src/main/AndroidManifest.xml "$T/AndroidManifest.xml" "$T"/aar/*/AndroidManifest.xml
app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -n1)
aapt package -f -m --auto-add-overlay \
  -M "$T/AndroidManifest.xml" -S "$T/res-app" "${res_args[@]}" -S "$T/aapt-compat/res" \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" -F "$T/resources.ap_"
# Library code references its own R (androidx.appcompat.R$attr, ...). Instead of aapt --extra-packages
# (a full 2.6 MB copy of R.java per package, ~136 MB for 52 packages), make the app's R classes
# non-final and give each library package an R whose nested classes extend them: javac, kotlinc
# and the JVM's field resolution all find inherited static fields.
app_r="$T/generated-sources/r/${app_pkg//.//}/R.java"
sed -i 's/public static final class /public static class /' "$app_r"
grep -q 'public static final class xml\|public static class xml' "$app_r" && sed -i '$ s/^}$/    public static class navigation extends xml {}\n}/' "$app_r"
kinds=$(sed -n 's/^ *public static class \([a-z_]*\) *\({\|extends\).*/\1/p' "$app_r")
for p in $(printf '%s\n' "${pkgs[@]}" agregator.taxi.base | sort -u); do
  [ "$p" = "$app_pkg" ] && continue
  mkdir -p "$T/generated-sources/r/${p//.//}"
  { echo "package $p;"; echo "public final class R {"
    for k in $kinds; do echo "  public static final class $k extends $app_pkg.R.$k {}"; done
    echo "}"; } > "$T/generated-sources/r/${p//.//}/R.java"
done
echo "android-prep: $(ls "$T"/aars/*.aar | wc -l) AARs, R for $app_pkg + ${#pkgs[@]} library packages"
