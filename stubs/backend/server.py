#!/usr/bin/env python3
"""Stand-in for the app's web service, which can't be had: webservices.php?action=NAME.

One small HTTP server on this machine, Python's standard library and SQLite only. It loads
seed.json (or the file given with --seed) into a fresh in-memory database, reads the form fields
the app posts, answers in the shapes the app parses ({"error": "0", "data": ...}, or another
error with a "message" when there is nothing), stores what the app saves, and serves the image
and audio files under files/. The app reaches it over HTTPS through https.proxyHost and
https.proxyPort: each CONNECT to the real host is answered here, with TLS under cert.pem and key.pem,
a certificate for that host which the client has to trust.

    python3 stubs/backend/server.py [--port N] [--seed FILE]

It prints "listening on PORT" once it is ready.
"""
import argparse
import datetime
import json
import os
import sqlite3
import ssl
import threading
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

HERE = os.path.dirname(os.path.abspath(__file__))
FILES = os.path.join(HERE, "files")
TYPES = {".png": "image/png", ".wav": "audio/wav"}
TLS = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
TLS.load_cert_chain(os.path.join(HERE, "cert.pem"), os.path.join(HERE, "key.pem"))

SCHEMA = """
create table settings(name text primary key, value text);
create table users(user_id integer primary key, username text unique, password text, role text);
create table books(title text, image text, type text);
create table stavan(stavan_title text, stavan_url text);
create table contacts(name text, address text, city text, contact_no text);
create table news(title text, news text, image text);
create table abhigrah(title text, content text, image text);
create table tapasvi_abhinandan(title text, content text, image text);
create table locations(id integer primary key, name text, address text, latitude text, longitude text);
create table faq(id integer primary key, question text, answer text);
create table question_bank(id integer primary key, question text);
create table options(question_id integer, option_name text, answer integer);
create table quizzes(quiz_id integer primary key, created text);
create table quiz_questions(quiz_id integer, question_id integer);
create table results(id integer primary key, quiz_id text, user_id text, correct text, total text, date text);
create table videos(title text, date text, link text);
"""


def open_database(seed_path):
    db = sqlite3.connect(":memory:", check_same_thread=False)
    db.row_factory = sqlite3.Row
    db.executescript(SCHEMA)
    with open(seed_path, encoding="utf-8") as f:
        seed = json.load(f)
    for name, value in seed.get("settings", {}).items():
        db.execute("insert into settings(name, value) values (?, ?)", (name, value))
    for question in seed.get("questions", []):
        qid = db.execute("insert into question_bank(question) values (?)", (question["question"],)).lastrowid
        for option in question["options"]:
            db.execute("insert into options(question_id, option_name, answer) values (?, ?, ?)",
                       (qid, option["option_name"], option["answer"]))
    for table, rows in seed.items():
        if table in ("settings", "questions"):
            continue
        for row in rows:
            columns = list(row)
            db.execute("insert into %s(%s) values (%s)" % (table, ",".join(columns), ",".join("?" * len(columns))),
                       [row[c] for c in columns])
    db.commit()
    return db


def now():
    return datetime.datetime.now().strftime("%Y-%m-%d %H:%M")


def ok(data):
    return {"error": "0", "data": data}


def fail(message):
    return {"error": "1", "message": message}


