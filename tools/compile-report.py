#!/usr/bin/env python3
"""Whole-tree compile report, and the build list's update.

  tools/compile-report.py            compiles every first-commit file (with stubs/ and the generated R),
                                     going on past errors (Kotlin files that fail are set aside first,
                                     so that Java sees the Kotlin classes that compile), and prints per file OK or ERR and the count
                                     of first-commit files that compile; the errors go to
                                     app/target/report/errors.txt
  tools/compile-report.py --promote  rewrites left-out.txt: the largest set of files under
                                     src/main/java (first-commit and added) that compile together,
                                     and the tests under src/test/java that compile with them

Needs one `mvn -q compile` first (for app/target/classpath.txt and the generated R).
"""
import os, re, subprocess, sys, tempfile, collections

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, 'src/main/java')
TESTS = os.path.join(ROOT, 'src/test/java')
STUBS = os.path.join(ROOT, 'stubs')
TARGET = os.path.join(ROOT, 'app/target')
GEN = os.path.join(TARGET, 'generated-sources/r')
REPORT = os.path.join(TARGET, 'report')
KOTLIN = '2.1.0'
M2 = os.path.expanduser('~/.m2/repository')


def all_files():
    """Every file under src/main/java: the first commit's and the classes added beside them."""
    out = []
    for d, _, fs in os.walk(SRC):
        for f in fs:
            out.append(os.path.relpath(os.path.join(d, f), SRC))
    return sorted(out)


def first_commit_files():
    first = subprocess.run(['git', 'rev-list', '--max-parents=0', 'HEAD'], cwd=ROOT,
                           capture_output=True, text=True).stdout.split()[-1]
    ls = subprocess.run(['git', 'ls-tree', '-r', '--name-only', first, 'src/main/java/'], cwd=ROOT,
                        capture_output=True, text=True).stdout.split('\n')
    return sorted(os.path.relpath(x, 'src/main/java') for x in ls if x)


class Slot:
    """At most two compiles at once on this machine (each takes several GB)."""
    def __enter__(self):
        import fcntl, time
        while True:
            for i in range(2):
                self.f = open(f'/tmp/compile-report.slot{i}', 'w')
                try:
                    fcntl.flock(self.f, fcntl.LOCK_EX | fcntl.LOCK_NB)
                    return self
                except OSError:
                    self.f.close()
            time.sleep(2)

    def __exit__(self, *a):
        self.f.close()


def extra_sources():
    out = []
    for base in (STUBS, GEN):
        for d, _, fs in os.walk(base):
            out += [os.path.join(d, f) for f in fs if f.endswith(('.java', '.kt'))]
    return out


def kotlin_compiler_cp():
    cache = os.path.join(REPORT, 'kotlinc.cp')
    if not os.path.exists(cache):
        tmp = tempfile.mkdtemp()
        with open(os.path.join(tmp, 'pom.xml'), 'w') as f:
            f.write(f'''<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>
<groupId>x</groupId><artifactId>kotlinc</artifactId><version>1</version><dependencies>
<dependency><groupId>org.jetbrains.kotlin</groupId><artifactId>kotlin-compiler-embeddable</artifactId><version>{KOTLIN}</version></dependency>
<dependency><groupId>org.jetbrains.kotlin</groupId><artifactId>kotlin-compose-compiler-plugin-embeddable</artifactId><version>{KOTLIN}</version></dependency>
</dependencies></project>''')
        subprocess.run(['mvn', '-q', '-f', os.path.join(tmp, 'pom.xml'), 'dependency:build-classpath',
                        '-Dmdep.outputFile=' + cache], check=True)
    return open(cache).read().strip()


def compile_set(files, fallback=False, tests=(), kotlin_only=False):
    """Compiles the given files with stubs/ and R; returns {file: [error lines]}. With fallback, Java
    files see the last build's classes where the Kotlin compile fails. With kotlin_only, a Kotlin
    compile that fails returns its errors without running javac."""
    with Slot():
        return _compile_set(files, fallback, tests, kotlin_only)


