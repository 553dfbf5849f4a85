#!/usr/bin/env python3
# Stand-in for the hospital's signing / archiving SOAP service (SignWebService.asmx), for use on
# this machine.
#
# Listens on 127.0.0.1 only, port 8037 (override: first argument or env SIGN_PORT).
#   GET  /SignWebService.asmx?WSDL              -> WSDL 1.1, service {http://tempuri.org/}SignWebService
#                                                  with ports SignWebServiceSoap, SignWebServiceSoap12,
#                                                  SignWebServiceHttpGet, SignWebServiceHttpPost
#   POST /SignWebService.asmx                   -> SOAP 1.1 (text/xml) or SOAP 1.2 (application/soap+xml),
#                                                  document/literal wrapped, namespace http://tempuri.org/
#   GET  /SignWebService.asmx/<Op>?A=..&B=..    -> HTTP GET binding, answer as <string xmlns="http://tempuri.org/">
#   POST /SignWebService.asmx/<Op> (form data)  -> HTTP POST binding, same answer
# The operation is the local name of the first Body child; parameters are its child elements by
# local name (missing element = empty).  All state is held in memory and lost on restart.
#
# Every answer is one string "CODE|message":  1 = done / yes,  0 = refused / no,  -1 = bad input
# (a required value empty or missing, or an XML argument that does not parse).
#   XZArchive(ARCHIVE_MAN, ARCHIVE_TIME, PATIENT_ID, VISIT_ID)  all required
#     1|归档成功：PATIENT_ID=P,VISIT_ID=V,归档人=M,归档时间=T
#     0|该次就诊已归档：PATIENT_ID=P,VISIT_ID=V,归档人=M0,归档时间=T0        (first archiving kept)
#   SignOrNoSign(xml)  xml is an XML document; its first PATIENT_ID and VISIT_ID elements are used
#     1|已归档签名：PATIENT_ID=P,VISIT_ID=V,归档人=M,归档时间=T
#     0|未归档签名：PATIENT_ID=P,VISIT_ID=V
#   MedicalRecordCopy(PATIENT_ID, VISIT_ID, FILE_UNIQUE_ID, PHOTOCOPY)  all required
#   MedicalRecordCopy2(... same four ..., PHOTOCOPY_ID, PHOTOCOPY_NAME) all required
#     PHOTOCOPY: a whole number >= 1 is the number of copies made, anything else counts as 1 copy.
#     1|复印登记成功：PATIENT_ID=P,VISIT_ID=V,FILE_UNIQUE_ID=F,本次N份,累计C份
#     (Copy2 adds ",复印人=PHOTOCOPY_ID/PHOTOCOPY_NAME" before ",本次"; the count C is shared by
#      both operations per PATIENT_ID+VISIT_ID+FILE_UNIQUE_ID)
#   MedicalRecordIsSequestration(Operation, PATIENT_ID, VISIT_ID, FILE_UNIQUE_ID, SEQUESTRATION_FLAG, RESION)
#     Operation "set" or "1" (SEQUESTRATION_FLAG required, RESION optional):
#       1|封存标志已设置：PATIENT_ID=P,VISIT_ID=V,FILE_UNIQUE_ID=F,SEQUESTRATION_FLAG=S,RESION=R
#     any other Operation (e.g. "get", "0") answers the stored flag ("0" if never set):
#       1|SEQUESTRATION_FLAG=S,RESION=R     when a flag was set,   0|SEQUESTRATION_FLAG=0,RESION=  otherwise
#   MedicalRecordRepair(MR_FILE_CALLBACK_RECORDxml, MR_FILE_INDEX_CALLBACKxml)  both required XML
#     records per document: the root's child elements that have children of their own (rows);
#     a document without such rows is one record
#     1|修复已接收：召回记录N条,文件索引M条,PATIENT_ID=P,VISIT_ID=V     (P/V from the first document
#       holding them, empty if none); repairs are counted per visit and the total is appended
#       as ",该次就诊累计修复K次"
#   Unknown operation or unparsable SOAP -> SOAP Fault (HTTP 500).
import os
import sys
import threading
import xml.etree.ElementTree as ET
from http.server import ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit
from xml.sax.saxutils import escape

import http_handler

