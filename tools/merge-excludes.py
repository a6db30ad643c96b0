#!/usr/bin/env python3
"""git merge driver for build-excludes.txt: a line stays out only while both sides keep it.
Setup: git config merge.excludes.driver 'python3 tools/merge-excludes.py %O %A %B'
(.gitattributes names the file). Lines either side deleted are gone; lines either side added stay."""
import sys
base, ours, theirs = (open(p).read().split('\n') for p in sys.argv[1:4])
b, o, t = set(base), set(ours), set(theirs)
keep = lambda l: (l in o and l in t) or (l in o and l not in b) or (l in t and l not in b)
out, seen = [], set()
for l in ours + [l for l in theirs if l not in o]:
    if keep(l) and (l not in seen or not l):
        out.append(l); seen.add(l)
while out and out[-1] == '': out.pop()
open(sys.argv[2], 'w').write('\n'.join(out) + '\n')
