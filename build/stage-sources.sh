#!/usr/bin/env bash
# Lays out the main sources the compilers read: every file of src/main/java and stubs/android/java
# except those the pom lists as out of the build, as symbolic links under <target>/staged-src.
#   bash stage-sources.sh <project.basedir> <project.build.directory> <out-of-build list>
set -euo pipefail
BASEDIR=$(cd "$1" && pwd)
STAGED=$2/staged-src
# (Maven reads "$$" in the pom as "$": names are compared with "$$" folded to "$")
fold() { sed 's/\$\$/$/g'; }
OUT_LIST=$(printf '%s\n' "$3" | sed 's/^[[:space:]]*//; s/[[:space:]]*$//' | sed '/^$/d' | fold | sort -u)
rm -rf "$STAGED"; mkdir -p "$STAGED"
missing=$(comm -23 <(printf '%s\n' "$OUT_LIST") <(cd "$BASEDIR/src/main/java" && find . -type f | sed 's#^\./##' | fold | sort) | sed '/^$/d' || true)
[ -z "$missing" ] || { echo "[stage-sources] listed as out of the build but not in src/main/java:" >&2; echo "$missing" >&2; exit 1; }
n=0
for root in "$BASEDIR/src/main/java" "$BASEDIR/stubs/android/java"; do
  [ -d "$root" ] || continue
  while IFS= read -r f; do
    [ "$root" = "$BASEDIR/src/main/java" ] && grep -qxF "$(fold <<<"$f")" <<<"$OUT_LIST" && continue
    mkdir -p "$STAGED/$(dirname "$f")"
    ln -s "$root/$f" "$STAGED/$f"
    n=$((n + 1))
  done < <(cd "$root" && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's#^\./##' | sort)
done
echo "[stage-sources] $n source files in the build; $(printf '%s\n' "$OUT_LIST" | sed '/^$/d' | wc -l) of the first commit's files out of it"
