#!/usr/bin/env bash
# Installs Debian's aapt and android-framework-res (Android's framework resources), which the
# build's resource step needs, when they are missing.
set -euo pipefail
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
    sudo=""
    [ "$(id -u)" = 0 ] || sudo=sudo
    $sudo apt-get update
    $sudo apt-get install -y aapt android-framework-res
fi
