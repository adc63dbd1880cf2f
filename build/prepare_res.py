#!/usr/bin/env python3
"""Build step for Debian's aapt (aapt1), which predates some aapt2 syntax used by current AARs.

  prepare_res.py res AARS_DIR OUT_DIR FRAMEWORK_APK
      Copies each unpacked AAR's res/ to OUT_DIR/<aar>/res, rewriting what aapt1 cannot read:
      <id name=".."/> becomes <item type="id" .../>, <macro> definitions are inlined where used,
      repeated attrs inside one declare-styleable are dropped, and so are the platform attributes that
      the framework-res.apk that aapt compiles against (Android 10) does not know, with the folders
      for API 30 and up (but layout folders whose files name only attributes it knows); ids first
      used as @id/ are declared there. Prints the -S arguments to a file.
  prepare_res.py r AARS_DIR R_TXT OUT_DIR APP_PACKAGES
      Writes the R.java of each app package (colon-separated; every symbol) and of each library (its
      own symbols from its R.txt) with the final ids from aapt's R.txt, as Android's own build does.
"""
import os, re, sys, shutil


def aar_dirs(aars):
    return sorted(d for d in os.listdir(aars) if os.path.isdir(os.path.join(aars, d, 'res')))


def framework_attrs(apk):
    import subprocess
    dump = subprocess.run(['aapt', 'dump', 'resources', apk], capture_output=True, text=True).stdout
    return set(re.findall(r'android:attr/(\w+)', dump))


def prepare(aars, out, apk):
    known = framework_attrs(apk)

    def unknown(name):
        return name not in known

    macros = {}
    for d in aar_dirs(aars):
        for dp, _, fns in os.walk(os.path.join(aars, d, 'res')):
            for fn in fns:
                if fn.endswith('.xml') and os.path.basename(dp).startswith('values'):
                    t = open(os.path.join(dp, fn), encoding='utf-8').read()
                    for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', t):
                        macros[m.group(1)] = m.group(2).strip()

    def inline(t):
        for _ in range(5):
            t2 = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), t)
            if t2 == t:
                break
            t = t2
        return t

    # The first format each attribute is given in (libraries in order); aapt1 refuses a second
    # definition with another format, so a later styleable entry then only refers to the first.
    formats = {}
    for d in aar_dirs(aars):
        for dp, _, fns in os.walk(os.path.join(aars, d, 'res')):
            for fn in fns:
                if fn.endswith('.xml') and os.path.basename(dp).startswith('values'):
                    t = open(os.path.join(dp, fn), encoding='utf-8').read()
                    for m in re.finditer(r'<attr ([^>]*)>', t):
                        n, f = re.search(r'name="([^"]+)"', m.group(1)), re.search(r'format="([^"]+)"', m.group(1))
                        if n and f:
                            formats.setdefault(n.group(1), f.group(1))

    dirs = []
    for d in aar_dirs(aars):
        src = os.path.join(aars, d, 'res')
        dst = os.path.join(out, d, 'res')
        if os.path.isdir(dst):
            shutil.rmtree(dst)
        for dp, _, fns in os.walk(src):
            rel = os.path.relpath(dp, src)
            v = re.search(r'-v(\d+)', rel)
            if v and int(v.group(1)) > 29 and not (rel.startswith('layout') and all(
                    not unknown(a) for fn in fns
                    for a in re.findall(r'\sandroid:(\w+)=', open(os.path.join(dp, fn), encoding='utf-8').read()))):
                continue  # platform resources of API 30+ are not in framework-res.apk; layouts that use none stay
            os.makedirs(os.path.join(dst, rel), exist_ok=True)
            for fn in fns:
                s, t = os.path.join(dp, fn), os.path.join(dst, rel, fn)
                if not fn.endswith('.xml'):
                    shutil.copyfile(s, t)
                    continue
                x = open(s, encoding='utf-8').read()
                if rel.startswith('values'):
                    x = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', x)
                    x = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', x)
                    x = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen">\2</item>', x)
                    x = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', x)

                    def dedupe(m):
                        seen, lines = set(), []
                        for line in m.group(2).split('\n'):
                            a = re.search(r'<attr [^>]*name="([^"]+)"', line)
                            if a and (a.group(1) in seen or
                                      (a.group(1).startswith('android:') and unknown(a.group(1)[8:]))):
                                continue
                            f = re.search(r'format="([^"]+)"', line)
                            if a and f and formats.get(a.group(1), f.group(1)) != f.group(1):
                                line = line.replace(f.group(0), '')
                            if a:
                                seen.add(a.group(1))
                                if a.group(1).startswith('android:'):
                                    line = re.sub(r'\s*format="[^"]*"', '', line)
                            lines.append(line)
                        return m.group(1) + '\n'.join(lines) + m.group(3)
                    x = re.sub(r'(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)', dedupe, x, flags=re.S)
                    x = re.sub(r'\s*<item name="android:(\w+)"[^>]*>.*?</item>',
                               lambda m: '' if unknown(m.group(1)) else m.group(0), x, flags=re.S)
                    x = re.sub(r'\s*<item name="android:(\w+)"[^>]*/>',
                               lambda m: '' if unknown(m.group(1)) else m.group(0), x)
                else:
                    x = x.replace('"@id/', '"@+id/')
                    x = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: '' if unknown(m.group(1)) else m.group(0), x)
                x = inline(x)
                open(t, 'w', encoding='utf-8').write(x)
        dirs.append(dst)
    open(os.path.join(out, 'res-dirs.txt'), 'w').write('\n'.join(dirs) + '\n')


