#!/usr/bin/env python3
"""Android build step for Maven (exec-maven-plugin, phase generate-sources), run after
maven-dependency-plugin copied the AARs to target/aar/{main,test}.

1. Puts every AAR's classes.jar (and libs/*.jar) into target/classes (test-only AARs into
   target/test-classes), so kotlinc, javac and surefire see them.
2. Runs Debian's aapt (Android 10) over the app's res and every AAR's res (patched where aapt 1
   cannot read AAPT2-era resources) to write R.java for the app package and for each library
   package (same ids everywhere) and the resource package target/resources.ap_ (Robolectric,
   binary resources mode).
usage: android_prepare.py BASEDIR TARGET APP_PACKAGE
"""
import glob, os, re, shutil, subprocess, sys, zipfile

basedir, target, app_pkg = sys.argv[1:4]
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
if not shutil.which('aapt') or not os.path.exists(FRAMEWORK):
    sys.exit('android_prepare: needs Debian packages aapt and android-framework-res')

def unjar(data_or_path, dest):
    with zipfile.ZipFile(data_or_path) as z:
        for n in z.namelist():
            if n.endswith('/') or n in ('META-INF/MANIFEST.MF', 'module-info.class'): continue
            if n.startswith('META-INF/versions/'): continue
            out = os.path.join(dest, n)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, 'wb') as f: f.write(z.read(n))

work = os.path.join(target, 'aar', 'x')
shutil.rmtree(work, ignore_errors=True)
libs = []  # (name, res dir, package)
for kind, classes in (('main', 'classes'), ('test', 'test-classes')):
    for aar in sorted(glob.glob(os.path.join(target, 'aar', kind, '*.aar'))):
        name = os.path.basename(aar)[:-4]
        d = os.path.join(work, name)
        with zipfile.ZipFile(aar) as z:
            import io
            for n in z.namelist():
                if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar')):
                    unjar(io.BytesIO(z.read(n)), os.path.join(target, classes))
                elif kind == 'main' and (n.startswith('res/') or n == 'AndroidManifest.xml') and not n.endswith('/'):
                    z.extract(n, d)
        if kind == 'main':
            m = open(os.path.join(d, 'AndroidManifest.xml'), encoding='utf-8').read() if os.path.exists(os.path.join(d, 'AndroidManifest.xml')) else ''
            p = re.search(r'package="([^"]+)"', m)
            res = os.path.join(d, 'res')
            libs.append((name, res if os.path.isdir(res) and os.listdir(res) else None, p.group(1) if p else None))

# --- make AAPT2-era library resources digestible for aapt 1 + Android 10's framework-res ---
dump = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
known_android_attrs = set(re.findall(r'android:attr/([A-Za-z0-9_]+):', dump))
patched = []
def patch_values(text):
    # <id name="x"/> (AAPT2 shorthand) -> <item type="id" name="x"/>
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    # android attributes that Android 10 does not have
    def unknown(m): return m.group(1) not in known_android_attrs
    # (and a framework attr referenced with a format is a redefinition for aapt 1)
    text = re.sub(r'\s*<attr\b[^>]*?name="android:([A-Za-z0-9_]+)"[^>]*/>',
                  lambda m: '' if unknown(m) else '\n<attr name="android:%s"/>' % m.group(1), text)
    text = re.sub(r'\s*<item name="android:([A-Za-z0-9_]+)">.*?</item>', lambda m: '' if unknown(m) else m.group(0), text, flags=re.S)
    # the same attr twice in one declare-styleable
    def dedupe(m):
        seen, out = set(), []
        for line in re.split(r'(?=<attr )', m.group(0)):
            k = re.match(r'<attr name="([^"]+)"', line)
            if k and k.group(1) in seen:
                line = re.sub(r'^<attr [^>]*?(/>|>.*?</attr>)', '', line, flags=re.S)
            elif k: seen.add(k.group(1))
            out.append(line)
        return ''.join(out)
    return re.sub(r'<declare-styleable.*?</declare-styleable>', dedupe, text, flags=re.S)
def patch_xml(text):
    return re.sub(r'\s+android:([A-Za-z0-9_]+)="[^"]*"',
                  lambda m: m.group(0) if m.group(1) in known_android_attrs else '', text)
for name, res, _ in libs:
    if not res: continue
    for f in glob.glob(os.path.join(res, '*', '*.xml')):
        t = open(f, encoding='utf-8').read()
        n = patch_values(t) if os.path.basename(os.path.dirname(f)).startswith('values') else patch_xml(t)
        if n != t:
            open(f, 'w', encoding='utf-8').write(n); patched.append(os.path.relpath(f, work))
with open(os.path.join(target, 'aar', 'patched-resources.txt'), 'w') as f: f.write('\n'.join(patched) + '\n')

# --- aapt: R.java for the app and every library package, and the resource package ---
rdir = os.path.join(target, 'generated-sources', 'r')
shutil.rmtree(rdir, ignore_errors=True); os.makedirs(rdir)
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-crunch',
       '-M', os.path.join(basedir, 'src', 'main', 'AndroidManifest.xml')]
app_res = os.path.join(basedir, 'src', 'main', 'res')
if os.path.isdir(app_res): cmd += ['-S', app_res]
for _, res, _ in libs:
    if res: cmd += ['-S', res]
extra = sorted({p for _, _, p in libs if p and p != app_pkg})
cmd += ['-I', FRAMEWORK, '--extra-packages', ':'.join(extra), '-J', rdir,
        '-F', os.path.join(target, 'resources.ap_')]
r = subprocess.run(cmd, capture_output=True, text=True)
sys.stderr.write(r.stderr)
if r.returncode: sys.exit('android_prepare: aapt failed (%d)' % r.returncode)
print('android_prepare: %d AARs, %d library packages, %d resource files patched' % (len(libs), len(extra), len(patched)))
