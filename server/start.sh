#!/usr/bin/env bash
# Starts everything the app talks to and leaves it running:
#   PostgreSQL 15 (cluster 15 main) with user/database "parse",
#   parse-server on http://127.0.0.1:1337/parse (config parse-config.json),
#   the store stand-in stubs/store/store-server.js on http://127.0.0.1:8480 and https://127.0.0.1:8443,
# makes a self-signed certificate for 127.0.0.1 and a Java truststore from it (server/certs/,
# truststore.jks, password changeit), (re)loads the demo data, and waits until each service answers.
# Safe to run again: a service whose port already answers is not started twice.
# Run as root on Debian after `apt-get install postgresql`; runs `npm ci` when node_modules is missing.
set -euo pipefail
cd "$(dirname "$0")"
SERVER_DIR=$(pwd)
ROOT=$(cd .. && pwd)
LOGS=$SERVER_DIR/logs
CERTS=$SERVER_DIR/certs
mkdir -p "$LOGS" "$CERTS"
# One run at a time (two runs at once would load the data twice).
exec 9>"$LOGS/start.lock"
flock -w 300 9

# wait_for NAME CMD... : retries CMD for up to 120 s.
wait_for() {
    local name=$1; shift
    for _ in $(seq 1 240); do
        if "$@" >/dev/null 2>&1; then echo "$name is up"; return 0; fi
        sleep 0.5
    done
    echo "$name did not answer in 120 s (logs in $LOGS)" >&2
    return 1
}

# as_postgres CMD... : runs CMD as the postgres OS user.
as_postgres() {
    if [ "$(id -u)" = 0 ]; then (cd / && runuser -u postgres -- "$@"); else (cd / && sudo -n -u postgres "$@"); fi
}

# PostgreSQL, user and database
if ! pg_isready -q -h 127.0.0.1 -p 5432; then
    pg_ctlcluster 15 main start 9>&- || true
fi
wait_for "PostgreSQL" pg_isready -q -h 127.0.0.1 -p 5432
if [ "$(as_postgres psql -tAc "SELECT 1 FROM pg_roles WHERE rolname='parse'")" != 1 ]; then
    as_postgres psql -qc "CREATE ROLE parse LOGIN PASSWORD 'parse'"
fi
if [ "$(as_postgres psql -tAc "SELECT 1 FROM pg_database WHERE datname='parse'")" != 1 ]; then
    as_postgres createdb -O parse parse
fi

# Certificate for 127.0.0.1 and the Java truststore
if [ ! -s "$CERTS/store.crt" ] || [ ! -s "$CERTS/store.key" ]; then
    openssl req -x509 -newkey rsa:2048 -nodes -days 3650 -subj "/CN=127.0.0.1" \
        -addext "subjectAltName=IP:127.0.0.1,DNS:localhost" \
        -keyout "$CERTS/store.key" -out "$CERTS/store.crt" 2>/dev/null
    rm -f "$CERTS/truststore.jks"
fi
if [ ! -s "$CERTS/truststore.jks" ]; then
    keytool -importcert -noprompt -alias darzeejaan-store -file "$CERTS/store.crt" \
        -keystore "$CERTS/truststore.jks" -storetype JKS -storepass changeit >/dev/null 2>&1
fi

# parse-server
[ -x node_modules/.bin/parse-server ] || npm ci --no-audit --no-fund
parse_up() { curl -sf http://127.0.0.1:1337/parse/health; }
if ! parse_up >/dev/null 2>&1; then
    setsid nohup node_modules/.bin/parse-server parse-config.json >>"$LOGS/parse-server.log" 2>&1 </dev/null 9>&- &
fi

# store stand-in
store_up() { curl -sf http://127.0.0.1:8480/health && curl -sf --cacert "$CERTS/store.crt" https://127.0.0.1:8443/health; }
if ! curl -sf http://127.0.0.1:8480/health >/dev/null 2>&1; then
    STORE_CERT="$CERTS/store.crt" STORE_KEY="$CERTS/store.key" \
        setsid nohup node "$ROOT/stubs/store/store-server.js" >>"$LOGS/store.log" 2>&1 </dev/null 9>&- &
fi

wait_for "parse-server" parse_up
wait_for "store stand-in" store_up

# Demo data (reloaded every run), then ANALYZE
node load-data.js
echo "All services are up: parse http://127.0.0.1:1337/parse/, store http://127.0.0.1:8480/ and https://127.0.0.1:8443/"
echo "Truststore: $CERTS/truststore.jks (password changeit)"