def _compile_set(files, fallback, tests=(), kotlin_only=False):
    os.makedirs(REPORT, exist_ok=True)
    cp = open(os.path.join(TARGET, 'classpath.txt')).read().strip()
    kt = [os.path.join(SRC, f) for f in files if f.endswith('.kt')]
    java = [os.path.join(SRC, f) for f in files if f.endswith('.java')] + [os.path.join(TESTS, t) for t in tests]
    if tests:
        cp = open(os.path.join(TARGET, 'test-classpath.txt')).read().strip()
    extra = extra_sources()
    errors = collections.defaultdict(list)
    kout = tempfile.mkdtemp(prefix='kout')
    if kt or any(e.endswith('.kt') for e in extra):
        args = os.path.join(REPORT, 'kotlinc.args')
        with open(args, 'w') as f:
            f.write('\n'.join(['-d', kout, '-jvm-target', '17', '-no-stdlib', '-no-reflect', '-nowarn',
                               '-Xplugin=' + f'{M2}/org/jetbrains/kotlin/kotlin-compose-compiler-plugin-embeddable/{KOTLIN}/kotlin-compose-compiler-plugin-embeddable-{KOTLIN}.jar',
                               # as with the SDK's android.jar, the framework's nullability marks only warn
                               '-Xnullability-annotations=@android.annotation:warn',
                               '-classpath', cp] + ['"%s"' % p for p in kt + java + extra]))
        r = subprocess.run(['java', '-Xmx4g', '-Xss8m', '-cp', kotlin_compiler_cp(),
                            'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '@' + args],
                           capture_output=True, text=True)
        for line in (r.stdout + r.stderr).splitlines():
            m = re.match(r'^(?:e: )?(?:file://)?([^: ]+\.(?:kt|java)):\d+:\d+:? (?:error: )?(.*)$', line)
            if m and (line.startswith('e: ') or ' error: ' in line):
                errors[os.path.abspath(m.group(1))].append(line)
            elif line.startswith('e: ') or line.startswith('error: '):
                errors['<kotlin>'].append(line)
    if kotlin_only and errors:
        subprocess.run(['rm', '-rf', kout])
        return errors
    jout = tempfile.mkdtemp(prefix='jout')
    args = os.path.join(REPORT, 'javac.args')
    with open(args, 'w') as f:
        f.write('\n'.join(['-d', jout, '--release', '17', '-proc:none', '-nowarn', '-encoding', 'UTF-8',
                           '-Xmaxerrs', '1000000', '-XDshould-stop.ifError=FLOW',
                           '-classpath', kout + os.pathsep + cp +
                           (os.pathsep + os.path.join(TARGET, 'classes') if fallback and errors else '')]
                          + ['"%s"' % p for p in java + [e for e in extra if e.endswith('.java')]]))
    r = subprocess.run(['javac', '-J-Xmx4g', '@' + args], capture_output=True, text=True)
    last = None
    for line in r.stderr.splitlines():
        m = re.match(r'^(/[^:]+\.java):\d+: error: (.*)$', line)
        if m:
            errors[m.group(1)].append(line)
            last = errors[m.group(1)]
        elif last and line.startswith(('  symbol:', '  location:')):
            last[-1] += ' |' + line.strip()  # which name is missing, kept on the error's line
    subprocess.run(['rm', '-rf', kout, jout])
    return errors


def by_file(errors):
    out = collections.defaultdict(list)
    for path, lines in errors.items():
        rel = os.path.relpath(path, SRC) if path.startswith(SRC) else path
        out[rel] += lines
    return out


def library_copies(files):
    """Files that copy a class the libraries hold under the same name: in the build they would hide
    the library's fuller class (e.g. androidx.appcompat.widget.ThemeUtils), so they stay out."""
    import zipfile
    names = set()
    for jar in open(os.path.join(TARGET, 'classpath.txt')).read().strip().split(os.pathsep):
        if jar.endswith('.jar') and os.path.exists(jar):
            names.update(n[:-6] for n in zipfile.ZipFile(jar).namelist() if n.endswith('.class'))
    return {f for f in files if os.path.splitext(f)[0] in names}


def main():
    files = all_files()
    if '--promote' in sys.argv:
        cand = set(files) - library_copies(files)
        while True:
            errs = by_file(compile_set(sorted(cand)))
            bad = {f for f in errs if f in cand}
            if any(f.endswith('.kt') for f in bad):
                bad = {f for f in bad if f.endswith('.kt')}  # Java errors wait for a clean Kotlin compile
            other = [f for f in errs if f not in cand]
            if other and not bad:
                sys.exit('errors outside src/main/java (stubs/, R):\n' +
                         '\n'.join(l for f in other for l in errs[f][:5]))
            print(f'{len(cand)} candidates, {len(bad)} with errors', flush=True)
            if '<kotlin>' in errs:
                sys.exit('Kotlin errors outside any file:\n' + '\n'.join(errs['<kotlin>'][:10]))
            if not bad:
                break
            cand -= bad
        tests = sorted(os.path.relpath(os.path.join(d, f), TESTS) for d, _, fs in os.walk(TESTS) for f in fs if f.endswith('.java'))
        while tests:
            bad = {os.path.relpath(p, TESTS) for p in compile_set(sorted(cand), tests=tests) if p.startswith(TESTS)}
            if not bad:
                break
            tests = [t for t in tests if t not in bad]
        left_tests = sorted(set(os.path.relpath(os.path.join(d, f), TESTS) for d, _, fs in os.walk(TESTS) for f in fs if f.endswith('.java')) - set(tests))
        with open(os.path.join(ROOT, 'left-out.txt'), 'w') as f:
            f.write(''.join(x + '\n' for x in files if x not in cand) + ''.join(x + '\n' for x in left_tests))
        first = set(first_commit_files())
        print(f'first-commit files in the build: {len(cand & first)} of {len(first)}; added files: {len(cand - first)} in, {len(set(files) - first - cand)} out')
        return
    # Kotlin first: the Kotlin files that fail are set aside until the rest compiles, so that the
    # Java files see every Kotlin class that compiles (a failed Kotlin compile hides them all)
    kt_errs, rest = {}, list(files)
    while True:
        e = by_file(compile_set(rest, kotlin_only=True))
        bad = {f for f in e if f.endswith('.kt') and f in rest}
        if not bad:
            break
        kt_errs.update({f: e[f] for f in bad})
        rest = [f for f in rest if f not in bad]
    errs = by_file(compile_set(rest, fallback=True))
    errs.update(kt_errs)
    os.makedirs(REPORT, exist_ok=True)
    with open(os.path.join(REPORT, 'errors.txt'), 'w') as f:
        for k in sorted(errs):
            f.write(''.join(l + '\n' for l in errs[k]))
    ok = 0
    first = first_commit_files()
    for x in first:
        if x in errs:
            print(f'ERR {x} ({len(errs[x])} errors)')
        else:
            ok += 1
            print(f'OK  {x}')
    for k in sorted(k for k in errs if k not in files):
        print(f'ERR {k} ({len(errs[k])} errors, not a first-commit file)')
    print(f'first-commit files that compile: {ok} of {len(first)}')


if __name__ == '__main__':
    main()
