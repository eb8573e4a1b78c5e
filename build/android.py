"""The Android steps that Maven has no plugin for, run in generate-sources.

1. Unpacks the classes of each AAR (classes.jar, libs/*.jar) into target/classes, or into
   target/test-classes for the test-only ones, since Maven puts no AAR on a class path.
2. Makes the libraries' res readable for Debian's aapt (v1, API 29 framework).
3. Compiles src/main/res and src/main/assets with the libraries' res into target/resources.ap_, the
   resource APK that Robolectric reads, and writes the R classes that the code imports: the SDK's two R
   classes with every resource, and each library's R with the resources its own R.txt names.
   The committed R.java files of the app and its flag and loading indicator modules are not written.
4. Writes the test_config.properties through which Robolectric finds the manifest and the resource APK.

Usage: python3 build/android.py <target dir>
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
MANIFEST = 'src/main/AndroidManifest.xml'
SDK_PACKAGES = ['ru.evtatia.sdk.gui.gui', 'ru.evtatia.sdk.guiCompose']
COMMITTED_R = {'com.solrorex.vpnmyapp', 'ph.talrenor.squareflagselector', 'ph.talrenor.materialloadingindicator'}

target = os.path.abspath(sys.argv[1])


def aar_names(scope):
    return sorted(os.path.basename(p) for p in glob.glob(os.path.join(target, 'aars', scope, '*.aar')))


def unpack_classes(aar, out_dir):
    """Unzips the aar's jars into out_dir, appending META-INF/services files instead of overwriting."""
    with zipfile.ZipFile(aar) as z:
        jars = [n for n in z.namelist() if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar'))]
        for name in jars:
            with zipfile.ZipFile(z.open(name)) as jar:
                for entry in jar.infolist():
                    if entry.is_dir() or entry.filename == 'META-INF/MANIFEST.MF':
                        continue
                    dest = os.path.join(out_dir, entry.filename)
                    os.makedirs(os.path.dirname(dest), exist_ok=True)
                    data = jar.read(entry)
                    if entry.filename.startswith('META-INF/services/') and os.path.exists(dest):
                        with open(dest, 'ab') as f:
                            f.write(b'\n' + data)
                    else:
                        with open(dest, 'wb') as f:
                            f.write(data)


def unpack_all():
    main = aar_names('main')
    for scope, names, out in (('main', main, 'classes'),
                              ('all', [n for n in aar_names('all') if n not in main], 'test-classes')):
        out_dir = os.path.join(target, out)
        stamp = os.path.join(out_dir, '.aars-unpacked')
        if os.path.exists(stamp) and open(stamp).read() == '\n'.join(names):
            continue
        os.makedirs(out_dir, exist_ok=True)
        for name in names:
            unpack_classes(os.path.join(target, 'aars', scope, name), out_dir)
        with open(stamp, 'w') as f:
            f.write('\n'.join(names))
    return main


def fix_values(text):
    """Rewrites what aapt v1 does not take in a values file."""
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr\b[^>]*name="android:[^"]*"[^>]*>',
                  lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), text)
    text = re.sub(r'\s*<attr\s+name="android:lStar"\s*/>', '', text)
    out = []
    # a declare-styleable may name one attr once only
    for part in re.split(r'(<declare-styleable[^>]*>.*?</declare-styleable>)', text, flags=re.S):
        if part.startswith('<declare-styleable'):
            seen = set()

            def once(m):
                if m.group(1) in seen:
                    return ''
                seen.add(m.group(1))
                return m.group(0)
            part = re.sub(r'\s*<attr\b[^>]*?name="([^"]+)"[^>]*/>', once, part)
        out.append(part)
    return ''.join(out)


