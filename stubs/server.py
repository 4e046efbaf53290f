#!/usr/bin/env python3
"""Stand-in for the music content server that the SDK's URLs name (that server can't be reached from here).
A small HTTP server on 127.0.0.1 with one handler for each path that HttpClientManager calls. It serves the
small catalogue in catalogue.json and keeps each user's sheets, collections, collected sheets, listen counts
and user-action reports in memory by the uid header. It refuses a request that carries no appId.
Usage: python3 stubs/server.py [port]   (9921 by default; 0 takes a free port; the port is printed first)"""
import itertools, json, os, sys, threading
from collections import Counter, defaultdict
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs

with open(os.path.join(os.path.dirname(os.path.abspath(__file__)), "catalogue.json"), encoding="utf-8") as f:
    CATALOGUE = json.load(f)
SONGS = {s["musicId"]: s for s in CATALOGUE["songs"]}
SHEETS = {s["sheetId"]: s for s in CATALOGUE["sheets"]}
USERS = defaultdict(lambda: {"sheets": {}, "collection": [], "collected": [], "counts": Counter(), "reports": []})
IDS = itertools.count(1)
LOCK = threading.Lock()


class Refused(Exception):
    pass


def sheet(s):
    return {"sheetId": s["sheetId"], "sheetName": s["sheetName"], "musicNum": len(s["musicIds"])}


def albums(songs):
    out = {}
    for s in songs:
        a = out.setdefault(s["albumId"], {"albumId": s["albumId"], "albumName": s["albumName"],
                                          "singerName": s["singerName"], "date": s["date"], "musicNum": 0})
        a["musicNum"] += 1
    return list(out.values())


def singers(songs):
    out = {}
    for s in songs:
        out.setdefault(s["singerId"], {"singerId": s["singerId"], "singerName": s["singerName"], "musicNum": 0})
        out[s["singerId"]]["musicNum"] += 1
    return list(out.values())


def song(music_id):
    if music_id not in SONGS:
        raise Refused("300001", "no such music: " + music_id)
    return SONGS[music_id]


def songs_of(ids):
    return [song(i) for i in ids]


def user_sheet(user, p):
    if p["sheetId"] not in user["sheets"]:
        raise Refused("300002", "no such sheet: " + p["sheetId"])
    return user["sheets"][p["sheetId"]]


def catalogue_sheet(sheet_id):
    if sheet_id not in SHEETS:
        raise Refused("300002", "no such sheet: " + sheet_id)
    return SHEETS[sheet_id]


def by_range(items, p):
    return items[int(p["startNum"]) - 1:int(p["endNum"])]


def by_page(items, index, size):
    start = (max(int(index), 1) - 1) * int(size)
    return items[start:start + int(size)]


def has(text, *values):
    return any(text.lower() in v.lower() for v in values)


def found(p):
    t = p["text"]
    return {"1": lambda s: has(t, s["musicName"]), "5": lambda s: has(t, s["musicName"], s["singerName"], s["albumName"]),
            "4": lambda s: any(has(t, g["tagName"]) for g in CATALOGUE["tags"] if g["tagId"] in s["tags"]),
            "8": lambda s: has(t, s["lyric"])}[p["type"]]


def listbykey(user, p):
    page = lambda items: by_page(items, p["pageIndex"], p["pageSize"])
    kind, t = p["type"], p["text"]
    if kind in ("1", "4", "5", "8"):
        match = found(p)
        hits = [s for s in CATALOGUE["songs"] if match(s)]
        if kind == "5":
            return {"musics": page(hits), "albums": albums(hits), "singers": singers(hits)}
        return {"musics": page(hits)}
    if kind == "2":
        return {"albums": page([a for a in albums(CATALOGUE["songs"]) if has(t, a["albumName"], a["singerName"])])}
    if kind in ("3", "7"):
        return {"singers": page([a for a in singers(CATALOGUE["songs"]) if has(t, a["singerName"])])}
    if kind == "6":
        names = [v for s in CATALOGUE["songs"] for v in (s["musicName"], s["singerName"], s["albumName"])]
        return {"suggests": page(list(dict.fromkeys(v for v in names if has(t, v))))}
    raise Refused("300003", "no such search type: " + kind)