# Platform attributes newer than the framework-res.apk that aapt compiles against, which libraries'
# styleables name (android:lStar, API 31); their ids are the platform's own.
PLATFORM_ATTRS = {'lStar': 0x01010647}


def add_platform_attrs(lines, aars):
    """Puts back into their styleables the platform attributes that prepare() dropped for aapt, so that
    each library finds its index field (ColorStateListItem_android_lStar) and the attr in the array."""
    arrays = {l.split(None, 3)[2]: i for i, l in enumerate(lines) if l.startswith('int[] styleable ')}
    have = set(l.split(None, 3)[2] for l in lines if l.startswith('int styleable '))
    wanted = {}
    for d in sorted(os.listdir(aars)):
        r = os.path.join(aars, d, 'R.txt')
        if os.path.isfile(r):
            for line in open(r):
                m = re.match(r'int styleable (\w+)_android_(\w+) ', line)
                if m and m.group(2) in PLATFORM_ATTRS and m.group(1) in arrays and m.group(0).split()[2] not in have:
                    wanted.setdefault(m.group(1), set()).add(m.group(2))
    for name, attrs in wanted.items():
        i = arrays[name]
        ids = [int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', lines[i])]
        owned = {}
        for j, l in enumerate(lines):
            q = l.split(None, 3)
            if len(q) == 4 and q[0] == 'int' and q[1] == 'styleable' and q[2].startswith(name + '_') \
                    and not any(q[2].startswith(o + '_') and len(o) > len(name) for o in arrays):
                owned[j] = ids[int(q[3])]
        new_ids = sorted(ids + [PLATFORM_ATTRS[a] for a in attrs])
        lines[i] = 'int[] styleable %s { %s }\n' % (name, ', '.join('0x%08x' % v for v in new_ids))
        for j, v in owned.items():
            q = lines[j].split(None, 3)
            lines[j] = 'int styleable %s %d\n' % (q[2], new_ids.index(v))
        for a in sorted(attrs):
            lines.append('int styleable %s_android_%s %d\n' % (name, a, new_ids.index(PLATFORM_ATTRS[a])))
    return lines


def write_r(aars, rtxt, out, app_packages):
    final = {}
    arrays = {}
    lines = add_platform_attrs(open(rtxt).readlines(), aars)
    for line in lines:
        p = line.split(None, 3)
        if len(p) < 4:
            continue
        if p[0] == 'int[]':
            arrays[p[2]] = p[3].strip()
        else:
            final[(p[1], p[2])] = p[3].strip()
    everything = {}
    for line in lines:
        p = line.split(None, 3)
        if len(p) == 4:
            everything.setdefault(p[1], []).append(
                '    public static final %s %s = %s;' % (p[0], p[2], p[3].strip()))
    for pkg in app_packages.split(':'):
        emit(out, pkg, everything)
    for d in sorted(os.listdir(aars)):
        r, man = os.path.join(aars, d, 'R.txt'), os.path.join(aars, d, 'AndroidManifest.xml')
        if not (os.path.isfile(r) and os.path.isfile(man)):
            continue
        pkg = re.search(r'package="([^"]+)"', open(man).read())
        if not pkg:
            continue
        types = {}
        for line in open(r):
            p = line.split(None, 3)
            if len(p) < 3:
                continue
            kind, typ, name = p[0], p[1], p[2]
            if kind == 'int[]':
                if name in arrays:
                    types.setdefault(typ, []).append('    public static final int[] %s = %s;' % (name, arrays[name]))
            elif (typ, name) in final:
                types.setdefault(typ, []).append('    public static final int %s = %s;' % (name, final[(typ, name)]))
        if types:
            emit(out, pkg.group(1), types)


def emit(out, package, types):
    path = os.path.join(out, *package.split('.'))
    os.makedirs(path, exist_ok=True)
    if os.path.exists(os.path.join(path, 'R.java')):
        return  # an app package: it already has every symbol
    body = ['package %s;' % package, '', 'public final class R {']
    for typ in sorted(types):
        body.append('  public static final class %s {' % typ)
        body.extend(types[typ])
        body.append('  }')
    body.append('}')
    open(os.path.join(path, 'R.java'), 'w').write('\n'.join(body) + '\n')


if __name__ == '__main__':
    if sys.argv[1] == 'res':
        prepare(sys.argv[2], sys.argv[3], sys.argv[4])
    else:
        write_r(sys.argv[2], sys.argv[3], sys.argv[4], sys.argv[5])