def library_res(main):
    """Extracts each AAR's res into target/aar-res, readable by aapt; returns (res dirs, packages)."""
    res_dirs, packages = [], {}
    for name in main:
        base = os.path.join(target, 'aar-res', name[:-4])
        with zipfile.ZipFile(os.path.join(target, 'aars', 'main', name)) as z:
            names = z.namelist()
            manifest = z.read('AndroidManifest.xml').decode('utf-8')
            package = re.search(r'package="([^"]+)"', manifest).group(1)
            if 'R.txt' in names and z.read('R.txt').strip():
                packages[package] = z.read('R.txt').decode('utf-8')
            if not any(n.startswith('res/') and not n.endswith('/') for n in names):
                continue
            if not os.path.isdir(base):
                for n in names:
                    if not n.startswith('res/') or n.endswith('/'):
                        continue
                    qualifiers = n.split('/')[1]
                    m = re.search(r'-v(\d+)', qualifiers)
                    if m and int(m.group(1)) >= 30:
                        continue
                    dest = os.path.join(base, n)
                    os.makedirs(os.path.dirname(dest), exist_ok=True)
                    data = z.read(n)
                    if n.endswith('.xml'):
                        text = data.decode('utf-8')
                        if qualifiers.startswith('values'):
                            text = fix_values(text)
                        text = re.sub(r'\s+android:lStar="[^"]*"', '', text)
                        data = text.encode('utf-8')
                    with open(dest, 'wb') as f:
                        f.write(data)
        res_dirs.append(os.path.join(base, 'res'))
    return res_dirs, packages


def run_aapt(res_dirs):
    sym = os.path.join(target, 'aapt-symbols')
    gen = os.path.join(target, 'aapt-gen')
    for d in (sym, gen):
        shutil.rmtree(d, ignore_errors=True)
        os.makedirs(d)
    cmd = ['aapt', 'package', '-f', '--auto-add-overlay', '--no-version-vectors', '-M', MANIFEST,
           '-I', FRAMEWORK, '-S', 'src/main/res']
    for d in res_dirs:
        cmd += ['-S', d]
    if os.path.isdir('src/main/assets'):
        cmd += ['-A', 'src/main/assets']
    cmd += ['-m', '-J', gen, '--custom-package', SDK_PACKAGES[0], '--output-text-symbols', sym,
            '-F', os.path.join(target, 'resources.ap_')]
    subprocess.run(cmd, check=True)
    return open(os.path.join(sym, 'R.txt')).read()


def parse_symbols(text):
    """R.txt lines by (class, name), in file order."""
    symbols = {}
    for line in text.splitlines():
        m = re.match(r'(int\[\]|int) (\w+) (\w+) (.*)', line.strip())
        if m:
            symbols[(m.group(2), m.group(3))] = (m.group(1), m.group(4))
    return symbols


def write_r(package, symbols, keys):
    classes = {}
    for key in keys:
        classes.setdefault(key[0], []).append(key)
    lines = ['package %s;' % package, '', 'public final class R {']
    for cls in sorted(classes):
        lines.append('    public static final class %s {' % cls)
        for _, name in classes[cls]:
            kind, value = symbols[(cls, name)]
            lines.append('        public static final %s %s = %s;' % (kind, name, value))
        lines.append('    }')
    lines.append('}')
    path = os.path.join(target, 'generated-sources', 'r', *package.split('.'), 'R.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w') as f:
        f.write('\n'.join(lines) + '\n')


def write_r_classes(symbols_text, packages):
    shutil.rmtree(os.path.join(target, 'generated-sources', 'r'), ignore_errors=True)
    symbols = parse_symbols(symbols_text)
    for package in SDK_PACKAGES:
        write_r(package, symbols, list(symbols))
    for package, r_txt in packages.items():
        if package in COMMITTED_R or package in SDK_PACKAGES:
            continue
        keys = [k for k in parse_symbols(r_txt) if k in symbols]
        write_r(package, symbols, keys)


def write_test_config():
    path = os.path.join(target, 'generated-test-resources', 'android', 'com', 'android', 'tools',
                        'test_config.properties')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w') as f:
        f.write('android_merged_manifest=%s\n' % os.path.abspath(MANIFEST))
        f.write('android_resource_apk=%s\n' % os.path.join(target, 'resources.ap_'))
        f.write('android_custom_package=com.solrorex.vpnmyapp\n')


main_aars = unpack_all()
lib_res, lib_packages = library_res(main_aars)
write_r_classes(run_aapt(lib_res), lib_packages)
write_test_config()