def search_v2(user, p):
    fields = {"1": ("musicName",), "2": ("albumName",), "3": ("singerName",)}.get(
        p.get("keyType"), ("musicName", "singerName", "albumName"))
    hits = [s for s in CATALOGUE["songs"] if has(p["key"], *(s[f] for f in fields))]
    return {"musics": by_page(hits, p["pageIndex"], p["pageSize"])}


def create(user, p):
    ids = json.loads(p.get("musicIds", "[]"))
    songs_of(ids)
    s = {"sheetId": "c%d" % next(IDS), "sheetName": p["sheetName"], "musicIds": ids}
    user["sheets"][s["sheetId"]] = s
    return sheet(s)


def rename(user, p):
    user_sheet(user, p)["sheetName"] = p["sheetName"]
    return {}


def delete(user, p):
    user_sheet(user, p)
    del user["sheets"][p["sheetId"]]
    return {}


def collection(user, p):
    return user_sheet(user, p)["musicIds"] if "sheetId" in p else user["collection"]


def collect(user, p):
    target = collection(user, p)
    for i in json.loads(p["musicIds"]):
        if song(i) and i not in target:
            target.append(i)
    return {}


def uncollect(user, p):
    target = collection(user, p)
    for i in json.loads(p["musicIds"]):
        if i in target:
            target.remove(i)
    return {}


def collect_sheets(user, p):
    for i in json.loads(p["musicSheetIds"]):
        if catalogue_sheet(i) and i not in user["collected"]:
            user["collected"].append(i)
    return {}


def uncollect_sheets(user, p):
    user["collected"][:] = [i for i in user["collected"] if i not in json.loads(p["musicSheetIds"])]
    return {}


def recommend(user, p):
    near = sorted(CATALOGUE["songs"], key=lambda s: abs(s["tempo"] - int(p["tempo"])))
    return {"musics": by_range(near, p)}


def count(user, p):
    song(p["id"])
    user["counts"][p["id"]] += int(p["count"])
    return {}


def album_songs(user, p):
    hits = [s for s in CATALOGUE["songs"] if s["albumId"] == p["albumId"]]
    if not hits:
        raise Refused("300004", "no such album: " + p["albumId"])
    return {"musics": by_page(hits, p["pageNumber"], p["numberPerPage"])}


def playlist(user, p):
    if p["playListType"] == "2":
        return album_songs(user, {"albumId": p["playListId"], "pageNumber": "1", "numberPerPage": "100"})
    return {"musics": songs_of(catalogue_sheet(p["playListId"])["musicIds"])}


def rank(user, p):
    ranked = sorted(CATALOGUE["songs"], key=lambda s: -user["counts"][s["musicId"]])
    return {"musics": [dict(s, count=user["counts"][s["musicId"]]) for s in ranked]}


def report(user, p):
    print("user-action report from uid %s: %s" % (user["uid"], json.dumps(p, ensure_ascii=False)), flush=True)
    user["reports"].append(p)
    return {}


def tag_songs(user, p):
    return {"musics": by_range([s for s in CATALOGUE["songs"] if int(p["tagId"]) in s["tags"]], p)}


