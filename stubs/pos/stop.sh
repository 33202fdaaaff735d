#!/bin/bash
# Stops the POS server stand-in started by start.sh and removes its network namespace and veth pair.
if [ -f /tmp/padpos.pid ]; then
    PID=$(cat /tmp/padpos.pid)
    kill "$PID" 2>/dev/null || true
    for i in $(seq 50); do
        kill -0 "$PID" 2>/dev/null || break
        sleep 0.1
    done
    rm -f /tmp/padpos.pid
fi
if ip netns list | grep -qw padpos; then
    for pid in $(ip netns pids padpos); do
        kill "$pid" 2>/dev/null || true
    done
    ip netns del padpos
fi
ip link del padpos-host 2>/dev/null || true
exit 0
