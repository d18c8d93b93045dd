#!/usr/bin/env bash
# Packages src/main/res into target/d.a.apk with the ids that e_2, g_2 and h_2 name, and puts
# androidx.test:monitor's classes (Maven leaves the aar off the test classpath) in target/.
# Run by Maven before the tests; $1 is the aar of androidx.test:monitor.
set -euo pipefail
cd "$(dirname "$0")"
gen=target/generated-res
mkdir -p "$gen/values"
pin() { sed -n "s/^ *public static final int \([a-z0-9_]*\) = \(0x[0-9a-f]*\);/  <public type=\"$1\" name=\"\1\" id=\"\2\"\/>/p" "src/main/java/d/a/$2.java"; }
{
  echo '<resources>'
  pin drawable e_2
  pin layout g_2
  pin string h_2
  echo '</resources>'
} > "$gen/values/public.xml"
aapt package -f -M src/main/AndroidManifest.xml -S src/main/res -S "$gen" --auto-add-overlay \
  -I /usr/share/android-framework-res/framework-res.apk -F target/d.a.apk
unzip -p "$1" classes.jar > target/monitor-classes.jar
