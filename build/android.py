#!/usr/bin/env python3
"""Android steps of the Maven build (run by exec-maven-plugin at generate-sources).

1. Unpacks the AARs that maven-dependency-plugin copied to target/aars: their classes.jar and libs/*.jar go into
   target/classes (javac and surefire both see that folder), their res/ is rewritten for Debian's aapt1.
2. Copies the app's sources into target/app-src: src/main/java less the files that leftout.txt names, and each
   stubs/<library>/ folder (stubs/server is the server stand-in, built with the tests).
3. Links the resources with aapt: one res folder per module under src/main/res, then the AARs' res; writes an R class
   for every R package that the code names and every AAR package, and target/resources.ap_ for Robolectric.
"""
import fnmatch, os, re, shutil, subprocess, sys, zipfile

base = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else '.')
target = os.path.abspath(sys.argv[2]) if len(sys.argv) > 2 else os.path.join(base, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
MIN_SDK, TARGET_SDK = '21', '34'


def log(msg):
    print('[android] ' + msg, flush=True)


def unpack_aars():
    aars = os.path.join(target, 'aars')
    classes = os.path.join(target, 'classes')
    os.makedirs(classes, exist_ok=True)
    res_dirs, packages = [], set()
    for name in sorted(os.listdir(aars)) if os.path.isdir(aars) else []:
        if not name.endswith('.aar'):
            continue
        stem = name[:-4]
        out = os.path.join(target, 'aar', stem)
        stamp = os.path.join(out, '.unpacked')
        if not os.path.exists(stamp):
            shutil.rmtree(out, ignore_errors=True)
            with zipfile.ZipFile(os.path.join(aars, name)) as z:
                z.extractall(out)
            for jar in ['classes.jar'] + ['libs/' + j for j in sorted(os.listdir(os.path.join(out, 'libs')))
                                          if j.endswith('.jar')] if os.path.isdir(os.path.join(out, 'libs')) else ['classes.jar']:
                path = os.path.join(out, jar)
                if os.path.exists(path):
                    with zipfile.ZipFile(path) as z:
                        for entry in z.namelist():
                            if not entry.startswith('META-INF') and not entry.endswith('/'):
                                z.extract(entry, classes)
            fix_res(os.path.join(out, 'res'))
            open(stamp, 'w').close()
        manifest = os.path.join(out, 'AndroidManifest.xml')
        if os.path.exists(manifest):
            m = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read())
            if m:
                packages.add(m.group(1))
        res = os.path.join(out, 'res')
        # the support library's res clash with androidx's (same attributes, other formats): its R gets androidx's
        if stem.startswith(('com.android.support.', 'android.arch.')):
            continue
        if os.path.isdir(res) and os.listdir(res):
            res_dirs.append(res)
    return res_dirs, packages


def fix_res(res):
    """Rewrites aapt2-era syntax that aapt1 rejects."""
    if not os.path.isdir(res):
        return
    for d in os.listdir(res):
        m = re.search(r'-v(\d+)', d)
        if m and int(m.group(1)) > 29:
            shutil.rmtree(os.path.join(res, d))
    macros = {}
    for root, _, files in os.walk(res):
        for f in files:
            if f.endswith('.xml'):
                text = open(os.path.join(root, f), encoding='utf-8').read()
                for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                    macros[name] = value.strip()
    for root, _, files in os.walk(res):
        for f in files:
            if not f.endswith('.xml'):
                continue
            path = os.path.join(root, f)
            text = open(path, encoding='utf-8').read()
            new = re.sub(r'<macro name="[^"]+">[^<]*</macro>\s*', '', text)
            new = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), new)
            if os.path.basename(root).startswith('values'):
                new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
                new = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', new)
                new = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>',
                             r'<item name="\1" type="dimen" format="fraction">\2</item>', new)
                new = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', new)
                new = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r'<attr \1', new)
            else:
                new = new.replace('"@id/', '"@+id/')
            if new != text:
                open(path, 'w', encoding='utf-8').write(new)


def lstar_apk():
    """A one-attribute 'android' package: android:lStar is newer than the framework-res that aapt reads."""
    out = os.path.join(target, 'lstar')
    apk = os.path.join(out, 'lstar.apk')
    if os.path.exists(apk):
        return apk
    os.makedirs(os.path.join(out, 'res', 'values'), exist_ok=True)
    open(os.path.join(out, 'AndroidManifest.xml'), 'w').write(
        '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    open(os.path.join(out, 'res', 'values', 'values.xml'), 'w').write(
        '<resources>\n  <attr name="lStar" format="float"/>\n'
        '  <public type="attr" name="lStar" id="0x01010647"/>\n</resources>\n')
    subprocess.run(['aapt', 'package', '-f', '-x', '-M', os.path.join(out, 'AndroidManifest.xml'),
                    '-S', os.path.join(out, 'res'), '-F', apk], check=True)
    return apk


def leftout_patterns():
    patterns = []
    path = os.path.join(base, 'leftout.txt')
    if os.path.exists(path):
        for line in open(path, encoding='utf-8'):
            entry = line.split('#', 1)[0].strip()
            if entry:
                patterns.append(entry)
    # LIFE_INCLUDE: entries of the list to build anyway (comma-separated).
    include = set(p.strip() for p in os.environ.get('LIFE_INCLUDE', '').split(',') if p.strip())
    return [p for p in patterns if p not in include]


