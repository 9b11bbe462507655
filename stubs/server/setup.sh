#!/usr/bin/env bash
# Replacement server set-up: a TLS certificate for the hosts the app calls, a trust store holding it,
# and a hosts file pointing those hosts at this machine (read by the JVM through -Djdk.net.hosts.file).
# Usage: setup.sh OUT_DIR   (makes OUT_DIR/server.p12, OUT_DIR/truststore.p12, OUT_DIR/hosts once)
# The hosts point at 127.0.0.1, or at the loopback address in REPLACEMENT_ADDRESS (one per checkout run side by side).
set -e
out=${1:?out dir}
mkdir -p "$out"
hosts=$(cat "$(dirname "$0")/hosts.txt")
if [ ! -f "$out/server.p12" ]; then
  san=$(for h in $hosts; do printf 'dns:%s,' "$h"; done)
  keytool -genkeypair -alias server -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=replacement-server" \
    -ext "san=${san%,}" -keystore "$out/server.p12" -storetype PKCS12 -storepass changeit -keypass changeit >/dev/null 2>&1
  keytool -exportcert -alias server -keystore "$out/server.p12" -storepass changeit -file "$out/server.cer" >/dev/null 2>&1
  rm -f "$out/truststore.p12"
  keytool -importcert -noprompt -alias server -file "$out/server.cer" -keystore "$out/truststore.p12" \
    -storetype PKCS12 -storepass changeit >/dev/null 2>&1
fi
for h in $hosts; do echo "${REPLACEMENT_ADDRESS:-127.0.0.1} $h"; done > "$out/hosts"