HOST = "127.0.0.1"
PORT = int(sys.argv[1]) if len(sys.argv) > 1 else int(os.environ.get("SIGN_PORT", "8037"))
PATH = "/SignWebService.asmx"
NS = "http://tempuri.org/"
SOAP11 = "http://schemas.xmlsoap.org/soap/envelope/"
SOAP12 = "http://www.w3.org/2003/05/soap-envelope"

OPERATIONS = {
    "SignOrNoSign": ["xml"],
    "XZArchive": ["ARCHIVE_MAN", "ARCHIVE_TIME", "PATIENT_ID", "VISIT_ID"],
    "MedicalRecordCopy": ["PATIENT_ID", "VISIT_ID", "FILE_UNIQUE_ID", "PHOTOCOPY"],
    "MedicalRecordCopy2": ["PATIENT_ID", "VISIT_ID", "FILE_UNIQUE_ID", "PHOTOCOPY", "PHOTOCOPY_ID", "PHOTOCOPY_NAME"],
    "MedicalRecordIsSequestration": ["Operation", "PATIENT_ID", "VISIT_ID", "FILE_UNIQUE_ID",
                                     "SEQUESTRATION_FLAG", "RESION"],
    "MedicalRecordRepair": ["MR_FILE_CALLBACK_RECORDxml", "MR_FILE_INDEX_CALLBACKxml"],
}


def build_wsdl():
    addr = f"http://{HOST}:{PORT}{PATH}"
    types, msgs, pt_soap, pt_get, pt_post = [], [], [], [], []
    b11, b12, bget, bpost = [], [], [], []
    for op, params in OPERATIONS.items():
        seq = "".join(f'<s:element minOccurs="0" maxOccurs="1" name="{p}" type="s:string"/>' for p in params)
        types.append(f'<s:element name="{op}"><s:complexType><s:sequence>{seq}</s:sequence></s:complexType></s:element>'
                     f'<s:element name="{op}Response"><s:complexType><s:sequence>'
                     f'<s:element minOccurs="0" maxOccurs="1" name="{op}Result" type="s:string"/>'
                     f'</s:sequence></s:complexType></s:element>')
        parts = "".join(f'<wsdl:part name="{p}" type="s:string"/>' for p in params)
        msgs.append(f'<wsdl:message name="{op}SoapIn"><wsdl:part name="parameters" element="tns:{op}"/></wsdl:message>'
                    f'<wsdl:message name="{op}SoapOut"><wsdl:part name="parameters" element="tns:{op}Response"/></wsdl:message>')
        for verb in ("HttpGet", "HttpPost"):
            msgs.append(f'<wsdl:message name="{op}{verb}In">{parts}</wsdl:message>'
                        f'<wsdl:message name="{op}{verb}Out"><wsdl:part name="Body" element="tns:string"/></wsdl:message>')
        pt_soap.append(f'<wsdl:operation name="{op}"><wsdl:input message="tns:{op}SoapIn"/>'
                       f'<wsdl:output message="tns:{op}SoapOut"/></wsdl:operation>')
        pt_get.append(f'<wsdl:operation name="{op}"><wsdl:input message="tns:{op}HttpGetIn"/>'
                      f'<wsdl:output message="tns:{op}HttpGetOut"/></wsdl:operation>')
        pt_post.append(f'<wsdl:operation name="{op}"><wsdl:input message="tns:{op}HttpPostIn"/>'
                       f'<wsdl:output message="tns:{op}HttpPostOut"/></wsdl:operation>')
        for pfx, acc in (("soap", b11), ("soap12", b12)):
            acc.append(f'<wsdl:operation name="{op}"><{pfx}:operation soapAction="{NS}{op}" style="document"/>'
                       f'<wsdl:input><{pfx}:body use="literal"/></wsdl:input>'
                       f'<wsdl:output><{pfx}:body use="literal"/></wsdl:output></wsdl:operation>')
        bget.append(f'<wsdl:operation name="{op}"><http:operation location="/{op}"/>'
                    f'<wsdl:input><http:urlEncoded/></wsdl:input>'
                    f'<wsdl:output><mime:mimeXml part="Body"/></wsdl:output></wsdl:operation>')
        bpost.append(f'<wsdl:operation name="{op}"><http:operation location="/{op}"/>'
                     f'<wsdl:input><mime:content type="application/x-www-form-urlencoded"/></wsdl:input>'
                     f'<wsdl:output><mime:mimeXml part="Body"/></wsdl:output></wsdl:operation>')
    j = "\n".join
    return f"""<?xml version="1.0" encoding="utf-8"?>
<wsdl:definitions targetNamespace="{NS}" xmlns:tns="{NS}" xmlns:s="http://www.w3.org/2001/XMLSchema"
    xmlns:wsdl="http://schemas.xmlsoap.org/wsdl/" xmlns:soap="http://schemas.xmlsoap.org/wsdl/soap/"
    xmlns:soap12="http://schemas.xmlsoap.org/wsdl/soap12/" xmlns:http="http://schemas.xmlsoap.org/wsdl/http/"
    xmlns:mime="http://schemas.xmlsoap.org/wsdl/mime/">
<wsdl:types>
<s:schema elementFormDefault="qualified" targetNamespace="{NS}">
{j(types)}
<s:element name="string" nillable="true" type="s:string"/>
</s:schema>
</wsdl:types>
{j(msgs)}
<wsdl:portType name="SignWebServiceSoap">{j(pt_soap)}</wsdl:portType>
<wsdl:portType name="SignWebServiceHttpGet">{j(pt_get)}</wsdl:portType>
<wsdl:portType name="SignWebServiceHttpPost">{j(pt_post)}</wsdl:portType>
<wsdl:binding name="SignWebServiceSoap" type="tns:SignWebServiceSoap">
<soap:binding transport="http://schemas.xmlsoap.org/soap/http"/>
{j(b11)}
</wsdl:binding>
<wsdl:binding name="SignWebServiceSoap12" type="tns:SignWebServiceSoap">
<soap12:binding transport="http://schemas.xmlsoap.org/soap/http"/>
{j(b12)}
</wsdl:binding>
<wsdl:binding name="SignWebServiceHttpGet" type="tns:SignWebServiceHttpGet">
<http:binding verb="GET"/>
{j(bget)}
</wsdl:binding>
<wsdl:binding name="SignWebServiceHttpPost" type="tns:SignWebServiceHttpPost">
<http:binding verb="POST"/>
{j(bpost)}
</wsdl:binding>
<wsdl:service name="SignWebService">
<wsdl:port name="SignWebServiceSoap" binding="tns:SignWebServiceSoap"><soap:address location="{addr}"/></wsdl:port>
<wsdl:port name="SignWebServiceSoap12" binding="tns:SignWebServiceSoap12"><soap12:address location="{addr}"/></wsdl:port>
<wsdl:port name="SignWebServiceHttpGet" binding="tns:SignWebServiceHttpGet"><http:address location="{addr}"/></wsdl:port>
<wsdl:port name="SignWebServiceHttpPost" binding="tns:SignWebServiceHttpPost"><http:address location="{addr}"/></wsdl:port>
</wsdl:service>
</wsdl:definitions>
"""


