#!/usr/bin/env bash
# Does what the Android build tools would do, for Maven (run by exec-maven-plugin in generate-sources):
# unpacks the AARs that maven-dependency-plugin copied to target/aar/{main,test}, puts their classes
# on the class path (target/classes, or target/test-classes for test-only ones), and compiles
# src/main/res with the main AARs' res/ by Debian's aapt into target/res.ap_, with the R classes
# of the library packages in target/gen.
set -euo pipefail
cd "$(dirname "$0")/.."
unpacked=target/aar-unpacked
rm -rf "$unpacked" target/gen
mkdir -p "$unpacked" target/gen target/classes target/test-classes
res_dirs=()
packages=()
for aar in target/aar/main/*.aar target/aar/test/*.aar; do
    dir="$unpacked/$(basename "$aar" .aar)"
    [ -d "$dir" ] && continue # a main AAR that the test scope lists again
    classes=target/classes
    case "$aar" in target/aar/test/*) classes=target/test-classes ;; esac
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$classes"
    done
    [ "$classes" = target/classes ] || continue
    if [ -d "$dir/res" ]; then
        # aapt v1 rejects <id name="x"/> in values files.
        find "$dir/res" -path '*/values*' -name '*.xml' \
            -exec sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' {} +
        res_dirs+=(-S "$dir/res")
    fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_dirs[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -F target/res.ap_ -J target/gen \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"
# The app's own R.java is committed; public.xml keeps its values.
rm target/gen/com/calnelio/chat/gpt/chatgpt/R.java
