# Run by Maven in process-sources: unpacks the AARs that copy-dependencies put in target/aars,
# adds their classes to target/classes and compiles the app's and their resources with Debian's
# aapt into R classes and target/resources.ap_ (the resource package Robolectric loads).
set -e
cd target
rm -rf aar gen
mkdir -p aar gen classes
res="" packages=""
for f in aars/*.aar; do
  d=aar/$(basename "$f" .aar)
  unzip -qo "$f" -d "$d"
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d classes; fi
  if [ -d "$d/res" ]; then res="$res -S $d/res"; fi
  if [ -s "$d/R.txt" ]; then packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"; fi
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk -J gen -F resources.ap_ --extra-packages "${packages#:}"
javac -nowarn -d classes $(find gen -name R.java)
