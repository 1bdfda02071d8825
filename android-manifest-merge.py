#!/usr/bin/env python3
"""Merge library manifests into the app's, as AGP's manifest merger does for the parts the app runs on
(no full merger): usage: android-manifest-merge.py APP_MANIFEST OUT LIB_MANIFEST...

- the app manifest comes first; from each library: <permission>, <uses-permission>, <queries> entries,
  <application> attributes the app does not set, and every <application> child (provider, service,
  receiver, activity, meta-data, ...). An element already present (same tag and android:name) gets the
  library's missing attributes and missing children (meta-data by name, other children by content).
- ${applicationId} becomes the app package.
- tools: the app's tools:node="remove"/"removeAll" drop the element (and the libraries' copies),
  tools:node="replace" keeps the app's element as it is; every tools:* attribute is dropped from the output.
"""
import copy
import sys
import xml.etree.ElementTree as ET

A = "http://schemas.android.com/apk/res/android"
TOOLS = "http://schemas.android.com/tools"
ET.register_namespace("android", A)
ET.register_namespace("tools", TOOLS)
NAME = "{%s}name" % A
NODE = "{%s}node" % TOOLS


def parse(path, pkg):
    with open(path, encoding="utf-8") as f:
        text = f.read()
    if pkg:
        text = text.replace("${applicationId}", pkg)
    return ET.fromstring(text, parser=ET.XMLParser(target=ET.TreeBuilder(insert_comments=True)))


def key(e):
    return (e.tag, e.get(NAME))


def same(a, b):
    return ET.tostring(a) == ET.tostring(b)


def merge_into(target, lib):
    """Add lib's attributes and children that target lacks."""
    if target.get(NODE) == "replace":
        return
    for k, v in lib.attrib.items():
        if k not in target.attrib:
            target.set(k, v)
    for c in lib:
        if not isinstance(c.tag, str):
            continue
        if c.get(NAME) is not None and c.tag == "meta-data":
            if any(key(t) == key(c) for t in target):
                continue
        elif any(same(t, c) for t in target):
            continue
        target.append(copy.deepcopy(c))


def strip_tools(e):
    for c in list(e):
        if not isinstance(c.tag, str):
            continue
        if c.get(NODE) in ("remove", "removeAll"):
            e.remove(c)
            continue
        strip_tools(c)
    for k in [k for k in e.attrib if k.startswith("{%s}" % TOOLS)]:
        del e.attrib[k]


def main(app_path, out_path, libs):
    app = parse(app_path, None)
    pkg = app.get("package")
    app = parse(app_path, pkg)
    application = app.find("application")
    if application is None:
        application = ET.SubElement(app, "application")
    queries = app.find("queries")
    for lib_path in libs:
        lib = parse(lib_path, pkg)
        for tag in ("permission", "uses-permission"):
            for e in lib.findall(tag):
                if not any(key(t) == key(e) for t in app.findall(tag)):
                    app.insert(list(app).index(application), copy.deepcopy(e))
        for q in lib.findall("queries"):
            if queries is None:
                queries = ET.Element("queries")
                app.insert(list(app).index(application), queries)
            for e in q:
                if isinstance(e.tag, str) and not any(same(t, e) for t in queries):
                    queries.append(copy.deepcopy(e))
        lib_app = lib.find("application")
        if lib_app is None:
            continue
        for k, v in lib_app.attrib.items():
            if not k.startswith("{%s}" % TOOLS) and k not in application.attrib:
                application.set(k, v)
        for e in lib_app:
            if not isinstance(e.tag, str):
                continue
            existing = [t for t in application if isinstance(t.tag, str) and key(t) == key(e)]
            if existing:
                merge_into(existing[0], e)
            else:
                application.append(copy.deepcopy(e))
    strip_tools(app)
    ET.indent(app, space="    ")
    ET.ElementTree(app).write(out_path, encoding="utf-8", xml_declaration=True)


if __name__ == "__main__":
    main(sys.argv[1], sys.argv[2], sys.argv[3:])
