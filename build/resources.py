#!/usr/bin/env python3
"""Build step run by Maven at generate-sources (see pom.xml).

1. Copies src/main/java (less the patterns in build/excluded-sources.txt) and stubs/ into
   target/src, which is what kotlinc and javac compile.
2. Unpacks the AARs that maven-dependency-plugin copied: their classes go into target/classes
   (test AARs into target/test-classes), their res/ into target/aar/<name>/res with the
   fix-ups that aapt v1 and API 29's framework-res need.
3. Packages src/main/AndroidManifest.xml (merged with the AARs' manifests), src/main/res, src/main/assets and the AARs' res with
   Debian's aapt into target/app.ap_, writes the app's R and one small R per library package
   whose classes extend the app's, and the test_config.properties that Robolectric reads.
"""
import fnmatch
import glob
import hashlib
import os
import re
import shutil
import subprocess
import sys
import xml.etree.ElementTree as ET
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else os.path.join(ROOT, "target"))
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.cydelor.mobileapp"


def copy_sources():
    patterns = []
    excludes = sys.argv[2] if len(sys.argv) > 2 else os.path.join(ROOT, "build", "excluded-sources.txt")
    with open(excludes, encoding="utf-8") as f:
        for line in f:
            line = line.strip()
            if line and not line.startswith("#"):
                patterns.append(line)
    for src, dst in ((os.path.join(ROOT, "src", "main", "java"), "main"), (os.path.join(ROOT, "stubs"), "stubs")):
        out = os.path.join(TARGET, "src", dst)
        wanted = set()
        for dirpath, _, files in os.walk(src):
            for name in files:
                rel = os.path.relpath(os.path.join(dirpath, name), src)
                if dst == "main" and any(fnmatch.fnmatch(rel, p) for p in patterns):
                    continue
                wanted.add(rel)
                target = os.path.join(out, rel)
                source = os.path.join(dirpath, name)
                if not os.path.exists(target) or os.path.getmtime(target) != os.path.getmtime(source):
                    os.makedirs(os.path.dirname(target), exist_ok=True)
                    shutil.copy2(source, target)
        for dirpath, _, files in os.walk(out):
            for name in files:
                rel = os.path.relpath(os.path.join(dirpath, name), out)
                if rel not in wanted:
                    os.remove(os.path.join(dirpath, name))


def framework_attrs():
    cache = os.path.join(TARGET, "framework-attrs.txt")
    if not os.path.exists(cache):
        out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
        names = sorted(set(re.findall(r"spec resource 0x0101[0-9a-f]{4} android:attr/(\w+)", out)))
        with open(cache, "w") as f:
            f.write("\n".join(names))
    with open(cache) as f:
        return set(f.read().split())


def extract_jar(jar_bytes, dest):
    import io
    with zipfile.ZipFile(io.BytesIO(jar_bytes)) as jar:
        for entry in jar.infolist():
            if entry.is_dir() or entry.filename.upper() == "META-INF/MANIFEST.MF":
                continue
            if True:
                path = os.path.join(dest, entry.filename)
                os.makedirs(os.path.dirname(path), exist_ok=True)
                with open(path, "wb") as out:
                    out.write(jar.read(entry))


def unpack_aars(folder, classes_dest):
    libs = []
    for aar in sorted(glob.glob(os.path.join(TARGET, folder, "**", "*.aar"), recursive=True)):
        # two artifacts are both library-2.4: the name takes the group folder too
        name = os.path.relpath(aar, os.path.join(TARGET, folder)).replace(os.sep, "_")[:-4]
        dest = os.path.join(TARGET, "aar", name)
        stamp = os.path.join(dest, ".unpacked")
        if not os.path.exists(stamp) or not os.path.exists(os.path.join(classes_dest, ".aars-" + name)):
            shutil.rmtree(dest, ignore_errors=True)
            os.makedirs(dest)
            with zipfile.ZipFile(aar) as z:
                for entry in z.infolist():
                    if entry.is_dir():
                        continue
                    data = z.read(entry)
                    if entry.filename == "classes.jar" or (entry.filename.startswith("libs/") and entry.filename.endswith(".jar")):
                        extract_jar(data, classes_dest)
                    elif entry.filename.startswith("res/") or entry.filename in ("AndroidManifest.xml", "R.txt"):
                        path = os.path.join(dest, entry.filename)
                        os.makedirs(os.path.dirname(path), exist_ok=True)
                        with open(path, "wb") as out:
                            out.write(data)
            fix_resources(os.path.join(dest, "res"))
            open(stamp, "w").close()
            os.makedirs(classes_dest, exist_ok=True)
            open(os.path.join(classes_dest, ".aars-" + name), "w").close()
        manifest = os.path.join(dest, "AndroidManifest.xml")
        package = None
        if os.path.exists(manifest):
            m = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read())
            package = m.group(1) if m else None
        libs.append((name, dest, package))
    return libs


ATTRS = None


