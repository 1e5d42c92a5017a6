#!/usr/bin/env bash
# Android "build step" for a Maven + Robolectric project without the Android SDK.
# Called by exec-maven-plugin in the generate-sources phase:
#   bash build-android.sh <project.basedir> <project.build.directory> [committed|generated] [extra.pkg:other.pkg]
# Needs: bash, perl, unzip, javac (JDK 17), Debian's aapt + android-framework-res.
# Inputs (written by maven-dependency-plugin:build-classpath in the initialize phase):
#   target/android/aars-main.txt  AAR files of scope compile+runtime (':'-separated)
#   target/android/aars-all.txt   AAR files of all scopes, test included
# What it does:
#   1. unpacks every AAR under target/android/aars/<file-name>/ and rewrites the few
#      AAPT2-only resource forms that aapt v1 rejects;
#   2. extracts classes.jar + libs/*.jar of main AARs into target/classes and of
#      test-only AARs into target/test-classes (so Maven's class paths see them);
#   3. runs aapt v1 on the app's res/ plus every AAR's res/ against Debian's
#      framework-res.apk -> target/android/resources.ap_ and R.java for every
#      library package; compiles the library R classes into target/classes;
#   4. checks the committed app R.java against aapt's ids (public.xml pins), or compiles
#      aapt's app R instead ("generated" mode);
#   5. writes com/android/tools/test_config.properties for Robolectric.
set -euo pipefail

BASEDIR=$(cd "$1" && pwd)
TARGET=$2
mkdir -p "$TARGET"
TARGET=$(cd "$TARGET" && pwd)

AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
APP_RES=$BASEDIR/src/main/res
APP_ASSETS=$BASEDIR/src/main/assets
APP_JAVA=$BASEDIR/src/main/java
OUT=$TARGET/android
CLASSES=$TARGET/classes
TEST_CLASSES=$TARGET/test-classes
# opt-in: drop library resource dirs qualified -v31 and newer (their values reference
# API 31+ framework resources that Debian's API-29 framework-res.apk lacks)
DROP_V31=${ANDROID_AAPT_DROP_V31:-false}
# app R class: "committed" = compile the R.java under src/main/java, which must hold
# exactly aapt's ids (pinned with res/values/public.xml); "generated" = compile aapt's
# R for the app package (javac must then exclude the committed R.java, see the pom's
# app-r-generated profile) and only check that every committed field name exists.
APP_R_MODE=${3:-committed}
# more packages that need an R class over the same table (in-tree library packages whose
# resources live in src/main/res, e.g. com.common.lib), ':'-separated
EXTRA_APP_PKGS=${4:-}
# fail (true) or only warn (false) when the committed R.java disagrees with aapt
STRICT_R=${ANDROID_STRICT_R:-true}

t0=$(date +%s)
log() { echo "[build-android] $(( $(date +%s) - t0 ))s: $*"; }
die() { echo "[build-android] ERROR: $*" >&2; exit 1; }

command -v "$AAPT" >/dev/null || die "aapt not found: apt-get install aapt android-framework-res"
[ -f "$FRAMEWORK_RES" ] || die "$FRAMEWORK_RES missing: apt-get install android-framework-res"
command -v unzip >/dev/null || die "unzip not found: apt-get install unzip"
[ -f "$MANIFEST" ] || die "no $MANIFEST"
[ -f "$OUT/aars-main.txt" ] && [ -f "$OUT/aars-all.txt" ] || die "run through Maven (dependency:build-classpath writes $OUT/aars-*.txt)"

APP_PKG=$(perl -0ne 'print $1 if /<manifest\b[^>]*?\bpackage="([^"]+)"/s' "$MANIFEST")
[ -n "$APP_PKG" ] || die "no package= in $MANIFEST"

split() { tr ':' '\n' < "$1" | sed '/^$/d'; }
mapfile -t MAIN_AARS < <(split "$OUT/aars-main.txt" | sort -u)
mapfile -t ALL_AARS < <(split "$OUT/aars-all.txt" | sort -u)
mapfile -t TEST_AARS < <(comm -13 <(printf '%s\n' "${MAIN_AARS[@]}") <(printf '%s\n' "${ALL_AARS[@]}"))

