#!/usr/bin/env bash
# Compiles everything, src/pending/java included (mvn -Pall), and lists the errors by file, then a count per file.
# Kotlin compiles first; javac only runs (and reports) once no Kotlin file has an error.
cd "$(dirname "$0")/.."
mvn -B -Pall compile "$@" > target/pending-errors.log 2>&1
grep -E '^\[ERROR\] (file://)?/' target/pending-errors.log | sed -E 's#^\[ERROR\] (file://)?##' | sort -u | tee target/pending-errors.txt
echo
echo "== errors per file =="
sed -E 's#^([^:]+)[:.].*#\1#' target/pending-errors.txt | sed -E 's#\.(kt|java)(\[.*)?$#.\1#' | sort | uniq -c | sort -rn
echo "== total: $(wc -l < target/pending-errors.txt) errors in $(sed -E 's#^([^:]+)[:.].*#\1#' target/pending-errors.txt | sort -u | wc -l) files"