ROUTES = {
    "/sportMusic/2.0/rest/collection/sheet/create": create,
    "/sportMusic/2.0/rest/collection/sheet/modify": rename,
    "/sportMusic/1.0/rest/collection/sheet/del": delete,
    "/sportMusic/2.0/rest/collection/sheet/query":
        lambda user, p: {"sheets": by_range([sheet(s) for s in user["sheets"].values()], p)},
    "/sportMusic/2.0/rest/collection/add": collect,
    "/sportMusic/2.0/rest/collection/del": uncollect,
    "/sportMusic/2.0/rest/collection/query": lambda user, p: {"musics": by_range(songs_of(collection(user, p)), p)},
    "/sportMusic/1.0/rest/musicSheet/query":
        lambda user, p: {"sheets": [sheet(s) for s in CATALOGUE["sheets"] if str(s["typeId"]) == p["typeId"]]},
    "/sportMusic/1.0/rest/musicSheet/music/query":
        lambda user, p: {"musics": by_range(songs_of(catalogue_sheet(p["musicSheetId"])["musicIds"]), p)},
    "/sportMusic/1.0/rest/music/sheet/collection/add": collect_sheets,
    "/sportMusic/1.0/rest/music/sheet/collection/del": uncollect_sheets,
    "/sportMusic/1.0/rest/music/sheet/collection/query":
        lambda user, p: {"sheets": by_range([sheet(SHEETS[i]) for i in user["collected"]], p)},
    "/sportMusic/1.0/rest/recommend/music": recommend,
    "/sportMusic/2.0/rest/music/get": lambda user, p: {"music": song(p["musicId"])},
    "/sportMusic/1.0/rest/count/music": count,
    "/sportMusic/2.0/search/music/listbykey": search_v2,
    "/sportMusic/1.0/search/music/new/listbykey": listbykey,
    "/sportMusic/rest/search/music/listbyalbum.do": album_songs,
    "/sportMusic/1.0/rest/migu/app/radio/get": lambda user, p: {"radios": [
        dict(t, musicNum=sum(t["tagId"] in s["tags"] for s in CATALOGUE["songs"])) for t in CATALOGUE["tags"]]},
    "/sportMusic/1.0/rest/migu/app/playlist/get": lambda user, p: {"playlists": [
        dict(sheet(s), playListId=s["sheetId"], playListType="1") for s in CATALOGUE["sheets"]]},
    "/sportMusic/1.0/rest/migu/app/newalbum/get": lambda user, p: {"albums": [
        dict(a, playListId=a["albumId"], playListType="2")
        for a in sorted(albums(CATALOGUE["songs"]), key=lambda a: a["date"], reverse=True)]},
    "/sportMusic/1.0/rest/migu/app/newsong/get":
        lambda user, p: {"musics": sorted(CATALOGUE["songs"], key=lambda s: s["date"], reverse=True)},
    "/sportMusic/1.0/rest/migu/app/rank/get": rank,
    "/sportMusic/1.0/rest/migu/app/playlist/queryById": playlist,
    "/sportMusic/1.0/rest/tag/query": lambda user, p: {"tags": CATALOGUE["tags"]},
    "/sportMusic/1.0/rest/tag/music/query": tag_songs,
    "/useraction/report/songs": report,
}


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        body = self.rfile.read(int(self.headers.get("Content-Length", 0))).decode("utf-8")
        params = {k: v[0] for k, v in parse_qs(body, keep_blank_values=True).items()}
        route = ROUTES.get(self.path.split("?")[0])
        if route is None:
            return self.send_error(404, "no such path")
        if not self.headers.get("appId"):
            return self.send_error(403, "appId required")
        uid = self.headers.get("uid", "")
        try:
            with LOCK:
                user = USERS[uid]
                user["uid"] = uid
                answer = dict(route(user, params), resultCode="000000", resultMsg="success")
        except Refused as refused:
            answer = {"resultCode": refused.args[0], "resultMsg": refused.args[1]}
        except (KeyError, ValueError) as bad:
            answer = {"resultCode": "300000", "resultMsg": "bad request: %s" % bad}
        data = json.dumps(answer, ensure_ascii=False).encode("utf-8")
        self.send_response(200)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def log_message(self, fmt, *args):
        pass


if __name__ == "__main__":
    server = ThreadingHTTPServer(("127.0.0.1", int(sys.argv[1]) if len(sys.argv) > 1 else 9921), Handler)
    print("listening on %d" % server.server_address[1], flush=True)
    server.serve_forever()
