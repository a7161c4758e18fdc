#!/usr/bin/env python3
"""Build step run by Maven at generate-sources (see pom.xml).

1. Copies src/main/java and stubs/, less the files named in build-excludes.txt, to target/src-synced
   and target/stubs-synced.
2. Unpacks the classes of each AAR into target/classes (test-only AARs into target/test-classes),
   those built against the old support library first rewritten to AndroidX (tools/Jetify.java).
3. Runs Debian's aapt over src/main/res and the AARs' res: R.java and target/resources.ap_.
4. Writes a small R, backed by the app R, for each AAR package and each source package that
   uses an R other than the app's; and Robolectric's test_config.properties.
5. Builds the JNI stand-ins under stubs/native with gcc into target/native.
"""
import fnmatch, glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, "target")
APP = "com.guardExpert.commercialvision"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def excludes():
    path = os.path.join(ROOT, "build-excludes.txt")
    pats = []
    for line in open(path, encoding="utf-8") if os.path.exists(path) else []:
        line = line.split("#", 1)[0].strip()
        if line:
            pats.append(line + "**" if line.endswith("/") else line)
    return pats


def sync_sources(tree, dst, prefix=""):
    src, dst = os.path.join(ROOT, tree), os.path.join(T, dst)
    shutil.rmtree(dst, ignore_errors=True)
    pats = excludes()
    for d, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(d, f), src)
            if f.endswith((".c", ".h", ".md")) or any(fnmatch.fnmatchcase(prefix + rel, p) for p in pats):
                continue
            os.makedirs(os.path.join(dst, os.path.dirname(rel)), exist_ok=True)
            shutil.copy2(os.path.join(src, rel), os.path.join(dst, rel))
    return dst


def framework_attrs():
    out = subprocess.run(["aapt", "d", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r"spec resource 0x01\w+ android:attr/(\w+)", out))


def patch_res(res, known):
    """What Debian's aapt (v1) can't read in an AAR's res, written the way it can; android:
    attrs newer than its framework (API 29) are dropped."""
    for d, _, files in os.walk(res):
        for f in files:
            if not f.endswith(".xml"):
                continue
            p = os.path.join(d, f)
            s = open(p, encoding="utf-8").read()
            t = re.sub(r"<id name=", '<item type="id" name=', s)
            t = re.sub(r'(<attr name="android:\w+")\s+format="[^"]*"', r"\1", t)
            t = re.sub(r'<attr format="[^"]*" (name="android:\w+")', r"<attr \1", t)
            unknown = lambda m: m.group(0) if m.group(1) in known else ""
            t = re.sub(r'<attr name="android:(\w+)"\s*/>', unknown, t)
            t = re.sub(r'<item name="android:(\w+)">[^<]*</item>', unknown, t)
            t = re.sub(r'\sandroid:(\w+)="[^"]*"', unknown, t)
            if "/values" not in d:
                t = re.sub(r'"@id/', '"@+id/', t)
            if t != s:
                open(p, "w", encoding="utf-8").write(t)


def jetify(jar):
    """A library built against the old support library gets its AndroidX form, as with jetifier on."""
    with zipfile.ZipFile(jar) as z:
        names = z.namelist()
        if any(n.startswith("androidx/") for n in names) or not any(
                b"android/support/" in z.read(n) for n in names if n.endswith(".class")):
            return jar
    cp = os.path.join(T, "jetifier.cp")
    if not os.path.exists(cp):
        subprocess.run(["mvn", "-B", "-q", "-f", os.path.join(ROOT, "tools/jetifier/pom.xml"),
                        "dependency:build-classpath", "-Dmdep.outputFile=" + cp], check=True)
    out = os.path.join(T, "jetified", os.path.relpath(jar, os.path.join(T, "aar")).replace("/", "-"))
    if os.path.exists(out):
        return out
    os.makedirs(os.path.dirname(out), exist_ok=True)
    subprocess.run(["java", "-cp", open(cp).read().strip(), os.path.join(ROOT, "tools/Jetify.java"), jar, out],
                   check=True)
    return out


