#!/bin/bash
# Links the app's resources with the served libraries' resources through Debian's aapt (v1):
# R.java for the app and for the library packages whose classes read their own R, the resource
# package that Robolectric reads, and Robolectric's test_config.properties.
# Library res are copied and patched first (aapt v1 does not take some aapt2 forms).
set -e
B="$(cd "$1" && pwd)"; T="$2"
ROOT="$(cd "$B/.." && pwd)"
AARS="$ROOT/aar-deps/target/aars"
[ -d "$AARS" ] || { echo "aapt-link: $AARS missing: build aar-deps first (mvn from the parent folder)"; exit 1; }
mkdir -p "$T/aar-res" "$T/aapt-ids/values" "$T/generated-sources/r" "$T/test-classes/com/android/tools"

# test-scope AARs from Robolectric: their classes go to the test class path
for f in "$T"/aar-test/*.aar; do [ -f "$f" ] || continue
  d="$T/aar-test/$(basename "$f" .aar)"; [ -d "$d" ] || { mkdir -p "$d"; unzip -qo "$f" -d "$d"; unzip -qo "$d/classes.jar" -d "$T/test-classes" -x 'META-INF/*'; }
done

# library res, in dependents-before-dependencies order (the order does not change the result, the app comes first)
LIBS="pictureselector-v2.7.3-rc10 qmui-2.0.1 bottomsheets-3.3.0 core-3.3.0 dialogplus-1.11 library-2.1.0 library-1.4 banner-2.2.2
 utilcodex-1.31.1 glide-4.12.0 material-1.4.0 constraintlayout-2.1.4 appcompat-1.6.1 appcompat-resources-1.6.1 fragment-1.6.2
 activity-1.7.2 viewpager2-1.0.0 recyclerview-1.3.2 transition-1.4.1 cardview-1.0.0 coordinatorlayout-1.1.0 swiperefreshlayout-1.1.0
 emoji2-views-helper-1.2.0 emoji2-1.2.0 lifecycle-viewmodel-savedstate-2.6.1 lifecycle-process-2.6.1 lifecycle-livedata-2.6.1
 lifecycle-livedata-core-2.6.1 lifecycle-viewmodel-2.6.1 lifecycle-runtime-2.6.1 savedstate-1.2.1 profileinstaller-1.3.0
 startup-runtime-1.1.1 customview-poolingcontainer-1.0.0 core-ktx-1.8.0 core-1.12.0 core-runtime-2.2.0 annotation-experimental-1.3.0
 alipaysdk-android-15.8.40"
PKGS="com.luck.picture.lib:com.qmuiteam.qmui:com.afollestad.materialdialogs.bottomsheets:com.afollestad.materialdialogs:com.orhanobut.dialogplus:com.kyleduo.switchbutton:com.daimajia.numberprogressbar:com.youth.banner:com.blankj.utilcode:com.bumptech.glide:com.google.android.material:androidx.constraintlayout.widget:androidx.appcompat:androidx.appcompat.resources:androidx.fragment:androidx.activity:androidx.viewpager2:androidx.recyclerview:androidx.transition:androidx.cardview:androidx.coordinatorlayout:androidx.swiperefreshlayout:androidx.lifecycle.runtime:androidx.lifecycle.viewmodel:androidx.savedstate:androidx.startup:androidx.customview.poolingcontainer:androidx.core:com.alipay.sdk"
# stand-ins whose classes read their own R (one package a line in stubs/r-packages)
[ -f "$ROOT/stubs/r-packages" ] && PKGS="$PKGS:$(grep -v '^#' "$ROOT/stubs/r-packages" | paste -sd:)"

SARGS=()
for l in $LIBS; do
  src="$AARS/$l/res"; dst="$T/aar-res/$l"
  [ -d "$src" ] || continue
  if [ ! -f "$dst/.done" ]; then
    rm -rf "$dst"; cp -r "$src" "$dst"
    find "$dst" -path '*/values*/*.xml' -exec sed -E -i \
      -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
      -e 's#<attr name="android:lStar"/>#<attr format="float" name="android_lStar"/>#' {} +
    touch "$dst/.done"
  fi
  SARGS+=(-S "$dst")
done

RES=("$ROOT/src/main/res"); [ -d "$ROOT/stubs/res" ] && RES+=("$ROOT/stubs/res")
# every id named in any res, declared once, so that an @id/ may come before its @+id/
{ echo '<?xml version="1.0" encoding="utf-8"?><resources>'
  grep -rhoE '@\+?id/[A-Za-z0-9_.]+' "${RES[@]}" "$T"/aar-res 2>/dev/null | sed -E 's#@\+?id/##' | sort -u | sed 's#.*#<item type="id" name="&"/>#'
  echo '</resources>'; } > "$T/aapt-ids/values/aapt_ids.xml"

RARGS=(); for r in "${RES[@]}"; do RARGS+=(-S "$r"); done
[ -d "$ROOT/src/main/assets" ] && RARGS+=(-A "$ROOT/src/main/assets")
rm -f "$T/res.ap_"
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$ROOT/src/main/AndroidManifest.xml" "${RARGS[@]}" "${SARGS[@]}" -S "$T/aapt-ids" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$PKGS" -J "$T/generated-sources/r" -F "$T/res.ap_" 2>&1 | grep -v 'libpng warning' || true
[ -f "$T/res.ap_" ] || { echo "aapt-link: aapt failed"; exit 1; }

cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$T/res.ap_
android_custom_package=com.game.pwy
P
