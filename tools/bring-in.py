#!/usr/bin/env python3
"""Brings first-commit files into the build: takes the given paths (or prefixes; none means the
whole out-list) off out-list.txt, compiles, puts back each file the compilers report an error in,
and compiles again until the build is green. Usage: tools/bring-in.py [path-or-prefix ...]"""
import os, re, subprocess, sys

top = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(top)
LIST = "out-list.txt"
SRC = os.path.join(top, "target", "app-src") + "/"
ERR = re.compile(r"(?:e: file://)?(" + re.escape(SRC) + r"[^:\s\[]+\.(?:java|kt))")


def read():
    with open(LIST) as f:
        return [l.strip() for l in f if l.strip()]


def write(lines):
    with open(LIST, "w") as f:
        f.write("".join(l + "\n" for l in sorted(set(lines))))


def compile_once():
    r = subprocess.run(["mvn", "-q", "-B", "-o", "compile"], capture_output=True, text=True)
    out = r.stdout + r.stderr
    bad = {"src/main/java/" + m[len(SRC):] for m in ERR.findall(out)}
    return r.returncode, bad, out


def main(args):
    out = read()
    take = [l for l in out if not args or any(l == a or l.startswith(a) for a in args)]
    keep = [l for l in out if l not in take]
    write(keep)
    back = set()
    while True:
        code, bad, log = compile_once()
        if code == 0:
            break
        bad = (bad & set(take)) - back
        if not bad:
            # errors only in files already in the build: what came in clashes with them, so all goes back
            sys.stdout.write(log[-4000:])
            write(keep + take)
            sys.exit("bring-in: build fails outside the files brought in; all put back")
        back |= bad
        write(keep + sorted(back))
        print(f"bring-in: {len(bad)} more put back ({len(back)} of {len(take)})", flush=True)
    print(f"bring-in: {len(take) - len(back)} of {len(take)} files came in")


if __name__ == "__main__":
    main(sys.argv[1:])
