#!/bin/bash
# usage: build/check-excludes-readme.sh [repo-dir]
# Checks that README's "Files left out of the build" names exactly the files of build-excludes.txt (both ways).
cd "${1:-.}" || exit 1
diff <(grep -vE '^\s*(#|$)' build-excludes.txt | sort) \
     <(awk '/^## Files left out of the build/{on=1;next} /^## /{on=0} on' README.md | grep -o '^- `[^`]*`' | sed 's/^- `//; s/`$//; s#^#src/main/java/#' | sort) \
  && echo "build-excludes.txt and README agree"
