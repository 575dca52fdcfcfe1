# Makes R (Debian's aapt) from src/main/res and the AARs' res, unpacks the AARs' classes, writes the
# keystore the API server stand-in serves and the tests trust, and Robolectric's test_config.properties.
set -e
T=target; mkdir -p $T/generated-sources/r $T/classes $T/test-classes/com/android/tools
res=(); pk=(com.velmemex.home)
for f in $T/aar/*.aar; do d=$T/aar/$(basename $f .aar); [ -d $d ] || unzip -qo $f -d $d; done
for d in $T/aar/*/; do
  [ -f $d/classes.jar ] && (cd $T/classes && unzip -qo ../../$d/classes.jar -x 'META-INF/*')
  if [ -d $d/res ] && [ -n "$(ls -A $d/res)" ]; then res+=(-S $d/res); pk+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)); fi
done
extra=$(IFS=:; echo "${pk[*]}")
aapt package -f -m --auto-add-overlay -J $T/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" --extra-packages "$extra" -I /usr/share/android-framework-res/framework-res.apk -F $T/resources.ap_
cat > $T/generated-sources/r/com/velmemex/educationapp/BuildConfig.java <<J
package com.velmemex.educationapp;
public final class BuildConfig {
    public static final boolean DEBUG = true;
    public static final String APPLICATION_ID = "com.velmemex.educationapp";
    public static final boolean IsCustomized = false;
}
J
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.velmemex.educationapp
P
if [ ! -f $T/stub.p12 ]; then
  san=$(grep -v '^#' stubs/hosts | awk 'NF>1{for(i=2;i<=NF;i++) printf "dns:%s,", $i}' | sed 's/,$//')
  keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname CN=localhost -ext SAN=$san,ip:127.0.0.1 -keystore $T/stub.p12 -storetype PKCS12 -storepass changeit -keypass changeit >/dev/null
fi
