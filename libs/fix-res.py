#!/usr/bin/env python3
"""Rewrites the libraries' res/ (under DIR/NAME/res) in place so that Debian's aapt (Android 10) reads
them: <id> tags become <item type="id">, material's <macro> values are put where they are used, ids named in layouts are declared there, an
attribute named twice in one declare-styleable is kept once, and attributes and resources that the
Android 10 framework lacks are dropped."""
import os, re, shutil, sys

root = sys.argv[1]
# Folders for Android 11 and up name framework resources that Android 10 lacks: they go, but for
# layouts (Glance's, the only ones, which it picks on Android 12 and up and has no others of).
for d, subs, _ in os.walk(root):
    for sub in list(subs):
        m = re.search(r'-v(\d+)$', sub)
        if m and int(m.group(1)) > 29 and not sub.startswith('layout'):
            shutil.rmtree(os.path.join(d, sub))
            subs.remove(sub)
files = [os.path.join(d, f) for d, _, fs in os.walk(root) for f in fs if f.endswith('.xml')]
macros = {}
MACRO = re.compile(r'<macro name="([^"]+)">([^<]*)</macro>\s*')
for p in files:
    if '/values' in p:
        for m in MACRO.finditer(open(p, encoding='utf-8').read()):
            macros[m.group(1)] = m.group(2).strip()
# Framework attributes newer than Android 10 that the libraries name.
NEW_ATTRS = ['lStar', 'clipToOutline']
for p in files:
    s = open(p, encoding='utf-8').read()
    t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
    t = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', t)
    t = MACRO.sub('', t)
    t = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', t)
    if '/layout' in p:
        t = t.replace('"@id/', '"@+id/')  # aapt2 takes ids named before they are declared; aapt wants +
    t = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', t)
    t = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), t)

    def dedupe(m):
        seen = set()
        def one(a):
            n = a.group(1)
            if n in seen:
                return ''
            seen.add(n)
            return a.group(0)
        return re.sub(r'<attr (?:format="[^"]*" )?name="([^"]+)"\s*/>\s*', one, m.group(0))
    t = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', dedupe, t, flags=re.S)
    for a in NEW_ATTRS:
        t = re.sub(r'\s+android:%s="[^"]*"' % a, '', t)
        t = re.sub(r'<item name="android:%s"[^>]*>[^<]*</item>\s*' % a, '', t)
        t = re.sub(r'<attr name="android:%s"\s*/>\s*' % a, '', t)
    if t != s:
        open(p, 'w', encoding='utf-8').write(t)
