#!/usr/bin/env python3
"""Adds to src/main/res what the code references and res lacks; run by hand after files come into
the build (after one build, which unpacks the AARs into target/aar).

- values/public.xml pins the ids that the hand-written id tables hold (their literal values).
- values/ids, strings, colors, dimens, styles: an entry for each R.<type>.<name> the code uses that
  no library defines; existing entries are kept as they are. A pinned name that a library defines
  gets the library's definition copied, as aapt wants pinned names defined in the app's own res.
- drawables, mipmaps and raws as small solid placeholder PNGs, anims as a fade, layouts as an empty
  FrameLayout, where none exists yet.
"""
import collections, glob, hashlib, os, re, struct, zlib

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = ROOT + "/src/main/java"
RES = ROOT + "/src/main/res"
TYPE_OF_BYTE = {0x05: "color", 0x06: "dimen", 0x08: "id", 0x0c: "drawable", 0x0f: "string"}

# names the AARs provide
lib = collections.defaultdict(set)
for rt in glob.glob(ROOT + "/target/aar/*/R.txt"):
    for line in open(rt):
        p = line.split()
        if len(p) >= 3:
            lib[p[1]].add(p[2])

pins = {}  # (type,name) -> value
refs = collections.defaultdict(set)
for d, _, files in os.walk(SRC):
    for f in files:
        s = open(os.path.join(d, f), encoding="utf-8", errors="replace").read()
        for n, v in re.findall(r"int +(\w+) *= *(0x7f[0-9a-fA-F]{6}|21\d{8})\b", s):
            v = int(v, 16) if v.startswith("0x") else int(v)
            pins[(TYPE_OF_BYTE[(v >> 16) & 0xff], n)] = v
        for t, n in re.findall(r"(?<![\w.])R\.(\w+)\.(\w+)", s):
            refs[t].add(n)
        for t, n in re.findall(r"\bR\.(\w+)\.(\w+)", s):
            refs[t].add(n)
for (t, n) in pins:
    refs[t].add(n)
refs.pop("styleable", None)


def words(name):
    n = re.sub(r"^(yyrj_businesscommon_|yyrj_deviceconfig_|yyrj_|widget_|hikthermal_)", "", name)
    n = re.sub(r"(?<=[a-z])[A-Z0-9]{6,9}$", "", n) if re.search(r"[A-Z0-9]{6,9}$", n) and re.search(r"\d", n[-9:]) else n
    n = re.sub(r"^k(?=[A-Z])", "", n).replace("_", " ")
    n = re.sub(r"(?<=[a-z])(?=[A-Z])", " ", n)
    n = n.strip() or name
    return n[0].upper() + n[1:].lower() if n else name


def esc(s):
    return s.replace("&", "&amp;").replace("<", "&lt;").replace("'", "\\'").replace('"', '\\"')