WSDL = build_wsdl()

# ---------------------------------------------------------------- state and operations
LOCK = threading.Lock()
ARCHIVED = {}      # (patient, visit) -> (archive_man, archive_time)
COPIES = {}        # (patient, visit, file) -> total copies
SEQUESTERED = {}   # (patient, visit, file) -> (flag, reason)
REPAIRS = {}       # (patient, visit) -> number of repair requests


def local(tag):
    return tag.rsplit("}", 1)[-1] if isinstance(tag, str) else ""


def missing(args, names):
    empty = [n for n in names if not args.get(n)]
    return "-1|缺少参数：" + ",".join(empty) if empty else None


def parse_doc(text, name):
    try:
        return ET.fromstring(text), None
    except ET.ParseError as e:
        return None, f"-1|{name} 不是合法的 XML：{e}"


def find_text(root, name):
    for el in root.iter():
        if local(el.tag).upper() == name and (el.text or "").strip():
            return el.text.strip()
    return ""


def op_xzarchive(a):
    err = missing(a, ["ARCHIVE_MAN", "ARCHIVE_TIME", "PATIENT_ID", "VISIT_ID"])
    if err:
        return err
    key = (a["PATIENT_ID"], a["VISIT_ID"])
    visit = f"PATIENT_ID={key[0]},VISIT_ID={key[1]}"
    if key in ARCHIVED:
        man, time = ARCHIVED[key]
        return f"0|该次就诊已归档：{visit},归档人={man},归档时间={time}"
    ARCHIVED[key] = (a["ARCHIVE_MAN"], a["ARCHIVE_TIME"])
    return f"1|归档成功：{visit},归档人={a['ARCHIVE_MAN']},归档时间={a['ARCHIVE_TIME']}"