def fix_resources(res):
    """The fix-ups that aapt v1 with API 29's framework-res needs on the AARs' resources."""
    if not os.path.isdir(res):
        return
    for d in os.listdir(res):
        m = re.search(r"-v(\d+)$", d)
        if m and int(m.group(1)) >= 30:
            shutil.rmtree(os.path.join(res, d))
    macros = {}
    values_files = glob.glob(os.path.join(res, "values*", "*.xml"))
    for path in values_files:
        text = open(path, encoding="utf-8").read()
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
            macros[name] = value.strip()
    for path in glob.glob(os.path.join(res, "*", "*.xml")):
        text = open(path, encoding="utf-8").read()
        orig = text
        text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
        if macros:
            text = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
        text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        # framework attributes that API 29 lacks
        text = re.sub(r'\s*<item name="android:(\w+)"[^>]*>[^<]*</item>',
                      lambda m: m.group(0) if m.group(1) in ATTRS else "", text)
        text = re.sub(r'\s*<item name="android:(\w+)"[^>]*/>',
                      lambda m: m.group(0) if m.group(1) in ATTRS else "", text)
        text = re.sub(r'\s*<attr name="android:(\w+)"[^>]*/>', lambda m: m.group(0) if m.group(1) in ATTRS else "", text)
        text = re.sub(r'<attr ((?:format="[^"]*" )?)name="(android:\w+)"(?: format="[^"]*")?', r'<attr name="\2"', text)
        if "/layout" in path or "/drawable" in path or "/color" in path or "/anim" in path or "/xml" in path:
            text = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: m.group(0) if m.group(1) in ATTRS else "", text)
        # a percentage dimen is written as an item, which aapt v1 takes
        text = re.sub(r'<dimen name="([^"]+)">(-?[\d.]+%)</dimen>', r'<item name="\1" type="dimen">\2</item>', text)
        if text != orig:
            with open(path, "w", encoding="utf-8") as f:
                f.write(text)


def merge_manifests(libs):
    """The app's manifest with the <application> entries of the AARs' manifests, as a build merges them."""
    android = "http://schemas.android.com/apk/res/android"
    tools = "http://schemas.android.com/tools"
    ET.register_namespace("android", android)
    name = "{%s}name" % android
    tree = ET.parse(os.path.join(ROOT, "src", "main", "AndroidManifest.xml"))
    app = tree.getroot().find("application")
    known = {(e.tag, e.get(name)): e for e in app}
    for _, dest, _ in libs:
        path = os.path.join(dest, "AndroidManifest.xml")
        if not os.path.exists(path):
            continue
        text = open(path, encoding="utf-8").read().replace("${applicationId}", APP_PACKAGE)
        lib_app = ET.fromstring(text).find("application")
        for e in [] if lib_app is None else list(lib_app):
            if e.get("{%s}node" % tools) == "remove":
                continue
            for el in e.iter():
                for a in [a for a in el.attrib if a.startswith("{%s}" % tools)]:
                    del el.attrib[a]
            key = (e.tag, e.get(name))
            if key not in known:
                app.append(e)
                known[key] = e
            else:
                have = {m.get(name) for m in known[key]}
                known[key].extend(m for m in e if m.get(name) not in have)
    merged = os.path.join(TARGET, "AndroidManifest.xml")
    tree.write(merged, encoding="utf-8", xml_declaration=True)
    return merged


def package(libs):
    gen_ids = os.path.join(TARGET, "generated-ids", "res", "values")
    os.makedirs(gen_ids, exist_ok=True)
    ids = set()
    res_dirs = [os.path.join(ROOT, "src", "main", "res")] + [os.path.join(d, "res") for _, d, _ in libs]
    res_dirs = [d for d in res_dirs if os.path.isdir(d)]
    for d in res_dirs:
        for path in glob.glob(os.path.join(d, "*", "*.xml")):
            ids.update(re.findall(r"@\+id/([\w.]+)", open(path, encoding="utf-8", errors="replace").read()))
    with open(os.path.join(gen_ids, "ids.xml"), "w") as f:
        f.write("<resources>\n" + "".join('  <item type="id" name="%s"/>\n' % i for i in sorted(ids)) + "</resources>\n")
    r_out = os.path.join(TARGET, "generated-sources", "r")
    shutil.rmtree(r_out, ignore_errors=True)
    os.makedirs(r_out)
    apk = os.path.join(TARGET, "app.ap_")
    manifest = merge_manifests(libs)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", manifest,
           "-I", FRAMEWORK, "-J", r_out, "-F", apk]
    assets = os.path.join(ROOT, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    for d in res_dirs:
        cmd += ["-S", d]
    cmd += ["-S", os.path.dirname(gen_ids)]
    proc = subprocess.run(cmd, capture_output=True, text=True)
    if proc.returncode != 0:
        sys.stderr.write(proc.stdout + proc.stderr)
        sys.exit("aapt failed")
    r_java = os.path.join(r_out, *APP_PACKAGE.split("."), "R.java")
    text = open(r_java, encoding="utf-8").read()
    text = text.replace("public static final class", "public static class")
    # core reads ColorStateListItem_android_lStar, an API 31 attribute: it takes core's own lStar
    m = re.search(r"public static final int ColorStateListItem_lStar\s*=\s*(\d+);", text)
    if m and "ColorStateListItem_android_lStar" not in text:
        text = text.replace(m.group(0), m.group(0) + "\n        public static final int ColorStateListItem_android_lStar=%s;" % m.group(1))
    with open(r_java, "w", encoding="utf-8") as f:
        f.write(text)
    classes = re.findall(r"public static class (\w+) \{", text)
    for package_name in sorted({p for _, _, p in libs if p and p != APP_PACKAGE}):
        path = os.path.join(r_out, *package_name.split("."), "R.java")
        os.makedirs(os.path.dirname(path), exist_ok=True)
        with open(path, "w") as f:
            f.write("package %s;\n\npublic final class R {\n" % package_name)
            for c in classes:
                f.write("  public static final class %s extends %s.R.%s {}\n" % (c, APP_PACKAGE, c))
            f.write("}\n")
    tools = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(tools, exist_ok=True)
    with open(os.path.join(tools, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n"
                % (manifest, apk, APP_PACKAGE))


def main():
    global ATTRS
    os.makedirs(TARGET, exist_ok=True)
    copy_sources()
    ATTRS = framework_attrs()
    libs = unpack_aars("aars", os.path.join(TARGET, "classes"))
    unpack_aars("test-aars", os.path.join(TARGET, "test-classes"))
    package(libs)


if __name__ == "__main__":
    main()