class Backend:
    def __init__(self, db):
        self.db = db
        self.lock = threading.Lock()

    def rows(self, sql, args=()):
        return [dict(r) for r in self.db.execute(sql, args)]

    def listing(self, sql, args=()):
        rows = self.rows(sql, args)
        return ok(rows) if rows else fail("No Record found.")

    def handle(self, action, form):
        method = getattr(self, "action_" + action, None)
        if method is None:
            return None
        with self.lock:
            reply = method(lambda name: form.get(name, [""])[0])
            self.db.commit()
            return reply

    def action_splash_screen(self, field):
        settings = {r["name"]: r["value"] for r in self.rows("select name, value from settings")}
        return ok({"image": settings.get("splash_image", ""), "youtube_key": settings.get("youtube_key", "")})

    def action_login(self, field):
        found = self.rows("select user_id, role, password from users where username = ?", (field("username"),))
        if not found or found[0]["password"] != field("password"):
            return fail("Invalid username or password.")
        return ok({"user_id": str(found[0]["user_id"]), "role": found[0]["role"]})

    def action_books(self, field):
        return self.listing("select title, image from books where type = ?", (field("type"),))

    def action_stavan(self, field):
        return self.listing("select stavan_title, stavan_url from stavan")

    def action_directory(self, field):
        return self.listing("select name, address, city, contact_no from contacts")

    def action_news(self, field):
        return self.listing("select title, news, image from news")

    def action_abhigrah(self, field):
        return self.listing("select title, content, image from abhigrah")

    def action_tapasvi_abhinandan(self, field):
        return self.listing("select title, content, image from tapasvi_abhinandan")

    def action_currentlocation(self, field):
        return self.listing("select name, address, latitude, longitude from locations order by id desc limit 1")

    def action_updatecurrentlocation(self, field):
        if not field("contact_name"):
            return fail("Contact of person is required.")
        self.db.execute("insert into locations(name, address, latitude, longitude) values (?, ?, ?, ?)",
                        (field("contact_name"), field("address"), field("latitude"), field("longitude")))
        return ok("Current location updated.")

    def action_get_faq(self, field):
        return self.listing("select question, answer from faq order by id")

    def action_save_faq(self, field):
        if not field("question").strip():
            return fail("Question is required.")
        self.db.execute("insert into faq(question, answer) values (?, '')", (field("question").strip(),))
        return {"error": "0", "message": "Your question has been sent."}

    def action_quizs(self, field):
        bank = self.rows("select id from question_bank order by id")
        if not bank:
            return fail("No questions in the question bank.")
        quiz_id = self.db.execute("insert into quizzes(created) values (?)", (now(),)).lastrowid
        for q in bank:
            self.db.execute("insert into quiz_questions(quiz_id, question_id) values (?, ?)", (quiz_id, q["id"]))
        return ok({"quiz_id": str(quiz_id)})

    def action_questions(self, field):
        questions = self.rows("select b.id, b.question from quiz_questions q join question_bank b on b.id = q.question_id"
                              " where q.quiz_id = ? order by b.id", (field("quiz_id"),))
        return [{"question": q["question"],
                 "options": self.rows("select option_name, answer from options where question_id = ? order by rowid",
                                      (q["id"],))}
                for q in questions]

    def action_save_result(self, field):
        if not field("quiz_id") or not field("user_id"):
            return fail("Quiz and user are required.")
        self.db.execute("insert into results(quiz_id, user_id, correct, total, date) values (?, ?, ?, ?, ?)",
                        (field("quiz_id"), field("user_id"), field("correct"), field("total"), now()))
        return {"error": "0", "message": "Your result has been saved."}

    def action_get_user_quizes(self, field):
        return self.listing("select quiz_id, correct, total, date from results where user_id = ? order by id desc",
                            (field("user_id"),))

    def action_videos(self, field):
        if field("date"):
            return self.listing("select title, date, link from videos where date = ?", (field("date"),))
        return self.listing("select title, date, link from videos")


def make_handler(backend):
    class Handler(BaseHTTPRequestHandler):
        def do_CONNECT(self):
            self.send_response(200)
            self.end_headers()
            self.request = TLS.wrap_socket(self.connection, server_side=True)
            self.setup()
            self.close_connection = False

        def do_GET(self):
            self.answer()

        def do_POST(self):
            self.answer()

        def answer(self):
            url = urlsplit(self.path)
            if url.path.startswith("/files/"):
                return self.send_file(os.path.basename(url.path))
            length = int(self.headers.get("Content-Length") or 0)
            form = parse_qs(self.rfile.read(length).decode("utf-8"), keep_blank_values=True)
            action = parse_qs(url.query).get("action", [""])[0]
            reply = backend.handle(action, form) if url.path.endswith("/webservices.php") else None
            if reply is None:
                return self.send(404, "application/json; charset=utf-8", b'{"error":"1","message":"Unknown action."}')
            self.send(200, "application/json; charset=utf-8", json.dumps(reply, ensure_ascii=False).encode("utf-8"))

        def send_file(self, name):
            path = os.path.join(FILES, name)
            if not os.path.isfile(path):
                return self.send(404, "text/plain", b"not found")
            with open(path, "rb") as f:
                self.send(200, TYPES.get(os.path.splitext(name)[1], "application/octet-stream"), f.read())

        def send(self, status, content_type, body):
            self.send_response(status)
            self.send_header("Content-Type", content_type)
            self.send_header("Content-Length", str(len(body)))
            self.end_headers()
            self.wfile.write(body)

        def log_message(self, fmt, *args):
            pass

    return Handler


def main():
    parser = argparse.ArgumentParser(description=__doc__.splitlines()[0])
    parser.add_argument("--port", type=int, default=8080)
    parser.add_argument("--seed", default=os.path.join(HERE, "seed.json"))
    args = parser.parse_args()
    server = ThreadingHTTPServer(("127.0.0.1", args.port), make_handler(Backend(open_database(args.seed))))
    print("listening on %d" % server.server_address[1], flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