# ---------------------------------------------------------------- 1. unpack
mkdir -p "$OUT/aars"
fix_values() {
  # AAPT2-only forms -> aapt v1 forms (same meaning):
  #  <id name="x"/>                         -> <item type="id" name="x"/>
  #  <attr format=".." name="android:x"/>   -> <attr name="android:x"/>  (aapt v1 treats it as a re-definition)
  #  <dimen name="x">30%</dimen>            -> <item type="dimen" format="fraction" ...>  (material >= 1.6)
  perl -0pi -e '
    s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
    s{<attr\s+format="[^"]*"\s+name="(android:[^"]+)"}{<attr name="$1"}g;
    s{<attr\s+name="(android:[^"]+)"\s+format="[^"]*"}{<attr name="$1"}g;
    s{<dimen\s+name="([^"]+)">\s*(-?[0-9.]+%p?)\s*</dimen>}{<item name="$1" type="dimen" format="fraction">$2</item>}g;
  ' "$@"
}
declare -A AAR_DIR
for aar in "${ALL_AARS[@]}"; do
  name=$(basename "$aar" .aar)
  dir=$OUT/aars/$name
  AAR_DIR[$aar]=$dir
  if [ ! -f "$dir/.unpacked" ] || [ "$aar" -nt "$dir/.unpacked" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    if [ -d "$dir/res" ]; then
      mapfile -t vals < <(find "$dir/res" -path '*/values*/*.xml' -type f)
      [ ${#vals[@]} -eq 0 ] || fix_values "${vals[@]}"
      if [ "$DROP_V31" = true ]; then
        find "$dir/res" -maxdepth 1 -type d -regex '.*-v\(3[1-9]\|[4-9][0-9]\)\(-.*\)?$' -exec rm -rf {} +
      fi
    fi
    touch "$dir/.unpacked"
  fi
done
log "unpacked AARs: ${#MAIN_AARS[@]} main, ${#TEST_AARS[@]} test-only"

# ---------------------------------------------------------------- 2. classes
extract_classes() { # <dest> <stampname> <aar>...
  local dest=$1 stamp=$1/$2; shift 2
  local want; want=$(printf '%s\n' "$@")
  if [ -f "$stamp" ] && [ "$(cat "$stamp")" = "$want" ]; then return; fi
  mkdir -p "$dest"
  # the AAR set changed: delete what the previous run extracted (stale library classes)
  if [ -f "$stamp.files" ]; then (cd "$dest" && xargs -d '\n' rm -f < "$stamp.files"); fi
  : > "$stamp.files"
  local aar dir jar
  for aar in "$@"; do
    dir=${AAR_DIR[$aar]}
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] || continue
      unzip -qqo "$jar" -d "$dest"
      unzip -Z1 "$jar" | grep -v '/$' >> "$stamp.files" || true
    done
  done
  # no module-info (would make the app a named module), no multi-release or signature files
  rm -rf "$dest/module-info.class" "$dest/META-INF/versions" "$dest"/META-INF/*.SF "$dest"/META-INF/*.RSA "$dest"/META-INF/*.DSA
  printf '%s\n' "$want" > "$stamp"
}
extract_classes "$CLASSES" .aar-classes.stamp "${MAIN_AARS[@]}"
[ ${#TEST_AARS[@]} -eq 0 ] || extract_classes "$TEST_CLASSES" .aar-test-classes.stamp "${TEST_AARS[@]}"
log "AAR classes in $CLASSES (test-only: $TEST_CLASSES)"

# ---------------------------------------------------------------- 3. aapt
# up to date? (inputs: AAR list, manifest, app res/assets, this script, the committed app R)
APP_R_REL=${APP_PKG//.//}/R.java
INPUT_HASH=$( { printf '%s\n' "${MAIN_AARS[@]}" "$DROP_V31" "$STRICT_R" "$APP_R_MODE" "$EXTRA_APP_PKGS"; cat "$0";
  find "$MANIFEST" "$APP_RES" "$APP_ASSETS" "$APP_JAVA/$APP_R_REL" -type f -printf '%p %s %T@\n' 2>/dev/null | sort || true; } | md5sum | cut -d' ' -f1)
if [ -f "$OUT/.inputs" ] && [ "$(cat "$OUT/.inputs")" = "$INPUT_HASH" ] && [ -f "$OUT/resources.ap_" ] \
   && [ -f "$CLASSES/.r-classes.stamp" ] && [ -f "$TEST_CLASSES/com/android/tools/test_config.properties" ]; then
  log "resources up to date"; exit 0
fi
RES_ARGS=()
[ -d "$APP_RES" ] && RES_ARGS+=(-S "$APP_RES")     # first -S wins in aapt v1
PKGS=()
for aar in "${MAIN_AARS[@]}"; do
  dir=${AAR_DIR[$aar]}
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then RES_ARGS+=(-S "$dir/res"); fi
  # a library needs an R class when its R.txt lists symbols
  if [ -s "$dir/R.txt" ]; then
    p=$(perl -0ne 'print $1 if /<manifest\b[^>]*?\bpackage="([^"]+)"/s' "$dir/AndroidManifest.xml")
    [ -n "$p" ] && [ "$p" != "$APP_PKG" ] && PKGS+=("$p")
  fi
done
for p in ${EXTRA_APP_PKGS//:/ }; do PKGS+=("$p"); done
# aapt v1 cannot resolve @id/x before the @+id/x that creates it (AAPT2 can):
# declare every @+id of every res dir as <item type="id"/> in a lowest-priority dir.
IDS_RES=$OUT/ids-res
mkdir -p "$IDS_RES/values"
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  for ((i = 1; i < ${#RES_ARGS[@]}; i += 2)); do
    grep -rhoE '@\+id/[A-Za-z0-9_.]+' "${RES_ARGS[$i]}" || true
  done | sed 's#@+id/##' | sort -u | sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'
} > "$IDS_RES/values/ids.xml"
RES_ARGS+=(-S "$IDS_RES")

EXTRA_PKGS=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
ASSET_ARGS=()
[ -d "$APP_ASSETS" ] && ASSET_ARGS+=(-A "$APP_ASSETS")
RSRC=$OUT/r-src
rm -rf "$RSRC" "$OUT/resources.ap_"; mkdir -p "$RSRC"
"$AAPT" package -f -m --auto-add-overlay --non-constant-id \
  -M "$MANIFEST" -I "$FRAMEWORK_RES" "${RES_ARGS[@]}" "${ASSET_ARGS[@]}" \
  -J "$RSRC" --extra-packages "$EXTRA_PKGS" --output-text-symbols "$OUT" \
  -F "$OUT/resources.ap_"
log "aapt: $(( ${#RES_ARGS[@]} / 2 )) res dirs, R for $APP_PKG + $(echo "$EXTRA_PKGS" | tr ':' '\n' | wc -l) library packages -> $OUT/resources.ap_"

# ---------------------------------------------------------------- 4. app R
mkdir -p "$OUT/app-r"
mv "$RSRC/$APP_R_REL" "$OUT/app-r/R.java"     # compiled below only in "generated" mode
if [ -f "$APP_JAVA/$APP_R_REL" ]; then
  # committed mode: every field (int and int[], per inner class) must equal aapt's value
  # generated mode: every field name must exist in aapt's R
  perl -e '
    sub num { my $x = shift; $x =~ s/\s//g; $x =~ /^0x/i ? hex($x) : $x + 0 }
    sub load { my ($f) = @_; local $/; open my $h, "<", $f or die "$f: $!"; my $s = <$h>;
      $s =~ s{/\*.*?\*/}{}gs; $s =~ s{//[^\n]*}{}g; my (%v, $cls);
      while ($s =~ /\bclass\s+(\w+)|\bint\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;|\bint\[\]\s+(\w+)\s*=\s*\{([^}]*)\}/g) {
        if (defined $1) { $cls = $1 } elsif (defined $2) { $v{"$cls.$2"} = sprintf "0x%08x", num($3) }
        else { $v{"$cls.$4"} = join ",", map { sprintf "0x%08x", num($_) } grep { /\S/ } split /,/, $5 } }
      return \%v; }
    my ($mode, $committed, $gen) = ($ARGV[0], load($ARGV[1]), load($ARGV[2]));
    # generated: every resource that res/ defines and R.java names must keep R.java'"'"'s value
    # (res/values/public.xml pins them); attr and anim can'"'"'t (aapt v1 puts attr at type 0x01)
    my @bad = $mode eq "generated"
      ? grep { !/^(attr|anim|styleable)\./ && exists $gen->{$_} && $gen->{$_} ne $committed->{$_} } sort keys %$committed
      : grep { ($gen->{$_} // "") ne $committed->{$_} } sort keys %$committed;
    printf "[build-android] app R (%s): committed R.java has %d fields, %d %s\n", $mode, scalar(keys %$committed),
      scalar(@bad), $mode eq "generated" ? "defined in res/ with another id than R.java (pin it in public.xml)" : "differ from aapt";
    printf "  %-50s committed %s aapt %s\n", $_, $committed->{$_}, $gen->{$_} // "(missing)" for @bad[0 .. ($#bad < 19 ? $#bad : 19)];
    exit(@bad ? 1 : 0);
  ' "$APP_R_MODE" "$APP_JAVA/$APP_R_REL" "$OUT/app-r/R.java" || {
    [ "$STRICT_R" = true ] && die "committed $APP_R_REL does not match the resources (see above)"; }
fi
if [ "$APP_R_MODE" = generated ] || [ ! -f "$APP_JAVA/$APP_R_REL" ]; then
  mkdir -p "$RSRC/${APP_PKG//.//}"; cp "$OUT/app-r/R.java" "$RSRC/$APP_R_REL"   # compile aapt's app R
fi
# library R classes -> target/classes (like AGP's R.jar)
mapfile -t RFILES < <(find "$RSRC" -name R.java)
javac -nowarn -encoding UTF-8 --release 17 -d "$CLASSES" "${RFILES[@]}"
touch "$CLASSES/.r-classes.stamp"
log "compiled ${#RFILES[@]} R classes into $CLASSES"

# ---------------------------------------------------------------- 5. Robolectric config
CFG=$TEST_CLASSES/com/android/tools/test_config.properties
mkdir -p "$(dirname "$CFG")"
{
  echo "android_merged_manifest=$MANIFEST"
  echo "android_resource_apk=$OUT/resources.ap_"
  [ -d "$APP_ASSETS" ] && echo "android_merged_assets=$APP_ASSETS"
  echo "android_custom_package=$APP_PKG"
} > "$CFG"
echo "$INPUT_HASH" > "$OUT/.inputs"
log "wrote $CFG"
