#!/usr/bin/env bash
# Builds the app and runs every test against the POS stand-in, which it starts in its own
# network namespace (stubs/pos) and stops afterwards. Needs root for the namespace.
cd "$(dirname "$0")"
POS_PORT=${POS_PORT:-5000}
POS_IP=$(bash stubs/pos/start.sh "$POS_PORT" | tail -n 1) || { echo "POS stand-in did not start"; exit 1; }
export POS_IP POS_PORT
mvn -B test "$@"
rc=$?
bash stubs/pos/stop.sh
exit $rc
