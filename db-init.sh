#!/bin/bash
# Starts PostgreSQL 15 and creates the program's role, database and tables (run as root; safe to re-run).
set -e
cd "$(dirname "$0")"
# A lock file left by a server that no longer answers on the socket is stale and would block the start.
pg_isready -q || { rm -f /var/run/postgresql/.s.PGSQL.5432.lock; pg_ctlcluster 15 main start; }
su postgres -c "psql -q -v ON_ERROR_STOP=1" <<'SQL'
SELECT 'CREATE ROLE emr LOGIN PASSWORD ''emr''' WHERE NOT EXISTS (SELECT 1 FROM pg_roles WHERE rolname = 'emr')\gexec
SELECT 'CREATE DATABASE emr OWNER emr ENCODING ''UTF8'' TEMPLATE template0' WHERE NOT EXISTS (SELECT 1 FROM pg_database WHERE datname = 'emr')\gexec
SQL
PGOPTIONS="-c client_min_messages=warning" PGPASSWORD=emr psql -q -v ON_ERROR_STOP=1 -h 127.0.0.1 -U emr -d emr -f src/main/resources/db/schema.sql
