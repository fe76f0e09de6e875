"""Writes OriaWS.sqlite and OriaLog.sqlite from the SQL beside this script.

usage: python3 build_db.py OUTDIR   (the build passes its generated assets dir)
"""
import os
import sqlite3
import sys

here = os.path.dirname(os.path.abspath(__file__))
out = sys.argv[1]
os.makedirs(out, exist_ok=True)
for name in ("OriaWS", "OriaLog"):
    db = os.path.join(out, name + ".sqlite")
    if os.path.exists(db):
        os.remove(db)
    con = sqlite3.connect(db)
    with open(os.path.join(here, name + ".sql"), encoding="utf-8") as sql:
        con.executescript(sql.read())
    con.commit()
    con.close()
