#!/usr/bin/env bash
# Unpacks the AARs onto the class paths and makes R (and R2 for main and me) with Debian's aapt.
set -e
t=target
rm -rf $t/aar; mkdir -p $t/aar $t/classes $t/test-classes $t/generated-sources/r
for f in $t/aar-files/*.aar $t/test-aar-files/*.aar; do
  d=$t/aar/$(basename $f .aar); unzip -qo $f -d $d
  c=$t/classes; case $f in $t/test-aar-files/*) c=$t/test-classes;; esac
  for j in $d/classes.jar $d/libs/*.jar; do [ -f $j ] && unzip -qo $j -d $c; done
done
res=; pk=$1
for d in $t/aar/*; do
  case $d in */androidx.*) continue;; esac
  [ -d $d/res ] && res="$res -S $d/res"
  pk=$pk:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -I $2 \
  -S src/main/res $res -A src/main/assets -J $t/generated-sources/r --extra-packages $pk -F $t/app-res.apk
for p in main me; do
  d=$t/generated-sources/r/com/solmelio/gansu/$p
  sed 's/public final class R {/public final class R2 {/' $d/R.java > $d/R2.java
done
