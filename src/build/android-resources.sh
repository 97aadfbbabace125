#!/bin/bash
# Build step run by the pom: puts each unpacked AAR's classes on the class path, makes R for the
# app and every AAR with Debian's aapt, writes Robolectric's test_config.properties, and makes the
# hosts file, key store and trust store that point the video API's names at the local stand-in.
set -euo pipefail
base=$1 target=$2 storepass=$3
aars=$target/aars gen=$target/generated-sources/r
mkdir -p "$gen" "$target/classes" "$target/test-classes/com/android/tools"
res=() pkgs=()
for aar in "$aars"/*.aar; do
    dir=${aar%.aar}/
    [ -d "$dir" ] || unzip -qo "$aar" -d "$dir"
    for jar in "$dir"classes.jar "$dir"libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes" -x 'META-INF/*'
    done
    if [ -d "$dir"res ]; then
        # aapt rejects <id name="x"/>.
        find "$dir"res -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
        res+=(-S "${dir}res")
    fi
    pkgs+=("$(sed -n -E 's/.*package="([^"]*)".*/\1/p' "$dir"AndroidManifest.xml | head -1)")
done
aapt package -f -m -J "$gen" -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" \
    -A "$base/src/main/assets" --auto-add-overlay --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
    -I /usr/share/android-framework-res/framework-res.apk -F "$target/app.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/app.ap_
android_merged_assets=$base/src/main/assets
android_custom_package=com.talrilix.likevideobuddystatus
PROPS
echo "127.0.0.1 api.example media.example localhost" > "$target/hosts"
if [ ! -f "$target/api-truststore.p12" ]; then
    rm -f "$target/api-keystore.p12" "$target/api.cer"
    keytool -genkeypair -alias api -keyalg RSA -keysize 2048 -validity 3650 -dname CN=api.example \
        -ext SAN=dns:api.example,dns:media.example -storetype PKCS12 \
        -keystore "$target/api-keystore.p12" -storepass "$storepass" -keypass "$storepass" >/dev/null
    keytool -exportcert -alias api -keystore "$target/api-keystore.p12" -storepass "$storepass" -file "$target/api.cer" >/dev/null
    keytool -importcert -noprompt -alias api -file "$target/api.cer" -storetype PKCS12 \
        -keystore "$target/api-truststore.p12" -storepass "$storepass" >/dev/null
fi