def op_sign(a):
    err = missing(a, ["xml"])
    if err:
        return err
    root, err = parse_doc(a["xml"], "xml")
    if err:
        return err
    pid, vid = find_text(root, "PATIENT_ID"), find_text(root, "VISIT_ID")
    err = missing({"PATIENT_ID": pid, "VISIT_ID": vid}, ["PATIENT_ID", "VISIT_ID"])
    if err:
        return err
    visit = f"PATIENT_ID={pid},VISIT_ID={vid}"
    if (pid, vid) in ARCHIVED:
        man, time = ARCHIVED[(pid, vid)]
        return f"1|已归档签名：{visit},归档人={man},归档时间={time}"
    return f"0|未归档签名：{visit}"


def copy(a, names, who=""):
    err = missing(a, names)
    if err:
        return err
    n = int(a["PHOTOCOPY"]) if a["PHOTOCOPY"].isdigit() and int(a["PHOTOCOPY"]) >= 1 else 1
    key = (a["PATIENT_ID"], a["VISIT_ID"], a["FILE_UNIQUE_ID"])
    COPIES[key] = COPIES.get(key, 0) + n
    return (f"1|复印登记成功：PATIENT_ID={key[0]},VISIT_ID={key[1]},FILE_UNIQUE_ID={key[2]}"
            f"{who},本次{n}份,累计{COPIES[key]}份")


def op_copy(a):
    return copy(a, OPERATIONS["MedicalRecordCopy"])


def op_copy2(a):
    return copy(a, OPERATIONS["MedicalRecordCopy2"],
                f",复印人={a.get('PHOTOCOPY_ID')}/{a.get('PHOTOCOPY_NAME')}")


def op_sequestration(a):
    err = missing(a, ["Operation", "PATIENT_ID", "VISIT_ID", "FILE_UNIQUE_ID"])
    if err:
        return err
    key = (a["PATIENT_ID"], a["VISIT_ID"], a["FILE_UNIQUE_ID"])
    if a["Operation"].lower() in ("set", "1"):
        err = missing(a, ["SEQUESTRATION_FLAG"])
        if err:
            return err
        SEQUESTERED[key] = (a["SEQUESTRATION_FLAG"], a.get("RESION", ""))
        return (f"1|封存标志已设置：PATIENT_ID={key[0]},VISIT_ID={key[1]},FILE_UNIQUE_ID={key[2]},"
                f"SEQUESTRATION_FLAG={SEQUESTERED[key][0]},RESION={SEQUESTERED[key][1]}")
    if key in SEQUESTERED:
        flag, reason = SEQUESTERED[key]
        return f"1|SEQUESTRATION_FLAG={flag},RESION={reason}"
    return "0|SEQUESTRATION_FLAG=0,RESION="


def op_repair(a):
    names = ["MR_FILE_CALLBACK_RECORDxml", "MR_FILE_INDEX_CALLBACKxml"]
    err = missing(a, names)
    if err:
        return err
    counts, pid, vid = [], "", ""
    for name in names:
        root, err = parse_doc(a[name], name)
        if err:
            return err
        counts.append(sum(1 for c in root if len(c)) or 1)
        if not pid:
            pid, vid = find_text(root, "PATIENT_ID"), find_text(root, "VISIT_ID")
    answer = f"1|修复已接收：召回记录{counts[0]}条,文件索引{counts[1]}条,PATIENT_ID={pid},VISIT_ID={vid}"
    if pid:
        REPAIRS[(pid, vid)] = REPAIRS.get((pid, vid), 0) + 1
        answer += f",该次就诊累计修复{REPAIRS[(pid, vid)]}次"
    return answer


HANDLERS = {
    "SignOrNoSign": op_sign, "XZArchive": op_xzarchive, "MedicalRecordCopy": op_copy,
    "MedicalRecordCopy2": op_copy2, "MedicalRecordIsSequestration": op_sequestration,
    "MedicalRecordRepair": op_repair,
}


