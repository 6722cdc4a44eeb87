#!/usr/bin/env bash
# One command for a clean checkout: installs aapt and the framework resources it compiles against
# when they are missing, then builds and runs the tests. Extra arguments go to Maven (e.g. -Dtest=SplashTest).
set -euo pipefail
cd "$(dirname "$0")"
if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  export DEBIAN_FRONTEND=noninteractive
  apt-get update -q && apt-get install -y -q aapt android-framework-res unzip
fi
exec mvn -q -B test "$@"
