#!/bin/bash
set -e
run() { mvn -q compile exec:java -Dexec.mainClass=org.bukkit.plugin.java.JavaPlugin -Dexec.args="$1"; }
run "buyrandom lucky Steve 3" | grep -E "Executed command 'say Steve won 3 (diamonds|emeralds)'"
run "buyrandom none Steve" | grep "Package doesn't exist!"
