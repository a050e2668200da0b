#!/usr/bin/env bash
# Unpacks each AAR that Maven copied to target/aar-files: its classes go to target/classes, its
# res/, manifest and R.txt to target/aar/<name>. Then links the app's res/ with the res/ of every unpacked AAR (target/aar/*) using Debian's aapt
# (Android 10) against Debian's framework-res.apk. It writes R.java for the app, for
# com.unblock.fast.secure.vpn.proxy and for each library package whose classes read an R, the
# resource apk that Robolectric loads, and the test_config.properties that points Robolectric at both.
# Library res folders are copied first and adjusted where this aapt cannot read them.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
target="$base/target"
framework=/usr/share/android-framework-res/framework-res.apk
libs="$target/res-libs"
rout="$target/generated-sources/r"
rm -rf "$libs" "$rout"
mkdir -p "$libs" "$rout" "$target/classes"

# The AARs are unpacked again only when Maven copied a newer one.
stamp="$target/aar/.unpacked"
if [ ! -f "$stamp" ] || [ -n "$(find "$target/aar-files" -newer "$stamp" -name '*.aar')" ]; then
rm -rf "$target/aar"
for file in "$target"/aar-files/*.aar; do
  dir="$target/aar/$(basename "$file" .aar)"
  mkdir -p "$dir"
  (cd "$dir" && jar xf "$file" classes.jar AndroidManifest.xml R.txt res libs)
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    # META-INF keeps the *.kotlin_module files through which Kotlin finds top-level functions.
    [ -f "$jar" ] && (cd "$target/classes" && jar xf "$jar" && rm -f META-INF/MANIFEST.MF META-INF/*.SF META-INF/*.RSA META-INF/*.DSA)
  done
done
touch "$stamp"
fi

packages=(com.unblock.fast.secure.vpn.proxy)
resdirs=()
for aar in "$target"/aar/*/; do
  name=$(basename "$aar")
  [ -f "$aar/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)
  # A library needs an R when it has resources of its own or lists symbols in R.txt.
  if [ -s "$aar/R.txt" ] || [ -d "$aar/res" ]; then
    case " ${packages[*]} " in *" $pkg "*) ;; *) packages+=("$pkg") ;; esac
  fi
  [ -d "$aar/res" ] || continue
  cp -r "$aar/res" "$libs/$name"
  res="$libs/$name"
  # Qualifiers for API 31 and up name framework symbols that the API 29 framework-res lacks.
  find "$res" -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[1-9]|[4-9][0-9])' -exec rm -rf {} +
  find "$res" -name '*.xml' -path '*/values*' -print0 | xargs -0 -r perl -0pi -e '
    s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
    s{(<attr\s+name="android:[^"]+")\s+format="[^"]*"}{$1}g;
    s{<attr\s+format="[^"]*"\s+(name="android:[^"]+")}{<attr $1}g;
    s{<dimen\s+name="([^"]+)">([^<]*%)</dimen>}{<item type="dimen" name="$1">$2</item>}g;
    s{<attr\s+name="android:lStar"\s*/>}{}g;
  '
  # Material declares <macro> elements; each use is replaced by its value.
  if grep -rqs '<macro' "$res"; then
    perl -e '
      my %m; my @files = @ARGV;
      for my $f (@files) { local $/; open my $h, "<", $f or next; my $t = <$h>;
        while ($t =~ m{<macro\s+name="([^"]+)">([^<]*)</macro>}g) { $m{$1} = $2 } }
      for my $f (@files) { local $/; open my $h, "<", $f or next; my $t = <$h>; close $h;
        my $o = $t; $t =~ s{<macro\s+name="[^"]+">[^<]*</macro>\s*}{}g;
        for (1..3) { $t =~ s{\@macro/([A-Za-z0-9_.]+)}{exists $m{$1} ? $m{$1} : "\@macro/$1"}ge }
        if ($t ne $o) { open my $w, ">", $f; print $w $t } }
    ' $(grep -rl --include='*.xml' -e '<macro' -e '@macro/' "$res")
  fi
  # Layouts that name an id with @id/ before it is declared: declare the ids in values.
  ids=$(grep -rhoE '@id/[A-Za-z0-9_]+' "$res" --include='*.xml' 2>/dev/null | sed 's#@id/##' | sort -u || true)
  if [ -n "$ids" ]; then
    mkdir -p "$res/values"
    { echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
      for id in $ids; do echo "  <item type=\"id\" name=\"$id\"/>"; done
      echo '</resources>'; } > "$res/values/forward_ids.xml"
  fi
  resdirs+=(-S "$res")
done

# The app's layouts may also name an id with @id/ before the line that declares it.
appids="$target/res-app-ids/values"
mkdir -p "$appids"
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  grep -rhoE '@id/[A-Za-z0-9_]+' "$base/src/main/res" --include='*.xml' | sed 's#@id/##' | sort -u |
    while read -r id; do echo "  <item type=\"id\" name=\"$id\"/>"; done
  echo '</resources>'; } > "$appids/forward_ids.xml"
resdirs=(-S "$target/res-app-ids" "${resdirs[@]}")

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${resdirs[@]}" \
  -I "$framework" \
  --extra-packages "$extra" \
  -J "$rout" \
  -F "$target/resources.ap_"

# core reads ColorStateListItem_android_lStar, an attribute that API 29 lacks: it takes the index
# of the library's own lStar attribute.
find "$rout" -name R.java -print0 | xargs -0 perl -0pi -e '
  if (!/ColorStateListItem_android_lStar\s*=/ && /public static final int ColorStateListItem_lStar\s*=\s*(\d+);/) {
    my $i = $1; s{(public static final int ColorStateListItem_lStar\s*=\s*\d+;)}{$1\n        public static final int ColorStateListItem_android_lStar = $i;};
  }'

mkdir -p "$target/classes/com/android/tools"
cat > "$target/classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.example.newvpnkinglets
EOF
