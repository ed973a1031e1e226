#!/bin/bash
# Build step run by Maven (generate-sources): unzips the support library AARs' classes into
# target/classes, makes R for the app and each library with Debian's aapt, and compiles the
# sun.misc stand-in into the jdk.unsupported module patch.
set -e
t=$PWD/target; mkdir -p $t/classes $t/generated-sources/r
for a in $t/aar/*.aar $t/aar-test/*.aar; do [ -f "$a" ] || continue; d=${a%.aar}; rm -rf $d; mkdir -p $d; (cd $d && unzip -qo $a); done
args=(); pk=()
for d in $t/aar/*/; do
  [ -f $d/classes.jar ] && (cd $t/classes && unzip -qo $d/classes.jar)
  [ -d $d/res ] && args+=(-S $d/res)
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1); pk+=($p)
done
extra=$(IFS=:; echo "${pk[*]}")
aapt package -f -m --auto-add-overlay -J $t/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" --extra-packages "$extra" -I /usr/share/android-framework-res/framework-res.apk -F $t/resources.ap_
cd $t/classes && unzip -qo ../resources.ap_
cd $t/.. && javac --patch-module jdk.unsupported=stubs -d $t/patch stubs/sun/misc/*.java
