#!/bin/bash
# Starts the POS server stand-in (PosServer.java) in its own network namespace "padpos" (as root).
# Usage: bash stubs/pos/start.sh [port] [logfile]   (defaults 5000, /tmp/padpos.log)
# A veth pair joins it to this machine (10.213.0.1 here, 10.213.0.2 inside), so the pad and the POS
# can both use the same port. Re-running restarts it with fresh state. Last line printed: the POS address.
set -e
PORT=${1:-5000}
LOG=${2:-/tmp/padpos.log}
DIR=$(cd "$(dirname "$0")" && pwd)
NS=padpos
POS_IP=10.213.0.2

bash "$DIR/stop.sh"
ip netns add $NS
ip link add padpos-host type veth peer name padpos-pos
ip link set padpos-pos netns $NS
ip addr add 10.213.0.1/30 dev padpos-host
ip link set padpos-host up
ip netns exec $NS ip addr add $POS_IP/30 dev padpos-pos
ip netns exec $NS ip link set padpos-pos up
ip netns exec $NS ip link set lo up

nohup ip netns exec $NS java "$DIR/PosServer.java" "$PORT" "$DIR/pos-data.txt" >"$LOG" 2>&1 &
echo $! >/tmp/padpos.pid
for i in $(seq 60); do
    if ip netns exec $NS ss -ltn "sport = :$PORT" | grep -q LISTEN; then
        echo "$POS_IP"
        exit 0
    fi
    kill -0 "$(cat /tmp/padpos.pid)" 2>/dev/null || break
    sleep 0.5
done
echo "POS stand-in did not start, see $LOG" >&2
exit 1
