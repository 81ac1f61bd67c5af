#!/bin/bash
# unpacked AARs -> rewritten res, R.java, resources apk, classes on the class path, Robolectric config
set -e
T=$(realpath -m ${1:-target}); FW=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar-res $T/generated-sources/r; mkdir -p $T/aar-res $T/generated-sources/r $T/classes $T/test-classes/com/android/tools
S=""; P=""
# dotsindicator's POM imports a BOM that Maven Central lacks, so Maven can't take it as a dependency: its AAR alone
[ -f $T/aars/dotsindicator-5.1.0.aar ] || (cd /tmp && mvn -q org.apache.maven.plugins:maven-dependency-plugin:2.8:copy -Dartifact=com.tbuonomo:dotsindicator:5.1.0:aar -DoutputDirectory=$T/aars)
for f in $T/aars/*.aar; do mkdir -p ${f%.aar}; (cd ${f%.aar} && unzip -qo $f); done
for d in $T/aars/*/; do
  n=$(basename $d)
  [ -f $d/classes.jar ] && (cd $T/classes && unzip -qo $d/classes.jar -x "META-INF/MANIFEST.MF" 2>/dev/null || true)
  if [ -d $d/res ] && [ -n "$(ls -A $d/res)" ]; then
    python3 tools/aar_res.py $d/res $T/aar-res/$n; S="$S -S $T/aar-res/$n"
    P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)"
  fi
done
aapt package -f -m -M src/main/AndroidManifest.xml -S src/main/res $S --auto-add-overlay -I $FW \
  -J $T/generated-sources/r -F $T/resources.apk --extra-packages ${P#:}
cat > $T/test-classes/com/android/tools/test_config.properties <<EOT
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.apk
android_custom_package=com.seltavia.aitranslator
EOT
# the framework that aapt reads has no android:lStar; its styleable index falls back to the library's own lStar
find $T/generated-sources/r -name R.java | xargs sed -i -E "s/^(\s*public static final int (\w+)_lStar = (\w+);)$/\1 public static final int \2_android_lStar = \3;/"
