#!/usr/bin/env bash
# Build step run by Maven in generate-sources (see pom.xml):
#  1. stages src/main/java, less the files listed in build-excludes.txt, into target/staged-src;
#  2. unpacks the AndroidX/library AARs: their classes go onto the class paths, their res/ to aapt;
#  3. runs aapt to make R (for the app's package and every other R package that the code imports)
#     and target/resources.ap_, which Robolectric reads.
set -euo pipefail
target=${1:-target}
top=$(pwd)
framework=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt is missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework is missing: apt-get install android-framework-res" >&2; exit 1; }
command -v unzip >/dev/null || { echo "unzip is missing: apt-get install unzip" >&2; exit 1; }

# 1. staged sources
staged="$target/staged-src"
rm -rf "$staged"; mkdir -p "$staged"
excludes="$target/build-excludes.tar"
grep -vE '^\s*(#|$)' build-excludes.txt 2>/dev/null | sed 's#^src/main/java/##' > "$excludes" || true
tar -C src/main/java --exclude-from="$excludes" --no-wildcards -cf - . | tar -C "$staged" -xf -

# 2. AARs
extra=""
resdirs=()
for scope in main test; do
  dest="$target/classes"; [ "$scope" = test ] && dest="$target/aar-test-classes"
  mkdir -p "$dest"
  for aar in "$target/aar-files/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir="$target/aar/$scope/$name"
    if [ ! -d "$dir" ]; then
      mkdir -p "$dir"
      unzip -qo "$aar" -d "$dir"
      [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$dest"
      for jar in "$dir"/libs/*.jar; do [ -e "$jar" ] && unzip -qo "$jar" -d "$dest"; done
      if [ -d "$dir/res" ]; then
        # aapt 1 does not know <id name=".."/> nor format="" on android: attributes in a styleable
        find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i \
          -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' \
          -e 's#\(<attr[^>]*name="android:[^"]*"[^>]*\) format="[^"]*"#\1#g' \
          -e 's#<attr format="[^"]*" \(name="android:[^"]*"\)#<attr \1#g' {} +
      fi
    fi
    if [ "$scope" = main ] && [ -d "$dir/res" ] && [ -s "$dir/R.txt" ]; then
      resdirs+=(-S "$dir/res")
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
      [ -n "$pkg" ] && extra="$extra:$pkg"
    fi
  done
done

# 3. aapt: R for the app's package and for each R package that the code imports
own=$(grep -vE '^\s*(#|$)' build/r-packages.txt | paste -sd: -)
rdir="$target/generated-sources/r"
rm -rf "$rdir"; mkdir -p "$rdir"
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -I "$framework" \
  -S src/main/res "${resdirs[@]}" \
  --extra-packages "$own$extra" \
  -J "$rdir" -F "$target/resources.ap_"