def color_for(name):
    low = name.lower()
    for k, v in [("transparent", "#00000000"), ("white", "#FFFFFFFF"), ("black", "#FF000000"), ("red", "#FFE53935"),
                 ("green", "#FF43A047"), ("blue", "#FF1E88E5"), ("yellow", "#FFFDD835"), ("orange", "#FFFB8C00"),
                 ("gray", "#FF9E9E9E"), ("grey", "#FF9E9E9E")]:
        if k in low:
            return v
    h = hashlib.md5(name.encode()).digest()
    return "#FF%02X%02X%02X" % (h[0] // 2 + 40, h[1] // 2 + 40, h[2] // 2 + 40)


def png(path, rgb, n=16):
    raw = b"".join(b"\x00" + bytes(rgb) * n for _ in range(n))
    ch = lambda t, d: struct.pack(">I", len(d)) + t + d + struct.pack(">I", zlib.crc32(t + d) & 0xffffffff)
    open(path, "wb").write(b"\x89PNG\r\n\x1a\n" + ch(b"IHDR", struct.pack(">IIBBBBB", n, n, 8, 2, 0, 0, 0))
                           + ch(b"IDAT", zlib.compress(raw)) + ch(b"IEND", b""))


def rgb(name):
    c = color_for(name)
    return tuple(int(c[i:i + 2], 16) for i in (3, 5, 7))


def elsewhere(path):
    """Names that the other values files (hand-written ones such as values/start.xml) define."""
    return {n for f in glob.glob(os.path.dirname(path) + "/*.xml") if f != path and not f.endswith("public.xml")
            for n in re.findall(r'\bname="(\w+)"', open(f, encoding="utf-8").read())}


def write(path, body):
    """Keeps the entries the file already has; adds the new ones."""
    os.makedirs(os.path.dirname(path), exist_ok=True)
    if os.path.exists(path) and not path.endswith("public.xml"):
        old = open(path, encoding="utf-8").read()
        have = set(re.findall(r'\bname="(\w+)"', old)) | elsewhere(path)
        body = "".join(m.group(0) for m in re.finditer(r'    <(\w+)[^>]*?name="(\w+)".*?(?:/>|</\1>)\n', body, re.S)
                       if m.group(2) not in have)
        body = old[old.index(">", old.index("<resources")) + 2:old.rindex("</resources>")] + body
    open(path, "w", encoding="utf-8").write('<?xml version="1.0" encoding="utf-8"?>\n<resources xmlns:ns1="urn:oasis:names:tc:xliff:document:1.2">\n' + body + "</resources>\n")


import shutil
# pinned names must be defined in the app's own res: copy the library's definition
libdefs = {}
for vx in glob.glob(ROOT + "/target/aar/*/res/values/values.xml"):
    s = open(vx, encoding="utf-8").read()
    for m in re.finditer(r'<(string|color|dimen)\s+name="(\w+)"[^>]*>.*?</\1>', s, re.S):
        libdefs.setdefault((m.group(1), m.group(2)), m.group(0))
libfiles = {}
for f in glob.glob(ROOT + "/target/aar/*/res/*/*"):
    folder = f.split("/")[-2]
    libfiles.setdefault((folder.split("-")[0], os.path.basename(f).split(".")[0]), []).append(f)
copied = collections.defaultdict(list)
for (t, n) in pins:
    if t == "id":
        continue
    if (t, n) in libdefs:
        copied[t].append(libdefs[(t, n)])
        lib[t].add(n)
    elif (t, n) in libfiles:
        for f in libfiles[(t, n)]:
            dst = RES + "/" + f.split("/")[-2] + "/" + os.path.basename(f)
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            shutil.copy(f, dst)
        lib[t].add(n)
    elif n in lib.get(t, ()):
        lib[t].discard(n)
own = lambda t: sorted(n for n in refs.get(t, ()) if n not in lib.get(t, ()) or (t == "id" and (t, n) in pins))
write(RES + "/values/public.xml", "".join('    <public type="%s" name="%s" id="0x%08x" />\n' % (t, n, v)
                                          for (t, n), v in sorted(pins.items(), key=lambda x: x[1])))
write(RES + "/values/ids.xml", "".join('    <item type="id" name="%s" />\n' % n for n in own("id")))
strings = {"app_name": "Thermal"}
formatted = set()
for d, _, files in os.walk(SRC):
    for f in files:
        formatted.update(re.findall(r"getString\(\s*[\w.]*?(\w+)\s*,", open(os.path.join(d, f), encoding="utf-8", errors="replace").read()))
for n in own("string"):
    strings.setdefault(n, words(n) + (" %1$s" if n in formatted else ""))
write(RES + "/values/strings.xml", "".join("    " + c + "\n" for c in copied["string"]) + "".join('    <string name="%s">%s</string>\n' % (n, esc(v)) for n, v in sorted(strings.items())))
write(RES + "/values/colors.xml", "".join("    " + c + "\n" for c in copied["color"]) + "".join('    <color name="%s">%s</color>\n' % (n, color_for(n)) for n in own("color")))
write(RES + "/values/dimens.xml", "".join("    " + c + "\n" for c in copied["dimen"]) + "".join('    <dimen name="%s">16dp</dimen>\n' % n for n in own("dimen")))
styles = {"AppTheme": "Theme.AppCompat.Light.NoActionBar"}
for n in own("style"):
    styles.setdefault(n, "Theme.AppCompat.Light.Dialog" if "Dialog" in n else "Theme.AppCompat.Light.NoActionBar")
write(RES + "/values/styles.xml", "".join('    <style name="%s" parent="%s" />\n' % (n, p) for n, p in sorted(styles.items())))
for t in ("drawable", "mipmap"):
    os.makedirs(RES + "/" + t, exist_ok=True)
    for n in own(t) + (["ic_launcher"] if t == "mipmap" else []):
        if not glob.glob("%s/%s/%s.*" % (RES, t, n)):
            png("%s/%s/%s.png" % (RES, t, n), rgb(n))
for n in own("anim"):
    os.makedirs(RES + "/anim", exist_ok=True)
    if not os.path.exists("%s/anim/%s.xml" % (RES, n)):
        open("%s/anim/%s.xml" % (RES, n), "w").write('<?xml version="1.0" encoding="utf-8"?>\n<alpha xmlns:android="http://schemas.android.com/apk/res/android"\n'
                                                 '    android:duration="300" android:fromAlpha="0" android:toAlpha="1" />\n')
for n in own("raw"):
    os.makedirs(RES + "/raw", exist_ok=True)
    if not glob.glob("%s/raw/%s.*" % (RES, n)):
        png("%s/raw/%s.png" % (RES, n), rgb(n), 64)
for n in own("layout"):
    os.makedirs(RES + "/layout", exist_ok=True)
    p = "%s/layout/%s.xml" % (RES, n)
    if not os.path.exists(p):
        open(p, "w").write('<?xml version="1.0" encoding="utf-8"?>\n<FrameLayout xmlns:android="http://schemas.android.com/apk/res/android"\n'
                           '    android:layout_width="match_parent"\n    android:layout_height="match_parent" />\n')
print({t: len(own(t)) for t in refs})
print("pins", len(pins))
