#!/bin/bash
# usage: build/recompute-excludes.sh [repo-dir] [path-prefix...]
# Recomputes build-excludes.txt: starts from the R$ tables (and the lines of build-excludes.keep, if any),
# or, when path prefixes are given, from the present list less the lines under those prefixes;
# then compiles from clean again and again, moving every file with a compile error onto the list,
# until the build compiles. Prints how many files are left out.
dir=${1:-$(pwd)}
cd "$dir" || exit 1
export MAVEN_OPTS="${MAVEN_OPTS:--Xmx2g}"
if [ $# -gt 1 ]; then
  shift; for p in "$@"; do grep -v "^src/main/java/$p" build-excludes.txt > build-excludes.tmp; mv build-excludes.tmp build-excludes.txt; done
  find src/main/java -name 'R$*.java' >> build-excludes.txt; sort -u build-excludes.txt -o build-excludes.txt
else
{ find src/main/java -name 'R$*.java'; [ -f build-excludes.keep ] && cat build-excludes.keep; } | sort -u > build-excludes.txt
fi
log=$(mktemp)
for i in $(seq 1 80); do
  mvn -B -o clean compile > "$log" 2>&1
  if grep -q 'BUILD SUCCESS' "$log"; then echo "clean after $i iterations; $(wc -l < build-excludes.txt) files left out"; break; fi
  errs=$(grep -E '^\[ERROR\] (file://)?/' "$log" | sed -E 's#^\[ERROR\] (file://)?##; s#(\.kt|\.java)[:[].*#\1#' | grep staged-src | sed 's#.*/staged-src/#src/main/java/#' | sort -u)
  n=$(echo "$errs" | grep -c .)
  echo "iter $i: $n files with errors"
  if [ "$n" = 0 ]; then echo "errors outside src/main/java:"; grep -E 'ERROR' "$log" | head -30; break; fi
  echo "$errs" >> build-excludes.txt
  sort -u build-excludes.txt -o build-excludes.txt
done
rm -f "$log"
