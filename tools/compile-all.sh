#!/usr/bin/env bash
# Tries to compile all of src/main/java with stubs/, whatever build-excludes.txt says, and writes the
# errors grouped by file to target/compile-all/errors.txt (Kotlin's first: javac sees no Kotlin class
# while any .kt file fails), and, where ../shared/parts.tsv assigns files to parts, one file per part.
# Usage: bash tools/compile-all.sh [path prefix ...]   (prefixes limit the report, not the compile)
set -uo pipefail
cd "$(dirname "$0")/.."
out=target/compile-all
rm -rf "$out" && mkdir -p "$out/classes"
mvn -q -B -o generate-sources dependency:build-classpath -Dmdep.outputFile="$out/cp.txt" -Dmdep.includeScope=compile >/dev/null \
  || mvn -q -B generate-sources dependency:build-classpath -Dmdep.outputFile="$out/cp.txt" -Dmdep.includeScope=compile || exit 1
m2=${M2_REPO:-$HOME/.m2/repository}
kv=2.2.21
android=$m2/org/robolectric/android-all/15-robolectric-14663667-2/android-all-15-robolectric-14663667-2.jar
cp="target/classes:$android:$(cat "$out/cp.txt")"
kc=$m2/org/jetbrains/kotlin
kcp="$kc/kotlin-compiler-embeddable/$kv/kotlin-compiler-embeddable-$kv.jar:$kc/kotlin-stdlib/$kv/kotlin-stdlib-$kv.jar:$kc/kotlin-script-runtime/$kv/kotlin-script-runtime-$kv.jar:$kc/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar:$kc/kotlin-daemon-embeddable/$kv/kotlin-daemon-embeddable-$kv.jar:$m2/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.8.0/kotlinx-coroutines-core-jvm-1.8.0.jar:$m2/org/jetbrains/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar:$m2/org/jetbrains/annotations/13.0/annotations-13.0.jar"
find src/main/java stubs -name '*.kt' > "$out/kt.txt"
find src/main/java stubs target/generated-sources/aapt -name '*.java' ! -name 'R$*.java' > "$out/java.txt"
# kotlinc writes nothing while any file fails: after each round the failing .kt files are left out,
# so that javac sees the Kotlin classes that do compile; kotlinc.log keeps every round's errors
: > "$out/kotlinc.log"; cp "$out/kt.txt" "$out/kt-round.txt"
for round in 1 2 3 4 5; do
  [ -s "$out/kt-round.txt" ] || break
  java -Xmx6g -cp "$kcp" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -nowarn -no-stdlib -no-reflect -jvm-target 17 \
    -Xplugin="$kc/kotlin-serialization-compiler-plugin-embeddable/$kv/kotlin-serialization-compiler-plugin-embeddable-$kv.jar" \
    -cp "$cp:$kc/kotlin-stdlib/$kv/kotlin-stdlib-$kv.jar" -d "$out/classes" -Xjava-source-roots=src/main/java,stubs,target/generated-sources/aapt \
    $(cat "$out/kt-round.txt") > "$out/kotlinc-round.log" 2>&1 && break
  grep -oE '^[^: ]+\.kt(:[0-9]+)+: error' "$out/kotlinc-round.log" | sed -E 's/(:[0-9]+)+: error$//' | sort -u > "$out/kt-bad.txt"
  sed -n '/: error: /p' "$out/kotlinc-round.log" | grep -Ff "$out/kt-bad.txt" | grep -vxFf "$out/kotlinc.log" >> "$out/kotlinc.log"
  grep -vxFf "$out/kt-bad.txt" "$out/kt-round.txt" > "$out/kt-next.txt"; mv "$out/kt-next.txt" "$out/kt-round.txt"
done
javac -J-Xmx6g -nowarn -proc:none -Xmaxerrs 100000 -encoding UTF-8 --release 17 -d "$out/classes" \
  -cp "$out/classes:$cp:$kc/kotlin-stdlib/$kv/kotlin-stdlib-$kv.jar" @"$out/java.txt" > "$out/javac.log" 2>&1
python3 - "$out" "$@" <<'PY'
import re, sys, os, collections
out, prefixes = sys.argv[1], sys.argv[2:]
errs = collections.OrderedDict()
for log, pat in (('kotlinc.log', r'^(?:e: )?(?:file://)?(/?[^:\s]+\.kt):(\d+):(?:\d+:)? (?:error: )?(.*)$'),
                 ('javac.log', r'^([^:\s]+\.java):(\d+): error: (.*)$')):
    lines = open(os.path.join(out, log), errors='replace').read().split('\n')
    for i, l in enumerate(lines):
        m = re.match(pat, l)
        if not m: continue
        f = os.path.relpath(m.group(1)) if m.group(1).startswith('/') else m.group(1)
        msg = m.group(3)
        if log == 'javac.log' and i + 3 < len(lines) and lines[i + 3].strip().startswith('symbol:'):
            msg += ' ' + lines[i + 3].strip()
            if lines[i + 4].strip().startswith('location:'): msg += ' ' + lines[i + 4].strip()
        errs.setdefault(f, []).append(m.group(2) + ': ' + msg)
parts = {}
if os.path.exists('../shared/parts.tsv'):
    for l in open('../shared/parts.tsv').read().split('\n')[1:]:
        if '\t' in l: p, f = l.split('\t'); parts[f] = p
by_part = collections.defaultdict(list)
total = 0
with open(os.path.join(out, 'errors.txt'), 'w') as w:
    for f, es in errs.items():
        if prefixes and not any(f.startswith(p) for p in prefixes): continue
        total += 1
        block = f + ' (' + str(len(es)) + ')\n' + ''.join('    ' + e + '\n' for e in es)
        w.write(block); by_part[parts.get(f, 'other')].append(block)
for p, blocks in by_part.items():
    open(os.path.join(out, 'errors-' + p + '.txt'), 'w').write(''.join(blocks))
print(f'{total} files with errors; see {out}/errors.txt' + (' and errors-<part>.txt' if parts else ''))
PY
