#!/usr/bin/env python3
"""Rewrites one AAR's res/ folder (in place) into the form Debian's aapt (v1) links against API 29."""
import os, re, shutil, sys

MAX_API = 29
res = sys.argv[1]

for d in os.listdir(res):
    m = re.search(r'-v(\d+)$', d)
    if m and int(m.group(1)) > MAX_API:
        shutil.rmtree(os.path.join(res, d))

files = [os.path.join(r, f) for r, _, fs in os.walk(res) for f in fs if f.endswith('.xml')]
texts = {f: open(f, encoding='utf-8').read() for f in files}

macros = {}
for f, t in texts.items():
    for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', t):
        macros[name] = value.strip()

declared, mentioned = set(), set()
for f in files:
    t = texts[f]
    t = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', t)
    t = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), t)
    t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
    t = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', t)
    t = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', t)
    t = t.replace('<attr name="android:lStar"/>', '<attr name="android_lStar"/>')
    t = re.sub(r'\s+android:lStar="[^"]*"', '', t)
    texts[f] = t
    declared.update(re.findall(r'<item type="id" name="([^"]+)"', t))
    declared.update(re.findall(r'<item name="([^"]+)" type="id"', t))
    mentioned.update(re.findall(r'"@\+?id/([\w.]+)"', t))
    open(f, 'w', encoding='utf-8').write(t)

values = os.path.join(res, 'values')
os.makedirs(values, exist_ok=True)
with open(os.path.join(values, 'aapt1_ids.xml'), 'w') as out:
    out.write('<resources>\n')
    for name in sorted(mentioned - declared):
        out.write(f'  <item type="id" name="{name}"/>\n')
    if any('android_lStar' in t for t in texts.values()):
        out.write('  <attr name="android_lStar" format="float"/>\n')
    out.write('</resources>\n')
