#!/usr/bin/env python3
"""Stands in for the maker's firmware update server, which can't be had.

Serves, on this machine (default http://localhost:8765, where the app's settings point):
  GET /version          the JSON of VERSION_FILE (keys VERSION, IMPORTANCE, FW_VERSION), read anew
                        on each request (500 when it can't be read)
  GET /firmware/<name>  a file of FIRMWARE_DIR
  GET /firmware/latest  redirects to the zip of FIRMWARE_DIR whose name carries FW_VERSION
                        (<a>_<b>_<c>_pingpong.<v1>.<v2>.<v3>.<v4>.zip); 404 when there is none

Usage: python3 update_server.py VERSION_FILE FIRMWARE_DIR [--port PORT]
Python 3 standard library only; not part of the app's build.
"""
import argparse
import json
import os
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer


def file_version(name):
    """The version the app reads from a firmware file name: the name split on "." parts 1-4."""
    return ".".join(name.split(".")[1:5])


class Handler(BaseHTTPRequestHandler):

    def do_GET(self):
        if self.path in ("/version", "/firmware/latest"):
            try:
                with open(self.server.version_file, encoding="utf-8") as f:
                    versions = json.load(f)
            except (OSError, ValueError) as e:
                self.send_error(500, str(e))
                return
        if self.path == "/version":
            self.reply(json.dumps(versions).encode(), "application/json")
        elif self.path == "/firmware/latest":
            fw_version = versions["FW_VERSION"]
            names = [n for n in sorted(os.listdir(self.server.firmware_dir))
                     if n.endswith(".zip") and file_version(n) == fw_version]
            if not names:
                self.send_error(404, "no firmware " + fw_version)
                return
            self.send_response(302)
            self.send_header("Location", "/firmware/" + names[0])
            self.send_header("Content-Length", "0")
            self.end_headers()
        elif self.path.startswith("/firmware/"):
            path = os.path.join(self.server.firmware_dir, os.path.basename(self.path))
            if not os.path.isfile(path):
                self.send_error(404)
                return
            with open(path, "rb") as f:
                self.reply(f.read(), "application/zip")
        else:
            self.send_error(404)

    def reply(self, body, content_type):
        self.send_response(200)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


def main():
    parser = argparse.ArgumentParser(description="Stand-in for the firmware update server.")
    parser.add_argument("version_file")
    parser.add_argument("firmware_dir")
    parser.add_argument("--port", type=int, default=8765)
    args = parser.parse_args()

    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    server.version_file = args.version_file
    server.firmware_dir = args.firmware_dir
    print("Serving on http://localhost:%d" % args.port, flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