def left_out(rel, patterns):
    for p in patterns:
        if p.endswith('/'):
            if rel.startswith(p):
                return True
        elif fnmatch.fnmatchcase(rel, p):
            return True
    return False


def copy_sources():
    out = os.path.join(target, 'app-src')
    wanted = {}
    patterns = leftout_patterns()
    src = os.path.join(base, 'src', 'main', 'java')
    for root, _, files in os.walk(src):
        for f in files:
            path = os.path.join(root, f)
            rel = os.path.relpath(path, src).replace(os.sep, '/')
            if f.endswith('.java') and not left_out(rel, patterns):
                wanted[rel] = path
    stubs = os.path.join(base, 'stubs')
    for lib in sorted(os.listdir(stubs)) if os.path.isdir(stubs) else []:
        if lib == 'server' or not os.path.isdir(os.path.join(stubs, lib)):
            continue
        for root, _, files in os.walk(os.path.join(stubs, lib)):
            for f in files:
                if f.endswith('.java'):
                    path = os.path.join(root, f)
                    wanted[os.path.relpath(path, os.path.join(stubs, lib)).replace(os.sep, '/')] = path
    for root, _, files in os.walk(out):
        for f in files:
            path = os.path.join(root, f)
            if os.path.relpath(path, out).replace(os.sep, '/') not in wanted:
                os.remove(path)
    for rel, path in wanted.items():
        dest = os.path.join(out, rel)
        if not os.path.exists(dest) or os.path.getmtime(dest) < os.path.getmtime(path):
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            shutil.copy2(path, dest)
    log('%d sources (%d left out by leftout.txt)' % (len(wanted), len(patterns)))
    return out


def r_packages(src):
    """The R classes that the sources name: `import x.R;`, `import x.R.y;` and `x.R.type.name`."""
    found = set()
    pattern = re.compile(r'(?:import\s+(?:static\s+)?)?\b([a-z][\w]*(?:\.[a-z_][\w]*)+)\.R\b(?!\w)')
    own = re.compile(r'(?<![\w.])R\s*\.\s*(?:layout|id|string|drawable|mipmap|color|style|styleable|dimen|anim|array|raw|attr)\b')
    for root, _, files in os.walk(src):
        for f in files:
            text = open(os.path.join(root, f), encoding='utf-8', errors='replace').read()
            for pkg in pattern.findall(text):
                if pkg != 'android' and not pkg.startswith('android.'):
                    found.add(pkg)
            # R used without an import: the file's own package's R
            if own.search(text) and not re.search(r'^import\s+[\w.]+\.R\s*;', text, re.M) \
                    and f != 'R.java' and not os.path.exists(os.path.join(root, 'R.java')):
                m = re.search(r'^package\s+([\w.]+)\s*;', text, re.M)
                if m:
                    found.add(m.group(1))
    return found


def link(app_src, aar_res, aar_packages):
    res_root = os.path.join(base, 'src', 'main', 'res')
    app_res = [os.path.join(res_root, d) for d in sorted(os.listdir(res_root))
               if os.path.isdir(os.path.join(res_root, d))] if os.path.isdir(res_root) else []
    packages = sorted((r_packages(app_src) | aar_packages) - {'com.garbezo.xiaoba.life'})
    gen = os.path.join(target, 'generated-sources', 'r')
    fresh = gen + '.new'
    shutil.rmtree(fresh, ignore_errors=True)
    os.makedirs(fresh)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '--min-sdk-version', MIN_SDK, '--target-sdk-version', TARGET_SDK,
           '-M', os.path.join(base, 'src', 'main', 'AndroidManifest.xml'),
           '-I', FRAMEWORK, '-I', lstar_apk(), '-J', fresh, '-F', os.path.join(target, 'resources.ap_')]
    for d in app_res + aar_res:
        cmd += ['-S', d]
    assets = os.path.join(base, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['--extra-packages', ':'.join(packages)]
    result = subprocess.run(cmd, capture_output=True, text=True)
    errors = [l for l in result.stderr.splitlines()
              if 'entry count' not in l and 'warning' not in l.lower() and l.strip()]
    if result.returncode != 0:
        sys.stderr.write('\n'.join(errors) + '\n')
        sys.exit('aapt failed')
    sync_tree(fresh, gen)
    log('linked %d app res folders, %d library res folders, R for %d packages'
        % (len(app_res), len(aar_res), len(packages) + 1))


def sync_tree(src, dest):
    """Moves src over dest, keeping dest's files whose content is unchanged (so javac sees them as up to date)."""
    kept = set()
    for root, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(root, f), src)
            target_file = os.path.join(dest, rel)
            kept.add(rel)
            data = open(os.path.join(root, f), 'rb').read()
            if not os.path.exists(target_file) or open(target_file, 'rb').read() != data:
                os.makedirs(os.path.dirname(target_file), exist_ok=True)
                open(target_file, 'wb').write(data)
    for root, _, files in os.walk(dest):
        for f in files:
            if os.path.relpath(os.path.join(root, f), dest) not in kept:
                os.remove(os.path.join(root, f))
    shutil.rmtree(src)


aar_res, aar_packages = unpack_aars()
app_src = copy_sources()
link(app_src, aar_res, aar_packages)