def call(op, args):
    args = {k: (v or "").strip() for k, v in args.items()}
    with LOCK:
        return HANDLERS[op](args)

# ---------------------------------------------------------------- HTTP / SOAP plumbing


class SoapFault(Exception):
    def __init__(self, sender, text):
        super().__init__(text)
        self.sender, self.text = sender, text


def soap_envelope(ns, inner):
    return (f'<?xml version="1.0" encoding="utf-8"?><soap:Envelope xmlns:soap="{ns}" '
            f'xmlns:xsi="http://www.w3.org/2001/XMLSchema-instance" xmlns:xsd="http://www.w3.org/2001/XMLSchema">'
            f'<soap:Body>{inner}</soap:Body></soap:Envelope>')


def soap_fault(ns, sender, text):
    if ns == SOAP12:
        code = "soap:Sender" if sender else "soap:Receiver"
        return soap_envelope(ns, f'<soap:Fault><soap:Code><soap:Value>{code}</soap:Value></soap:Code>'
                                 f'<soap:Reason><soap:Text xml:lang="zh">{escape(text)}</soap:Text></soap:Reason>'
                                 f'</soap:Fault>')
    code = "soap:Client" if sender else "soap:Server"
    return soap_envelope(ns, f'<soap:Fault><faultcode>{code}</faultcode>'
                             f'<faultstring>{escape(text)}</faultstring></soap:Fault>')


def handle_soap(body):
    """Returns (envelope namespace, response envelope)."""
    try:
        env = ET.fromstring(body)
    except ET.ParseError as e:
        raise SoapFault(True, f"请求不是合法的 XML：{e}")
    soap_body = next((c for c in env if local(c.tag) == "Body"), None)
    if local(env.tag) != "Envelope" or soap_body is None or len(soap_body) == 0:
        raise SoapFault(True, "缺少 SOAP Envelope/Body")
    op_el = soap_body[0]
    op = local(op_el.tag)
    if op not in HANDLERS:
        raise SoapFault(True, f"未知操作：{op}")
    args = {local(c.tag): c.text for c in op_el}
    answer = call(op, args)
    return soap_envelope(env.tag[1:].split("}")[0] if env.tag.startswith("{") else SOAP11,
                         f'<{op}Response xmlns="{NS}"><{op}Result>{escape(answer)}</{op}Result></{op}Response>')


class Handler(http_handler.Handler):
    def http_binding(self, op, query):
        if op not in HANDLERS:
            self.send(404, "text/plain; charset=utf-8", f"未知操作：{op}\n")
            return
        args = {k: v[0] for k, v in parse_qs(query, keep_blank_values=True).items()}
        answer = call(op, args)
        self.send(200, "text/xml; charset=utf-8",
                  f'<?xml version="1.0" encoding="utf-8"?>\n<string xmlns="{NS}">{escape(answer)}</string>')

    def do_GET(self):
        url = urlsplit(self.path)
        if url.path == PATH and url.query.lower() == "wsdl":
            self.send(200, "text/xml; charset=utf-8", WSDL)
        elif url.path.startswith(PATH + "/"):
            self.http_binding(url.path[len(PATH) + 1:], url.query)
        else:
            self.send(404, "text/plain; charset=utf-8", "not found\n")

    def do_POST(self):
        url = urlsplit(self.path)
        body = self.read_body()
        if url.path.startswith(PATH + "/"):
            self.http_binding(url.path[len(PATH) + 1:], body.decode("utf-8", "replace"))
            return
        if url.path != PATH:
            self.send(404, "text/plain; charset=utf-8", "not found\n")
            return
        soap12 = "application/soap+xml" in self.headers.get("Content-Type", "")
        ns, ctype = (SOAP12, "application/soap+xml; charset=utf-8") if soap12 else (SOAP11, "text/xml; charset=utf-8")
        try:
            self.send(200, ctype, handle_soap(body))
        except SoapFault as e:
            self.send(500, ctype, soap_fault(ns, e.sender, e.text))
        except Exception as e:
            self.send(500, ctype, soap_fault(ns, False, f"服务内部错误：{e}"))


if __name__ == "__main__":
    server = ThreadingHTTPServer((HOST, PORT), Handler)
    print(f"signing-service stand-in on http://{HOST}:{PORT}{PATH}?WSDL", flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass
