#!/usr/bin/env bash
# Compiles everything, src/pending/java included (mvn -Pall), and lists the errors by file, then a count per file.
# Kotlin compiles first and javac only runs once no Kotlin file has an error; until then
# `scripts/pending-errors.sh --java` runs javac alone on every Java file (main, pending, stubs) against what
# src/main compiles to, so Java errors show too (references to pending Kotlin classes then count as errors).
# `scripts/pending-errors.sh --app` compiles src/pending/java without what stays out of the build for good
# (scripts/out-of-build.txt), so that javac reaches the app's Java files.
# BUILD_DIR=<folder> keeps the build apart from target/ (several builds at once).
cd "$(dirname "$0")/.."
b=$(mkdir -p "${BUILD_DIR:-target}" && cd "${BUILD_DIR:-target}" && pwd)
if [ "${1:-}" = --java ]; then
  mvn -B -q compile -Dbuild.dir="$b" > "$b/pending-errors.log" 2>&1
  mvn -B -q dependency:build-classpath -Dmdep.outputFile="$b/cp.txt" -Dbuild.dir="$b" >> "$b/pending-errors.log" 2>&1
  find src/main/java src/pending/java stubs "$b/generated-sources/r" -name '*.java' ! -name 'R$*.java' > "$b/java-files.txt"
  rm -rf "$b/javac-all" && mkdir -p "$b/javac-all"
  javac -d "$b/javac-all" -cp "$b/classes:$(cat "$b/cp.txt")" -proc:none -nowarn -Xmaxerrs 100000 -encoding UTF-8 \
    @"$b/java-files.txt" > "$b/javac.log" 2>&1
  grep -E '^[^ ]+\.java:[0-9]+: error' "$b/javac.log" | sort -u > "$b/pending-errors.txt"  # whole messages: $b/javac.log
elif [ "${1:-}" = --app ]; then
  rm -rf "$b/pending-app" && mkdir -p "$b/pending-app"
  out=$(grep -v '^#' scripts/out-of-build.txt)
  (cd src/pending/java && find . -type f | sed 's#^\./##') | while read -r f; do
    for p in $out; do [[ $f == "$p"* ]] && continue 2; done
    mkdir -p "$b/pending-app/$(dirname "$f")" && ln -s "$PWD/src/pending/java/$f" "$b/pending-app/$f"
  done
  mvn -B -Pall compile -Dbuild.dir="$b" -Dpending.dir="$b/pending-app" > "$b/pending-errors.log" 2>&1
  grep -E '^\[ERROR\] (file://)?/' "$b/pending-errors.log" | sed -E "s#^\[ERROR\] (file://)?##; s#$b/pending-app/#$PWD/src/pending/java/#" | sort -u > "$b/pending-errors.txt"
else
  mvn -B -Pall compile -Dbuild.dir="$b" > "$b/pending-errors.log" 2>&1
  grep -E '^\[ERROR\] (file://)?/' "$b/pending-errors.log" | sed -E 's#^\[ERROR\] (file://)?##' | sort -u > "$b/pending-errors.txt"
fi
cat "$b/pending-errors.txt"
[ -s "$b/pending-errors.txt" ] || ! grep -q "BUILD FAILURE" "$b/pending-errors.log" || grep -m5 "error" "$b/pending-errors.log"
echo
echo "== errors per file =="
sed -E 's#^([^:\[]+\.(kt|java)).*#\1#' "$b/pending-errors.txt" | sort | uniq -c | sort -rn
echo "== total: $(wc -l < "$b/pending-errors.txt") errors in $(sed -E 's#^([^:\[]+\.(kt|java)).*#\1#' "$b/pending-errors.txt" | sort -u | wc -l) files"
