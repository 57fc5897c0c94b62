#!/bin/bash
# Unpacks the AAR libraries: their classes go into target/classes, their resources are
# linked with the app's by aapt into target/resources.ap_ and the R classes.
# $1: the build folder (default target).
set -e
mkdir -p ${1:-target}
t=$(cd ${1:-target} && pwd)
mkdir -p $t/classes $t/generated-sources/r $t/aar-res
libs=()
for aar in $t/aar/*.aar; do
  n=$(basename "$aar" .aar)
  mkdir -p $t/aar-x/$n
  unzip -qo "$aar" classes.jar -d $t/aar-x/$n 2>/dev/null && unzip -qo $t/aar-x/$n/classes.jar -d $t/classes -x 'META-INF/*'
  mkdir -p $t/aar-res/$n
  if unzip -qo "$aar" "res/*" -d $t/aar-res/$n 2>/dev/null; then
    find $t/aar-res/$n/res -path '*values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} +
    libs+=(-S $t/aar-res/$n/res)
    pkg=$(unzip -p "$aar" AndroidManifest.xml | sed -n 's/.*package="\([^"]*\)".*/\1/p' | head -1)
    extra="$extra:$pkg"
  fi
done
# Assets: src/main/assets plus "font", a zip holding the dictionary database made from
# src/main/db/dictionary.sql.
rm -rf $t/assets && mkdir -p $t/assets && cp -r src/main/assets/. $t/assets/
python3 - $t/assets/font <<'PY'
import os, sqlite3, sys, zipfile
db = sys.argv[1] + ".db"
c = sqlite3.connect(db)
c.executescript(open("src/main/db/dictionary.sql", encoding="utf-8").read())
c.close()
with zipfile.ZipFile(sys.argv[1], "w", zipfile.ZIP_DEFLATED) as z:
    z.write(db, "dictionary.db")
os.remove(db)
PY
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${libs[@]}" \
  -A $t/assets -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r \
  -F $t/resources.ap_ --extra-packages "${extra#:}"
mkdir -p $t/classes/com/android/tools
cat > $t/classes/com/android/tools/test_config.properties <<P
android_resource_apk=$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.bddroid.android.myanmar
P
