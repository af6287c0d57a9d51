#!/usr/bin/env python3
"""The app's resource build, run by Maven (app module, generate-sources).

Fixes the numbers of the app's resources to those of the code's id classes (a public.xml written to
app/target/res-public), then runs Debian's aapt over src/main/res and the libraries' res/ (unpacked by
libs/unpack.sh), making R for the app's package and for each library's package
(app/target/generated-sources/r) and the resource package app/target/resources.ap_ (with src/main/assets). Robolectric finds
that package and the manifest through com/android/tools/test_config.properties on the test class path.
"""
import os, re, subprocess, sys, xml.etree.ElementTree as ET

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
APP = os.path.join(ROOT, 'app/target')
RES = os.path.join(ROOT, 'src/main/res')
MANIFEST = os.path.join(ROOT, 'src/main/AndroidManifest.xml')
LIBRES = os.path.join(ROOT, 'libs/target/res')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
# The classes that hold the code's resource numbers (the type is in each number's third byte).
ID_CLASSES = ['app/resources2', 'app/colors', 'app/resources/Dimens.java', 'app/res/ids', 'torritix/resources']
# Debian's aapt puts attr first (type 0x01) whatever public.xml says, so the code's attr (0x04) and anim
# (0x01) numbers can't be kept: those two types get the numbers aapt gives them.
TYPES = {0x06: 'color', 0x07: 'dimen', 0x08: 'drawable', 0x09: 'id',
         0x0a: 'integer', 0x0c: 'layout', 0x0e: 'menu', 0x0f: 'mipmap', 0x10: 'plurals', 0x11: 'raw',
         0x12: 'string', 0x13: 'style'}


def code_ids():
    """(type, name) -> number, as the id classes give them."""
    out = {}
    src = os.path.join(ROOT, 'src/main/java')
    paths = []
    for c in ID_CLASSES:
        p = os.path.join(src, c)
        paths += [os.path.join(p, f) for f in sorted(os.listdir(p))] if os.path.isdir(p) else [p]
    for p in paths:
        for name, value in re.findall(r'static (?:final )?int (\w+) = (\d+);', open(p).read()):
            value = int(value)
            t = TYPES.get((value >> 16) & 0xff)
            if value >> 24 == 0x7f and t:
                out.setdefault((t, name), value)
    return out


def defined(res_dirs):
    """(type, field name) -> resource name of every resource the given res/ folders define."""
    out = {}
    for res in res_dirs:
        for sub in os.listdir(res):
            d = os.path.join(res, sub)
            t = sub.split('-')[0]
            for f in os.listdir(d):
                if t != 'values':
                    out[(t, f.split('.')[0])] = f.split('.')[0]
                    if f.endswith('.xml') and t in ('layout', 'menu'):
                        for i in re.findall(r'"@\+id/(\w+)"', open(os.path.join(d, f), encoding='utf-8').read()):
                            out[('id', i)] = i
                    continue
                try:
                    root = ET.parse(os.path.join(d, f)).getroot()
                except ET.ParseError:
                    continue
                for e in root.iter():
                    n = e.get('name')
                    if not n or e is root:
                        continue
                    tag = e.tag
                    if tag == 'item' and e.get('type'):
                        tag = e.get('type')
                    elif tag in ('string-array', 'integer-array'):
                        tag = 'array'
                    elif tag == 'declare-styleable':
                        continue
                    out[(tag, n.replace('.', '_'))] = n
    return out


# Framework attributes newer than Android 10 that libs/fix-res.py drops for Debian's aapt, given
# back to the styleables that name them, with the framework's ids (android.R.attr of the runtime),
# so that the libraries' compiled code finds its index fields (ColorStateListItem_android_lStar).
NEW_ATTR_STYLEABLES = {'ColorStateListItem': [('android_lStar', 0x01010647)]}


def restore_new_attrs(gen):
    for d, _, fs in os.walk(gen):
        for f in fs:
            if f != 'R.java':
                continue
            p = os.path.join(d, f)
            s = open(p, encoding='utf-8').read()
            t = s
            for name, attrs in NEW_ATTR_STYLEABLES.items():
                arr = re.search(r'(public static final int\[\] %s = \{)([^}]*)(\};)' % name, t)
                if not arr:
                    continue
                ids = [int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', arr.group(2))]
                fields = {int(m.group(2)): m.group(1) for m in
                          re.finditer(r'public static final int %s_(\w+) = (\d+);' % name, t)}
                entries = [(v, fields.get(i)) for i, v in enumerate(ids)]
                entries += [(v, n) for n, v in attrs if n not in fields.values()]
                entries.sort()
                t = t[:arr.start(2)] + '\n            ' + ', '.join('0x%08x' % v for v, _ in entries) + '\n        ' + t[arr.end(2):]
                for i, (_, n) in enumerate(entries):
                    if n is None:
                        continue
                    field = 'public static final int %s_%s = ' % (name, n)
                    if field in t:
                        t = re.sub(re.escape(field) + r'\d+;', field + str(i) + ';', t)
                    else:
                        t = t.replace(arr.group(1), field + str(i) + ';\n        ' + arr.group(1), 1)
            if t != s:
                open(p, 'w', encoding='utf-8').write(t)


def main():
    libs = sorted(os.path.join(LIBRES, n, 'res') for n in os.listdir(LIBRES)
                  if os.path.isdir(os.path.join(LIBRES, n, 'res')))
    packages = []
    for n in sorted(os.listdir(LIBRES)):
        m = os.path.join(LIBRES, n, 'AndroidManifest.xml')
        if os.path.exists(m):
            p = re.search(r'package="([^"]+)"', open(m, encoding='utf-8').read())
            if p and p.group(1) not in packages:
                packages.append(p.group(1))
    have = defined([RES] + libs)
    taken = set()
    lines = []
    for (t, n), v in sorted(code_ids().items(), key=lambda x: x[1]):
        if (t, n) in have and v not in taken:
            taken.add(v)
            lines.append(f'  <public type="{t}" name="{have[(t, n)]}" id="0x{v:08x}"/>')
    pub = os.path.join(APP, 'res-public/values')
    os.makedirs(pub, exist_ok=True)
    with open(os.path.join(pub, 'public.xml'), 'w') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + '\n'.join(lines) + '\n</resources>\n')
    gen = os.path.join(APP, 'generated-sources/r')
    os.makedirs(gen, exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', MANIFEST,
           '-S', RES, '-S', os.path.dirname(pub), '-A', os.path.join(ROOT, 'src/main/assets')]
    for d in libs:
        cmd += ['-S', d]
    cmd += ['-I', FRAMEWORK, '-J', gen, '-F', os.path.join(APP, 'resources.ap_'),
            '--extra-packages', ':'.join(packages)]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.exit(r.stdout + r.stderr)
    restore_new_attrs(gen)
    cfg = os.path.join(APP, 'test-classes/com/android/tools')
    os.makedirs(cfg, exist_ok=True)
    with open(os.path.join(cfg, 'test_config.properties'), 'w') as f:
        f.write(f'android_merged_manifest={MANIFEST}\n'
                f'android_resource_apk={os.path.join(APP, "resources.ap_")}\n'
                'android_custom_package=com.samsung.accessory.obsato\n')
    print(f'aapt: {len(lines)} resources at the id classes\' numbers, R for {len(packages) + 1} packages')


if __name__ == '__main__':
    main()