def unpack_aars():
    main = {os.path.basename(a) for a in glob.glob(os.path.join(T, "aars/main/*.aar"))}
    res_dirs, packages, known = [], [], framework_attrs()
    for aar in sorted(glob.glob(os.path.join(T, "aars/all/*.aar"))):
        name = os.path.basename(aar)[:-4]
        out = os.path.join(T, "aar", name)
        shutil.rmtree(out, ignore_errors=True)
        zipfile.ZipFile(aar).extractall(out)
        classes = os.path.join(T, "classes" if name + ".aar" in main else "test-classes")
        for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs/*.jar")):
            if os.path.exists(jar):
                jar = jetify(jar)
                with zipfile.ZipFile(jar) as z:
                    z.extractall(classes, [n for n in z.namelist()
                                          if not n.startswith("META-INF") or n.endswith(".kotlin_module")])
        if name + ".aar" not in main:
            continue
        res = os.path.join(out, "res")
        if os.path.isdir(res) and os.listdir(res):
            for q in os.listdir(res):  # Debian's aapt knows the framework up to API 29
                m = re.search(r"-v(\d+)", q)
                if m and int(m.group(1)) >= 30:
                    shutil.rmtree(os.path.join(res, q))
            patch_res(res, known)
            res_dirs.append(res)
        manifest = os.path.join(out, "AndroidManifest.xml")
        if os.path.exists(manifest) and os.path.exists(os.path.join(out, "R.txt")):
            packages.append(re.search(r'package="([^"]+)"', open(manifest).read()).group(1))
    return res_dirs, packages


def stage_res():
    """aapt v1 has no navigation type: a copy of res with navigation staged as xml."""
    src, dst = os.path.join(ROOT, "src/main/res"), os.path.join(T, "res-staged")
    shutil.rmtree(dst, ignore_errors=True)
    shutil.copytree(src, dst)
    nav = os.path.join(dst, "navigation")
    names = []
    if os.path.isdir(nav):
        os.makedirs(os.path.join(dst, "xml"), exist_ok=True)
        for f in os.listdir(nav):
            shutil.move(os.path.join(nav, f), os.path.join(dst, "xml", f))
            names.append(f.rsplit(".", 1)[0])
        os.rmdir(nav)
    for d, _, files in os.walk(dst):
        for f in files:
            if f.endswith(".xml"):
                p = os.path.join(d, f)
                s = open(p, encoding="utf-8").read()
                t = s.replace("@navigation/", "@xml/")
                if t != s:
                    open(p, "w", encoding="utf-8").write(t)
    return dst, names


def aapt(res_dirs):
    staged, navs = stage_res()
    gen = os.path.join(T, "generated-r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-I", FRAMEWORK,
           "-M", os.path.join(ROOT, "src/main/AndroidManifest.xml"), "-S", staged]
    for r in res_dirs:
        cmd += ["-S", r]
    assets = os.path.join(ROOT, "src/main/assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["-J", gen, "-F", os.path.join(T, "resources.ap_")]
    subprocess.run(cmd, check=True)
    rpath = os.path.join(gen, APP.replace(".", "/"), "R.java")
    r = open(rpath, encoding="utf-8").read().replace("public static final class", "public static class")
    # Styleable indexes of android: attrs this aapt lacks (dropped above) that the AARs' classes read
    # (e.g. ColorStateListItem_android_lStar): each takes the index of the library's own attr of that name.
    wanted, extra = set(), ""
    for aar in glob.glob(os.path.join(T, "aars/*/*.aar")):
        with zipfile.ZipFile(aar) as z:
            if "R.txt" in z.namelist():
                wanted.update(re.findall(r"^int styleable (\w+_android_\w+) ", z.read("R.txt").decode(), re.M))
    for name in sorted(wanted):
        m = re.search(r"public static final int %s\s*=\s*(\d+);" % name.replace("_android_", "_", 1), r)
        if m and not re.search(r"public static final int %s\s*=" % name, r):
            extra += "        public static final int %s = %s;\n" % (name, m.group(1))
    r = r.replace("public static class styleable {\n", "public static class styleable {\n" + extra, 1)
    if navs:
        ids = "".join("        public static final int %s = xml.%s;\n" % (n, n) for n in navs)
        r = r.rstrip().rstrip("}") + "    public static class navigation {\n" + ids + "    }\n}\n"
    open(rpath, "w", encoding="utf-8").write(r)
    return gen, re.findall(r"public static class (\w+)", r)


def small_r(gen, pkg, kinds):
    d = os.path.join(gen, pkg.replace(".", "/"))
    os.makedirs(d, exist_ok=True)
    body = "".join("    public static class %s extends %s.R.%s {}\n" % (k, APP, k) for k in kinds)
    open(os.path.join(d, "R.java"), "w").write(
        "package %s;\n\n/** Generated by tools/prepare.py: the app R under this package. */\n"
        "public final class R {\n%s}\n" % (pkg, body))


def source_r_packages(synced):
    """Packages whose sources use an R that is not the app's."""
    found = set()
    for d, _, files in os.walk(synced):
        for f in files:
            if not f.endswith((".kt", ".java")):
                continue
            s = open(os.path.join(d, f), encoding="utf-8", errors="replace").read()
            found.update(re.findall(r"^import ([\w.]+)\.R\s*;?\s*$", s, re.M))
            pkg = re.search(r"^package ([\w.]+)", s, re.M)
            if pkg and re.search(r"(?<![\w.])R\.\w+\.", s) and not re.search(r"^import [\w.]+\.R\b", s, re.M):
                found.add(pkg.group(1))
    return found


def test_config():
    d = os.path.join(T, "test-classes/com/android/tools")
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, "test_config.properties"), "w").write(
        "android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n" % (
            os.path.join(ROOT, "src/main/AndroidManifest.xml"), os.path.join(T, "resources.ap_"), APP))


def natives():
    out = os.path.join(T, "native")
    os.makedirs(out, exist_ok=True)
    home = os.environ.get("JAVA_HOME") or os.path.dirname(os.path.dirname(os.path.realpath(shutil.which("javac"))))
    for c in glob.glob(os.path.join(ROOT, "stubs/native/*.c")):
        lib = os.path.join(out, "lib%s.so" % os.path.basename(c)[:-2])
        subprocess.run(["gcc", "-shared", "-fPIC", "-O2", "-o", lib, c, "-I", os.path.join(home, "include"),
                        "-I", os.path.join(home, "include/linux")], check=True)


def main():
    synced = sync_sources("src/main/java", "src-synced")
    sync_sources("stubs", "stubs-synced", "stubs/")
    res_dirs, packages = unpack_aars()
    gen, kinds = aapt(res_dirs)
    for pkg in set(packages) | source_r_packages(synced):
        if pkg != APP:
            small_r(gen, pkg, kinds)
    test_config()
    natives()


if __name__ == "__main__":
    sys.exit(main())
