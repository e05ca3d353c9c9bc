#!/usr/bin/env bash
# Run by Maven before compiling (usage: aapt.sh FRAMEWORK_RES_APK). Unpacks the AARs that the
# dependency plugin copied into target/aars, puts their classes on the class path, and links the
# app's resources with theirs into target/resources.ap_, generating the libraries' R classes.
# The app's own R and androidx.recyclerview's R are checked in, and public.xml keeps their ids.
set -euo pipefail
t=target
rm -rf "$t/aars/unpacked"
args=() packages=()
for aar in "$t"/aars/main/*.aar; do
    d="$t/aars/unpacked/$(basename "$aar" .aar)"
    mkdir -p "$d" "$t/classes"
    unzip -qo "$aar" -d "$d"
    if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$t/classes"; fi
    if [ -d "$d/res" ]; then
        # aapt 10 does not know the <id name=".."/> form.
        find "$d/res" -path '*/values*' -name '*.xml' \
            -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} +
        args+=(-S "$d/res")
    fi
    package=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)
    if [ -s "$d/R.txt" ] && [ "$package" != androidx.recyclerview ]; then packages+=("$package"); fi
done
for aar in "$t"/aars/test/*.aar; do
    mkdir -p "$t/test-classes"
    unzip -qo -p "$aar" classes.jar > "$t/aars/test.jar"
    unzip -qo "$t/aars/test.jar" -d "$t/test-classes"
done
mkdir -p "$t/generated-sources/aapt"
extra=$(IFS=:; echo "${packages[*]:1}")
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml -I "$1" \
    -S src/main/res "${args[@]}" --custom-package "${packages[0]}" --extra-packages "$extra" \
    -J "$t/generated-sources/aapt" -F "$t/resources.ap_"
