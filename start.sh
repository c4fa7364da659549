#!/usr/bin/env bash
# The start command: boots the app under Robolectric with stubs/server on this machine and plays the user
# from the command file given as argument, or from standard input (see README).
set -euo pipefail
cd "$(dirname "$0")"
if [ $# -ge 1 ]; then
  play=$(realpath "$1")
else
  play=$(mktemp -u); mkfifo "$play"; trap 'rm -f "$play"' EXIT
  cat > "$play" &
fi
mvn -B -o -pl app -am test -Dtest=AppPlayer -Dplay="$play" -Dsurefire.failIfNoSpecifiedTests=false \
  | sed -n '/^== \|^> \|^  \|^! /p'
