#!/usr/bin/env bash
# Starts the app the way its host does: Robolectric launches the manifest's launcher activity,
# with the server stand-in (stubs/server) on 127.0.0.1, then runs steps one a line from the given
# file, or from standard input without one. Steps: see the README (tap, press, drag, type, item, back, wait, …).
set -e
steps="${1:-}"
if [ -n "$steps" ]; then steps="$(cd "$(dirname "$steps")" && pwd)/$(basename "$steps")"; fi
cd "$(dirname "$0")"
# Build first with standard input closed, so that steps typed or piped in reach the app, not the build.
mvn -q test-compile < /dev/null
# Robolectric closes the app's image files through java.io.FileDescriptor's private field (BitmapFactory.decodeFile);
# the app's Gson writes a strap's BluetoothDevice (its AttributionSource's Binder holds an AtomicReferenceArray).
MAVEN_OPTS="${MAVEN_OPTS:-} --add-opens=java.base/java.io=ALL-UNNAMED --add-opens=java.base/java.util.concurrent.atomic=ALL-UNNAMED" exec mvn -q exec:java -Dsteps="$steps"
