#!/usr/bin/env python3
"""Stand-in for the TrueCare backend web service, which can't be had here.

It answers the operations the app calls, from the seed data in data.json beside it:
validatemobile, GetAllSpareparts, GetComplaintList, SaveFeedback, and the technician photos under
the image base. Saved feedback lives in memory until the service stops.

    python3 stubs/server/service.py [--port 8080]

then run the app with -Dtruecare.server.base=http://127.0.0.1:8080/ServiceApp/
"""
import argparse
import json
import os
import random
import threading
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, unquote

HERE = os.path.dirname(os.path.abspath(__file__))
IMAGE_BASE = "/ServiceApp/"
SERVICE_BASE = IMAGE_BASE + "Service.svc/"
USER_TYPES = {"1": "admins", "2": "customers", "3": "technicians"}
JOB_TYPES = {"1": "Complaint", "2": "Service"}

with open(os.path.join(HERE, "data.json"), encoding="utf-8") as f:
    DATA = json.load(f)
LOCK = threading.Lock()


def find(collection, **fields):
    return next((r for r in DATA[collection] if all(r.get(k) == v for k, v in fields.items())), None)


def validate_mobile(mobile, user_type):
    user = find(USER_TYPES.get(user_type, "customers"), Mobile=mobile) or {}
    exists = 1 if user else 0
    active = int(user.get("Active", exists))
    # admins must exist, technicians must be active; a new customer gets an OTP to register
    if (user_type == "1" and not exists) or (user_type == "3" and not active):
        otp, message = "", "This number can't sign in as this user type."
    else:
        otp = "%06d" % random.randrange(1000000)
        message = "Your OTP is %s. It is valid for 10 minutes." % otp
    answer = {k: user.get(k, "") for k in
              ("Id", "Name", "Address", "State", "City", "Area", "StateId", "CityId", "AreaId", "Email")}
    answer.update(Exists=exists, Active=active, Type=user_type,
                  MessageData={"Number": mobile, "MessageId": "%08x" % random.getrandbits(32),
                               "Message": message, "OTP": otp})
    return answer


def shown_status(job):
    return "Assigned" if job["Status"].lower() == "pending" and job["AssignedToId"] else job["Status"]


def complaint_list(job_type, status, user_type, user_id):
    wanted_status = {"0": None, "1": "pending", "2": "assigned"}.get(status, "?")
    owner = {"2": "CustomerId", "3": "AssignedToId"}.get(user_type)
    answer = []
    for job in DATA["jobs"]:
        if job["Type"] != JOB_TYPES.get(job_type) or (owner and job[owner] != user_id):
            continue
        if wanted_status and shown_status(job).lower() != wanted_status:
            continue
        technician = find("technicians", Id=job["AssignedToId"]) or {}
        customer = find("customers", Id=job["CustomerId"])
        row = {k: v for k, v in job.items() if k not in ("CustomerId", "AssignedToId", "FeedBack")}
        row.update(AssignedTo=technician.get("Name", ""), TechPhoto=technician.get("Photo", ""),
                   Customer={k: customer[k] for k in ("Id", "Code", "Name", "Mobile", "Address", "Area", "City", "Type")})
        if "FeedBack" in job:
            row["FeedBack"] = dict(job["FeedBack"], CType=job_type, CompNo=job["CompNo"])
        answer.append(row)
    return answer


def save_feedback(form):
    job = find("jobs", Type=JOB_TYPES.get(form.get("cmptype", "")), CompNo=form.get("cmpno", ""))
    if job is None or form.get("feedback", "") == "":
        return {"Success": 0}
    if "FeedBack" not in job:
        next_id = 1 + max([j["FeedBack"]["Id"] for j in DATA["jobs"] if "FeedBack" in j] or [0])
        job["FeedBack"] = {"Id": next_id}
    job["FeedBack"]["Feedback"] = form["feedback"]
    return {"Success": 1}


class Handler(BaseHTTPRequestHandler):
    def send(self, code, body, content_type="application/json"):
        self.send_response(code)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def send_json(self, value):
        self.send(200, json.dumps(value).encode("utf-8"))

    def do_GET(self):
        path = unquote(self.path.split("?")[0])
        parts = path[len(SERVICE_BASE):].split("/") if path.startswith(SERVICE_BASE) else []
        with LOCK:
            if parts[:1] == ["validatemobile"] and len(parts) == 3:
                return self.send_json(validate_mobile(parts[1], parts[2]))
            if parts == ["GetAllSpareparts"]:
                return self.send_json(DATA["spareparts"])
            if parts[:1] == ["GetComplaintList"] and len(parts) == 5:
                return self.send_json(complaint_list(*parts[1:]))
        photo = os.path.normpath(os.path.join(HERE, path[len(IMAGE_BASE):]))
        if path.startswith(IMAGE_BASE) and photo.startswith(os.path.join(HERE, "photos")) and os.path.isfile(photo):
            with open(photo, "rb") as f:
                return self.send(200, f.read(), "image/png")
        self.send(404, b'{"Message":"Not found"}')

    def do_POST(self):
        if self.path != SERVICE_BASE + "SaveFeedback":
            return self.send(404, b'{"Message":"Not found"}')
        body = self.rfile.read(int(self.headers.get("Content-Length", 0))).decode("utf-8")
        form = {k: v[0] for k, v in parse_qs(body).items()}
        with LOCK:
            self.send_json(save_feedback(form))


if __name__ == "__main__":
    parser = argparse.ArgumentParser(description=__doc__.splitlines()[0])
    parser.add_argument("--port", type=int, default=8080)
    port = parser.parse_args().port
    print("TrueCare stand-in service on http://127.0.0.1:%d%s" % (port, IMAGE_BASE), flush=True)
    ThreadingHTTPServer(("127.0.0.1", port), Handler).serve_forever()
