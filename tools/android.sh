#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar-deps, puts their classes on the class paths,
# makes R and the resources package with Debian's aapt, and tells Robolectric where they are.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf $T/aars
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r

unpack() { # $1: folder of AARs, $2: class folder
    for aar in $(cd $T/aar-deps/$1 2>/dev/null && find . -name '*.aar' | sort); do
        dir=$T/aars/${aar%.aar}
        mkdir -p $dir
        unzip -q -o $T/aar-deps/$1/$aar -d $dir
        for jar in $dir/classes.jar $dir/libs/*.jar; do
            if [ -f $jar ]; then unzip -q -o $jar -d $2; fi
        done
        if [ -d $dir/res ]; then echo $dir; fi
    done
}

res=$(unpack main $T/classes)
unpack test $T/test-classes > /dev/null

packages=$(for d in $res; do sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1; done | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res \
    $(for d in $res; do echo "-S $d/res"; done) \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J $T/generated-sources/r --extra-packages "$packages" -F $T/resources.ap_

cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=spin.news.cash.latest2018
EOF
