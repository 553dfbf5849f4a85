#!/usr/bin/env python3
# Stand-in for the hospital's homepage-dictionary (病案首页) SOAP service, for use on this machine.
#
# Listens on 127.0.0.1 only, port 9999 (override: first argument or env HOMEPAGE_PORT).
#   GET  /filing/services/HomepageDictionary?wsdl   -> WSDL 1.1 (document/literal wrapped)
#   POST /filing/services/HomepageDictionary[?wsdl] -> SOAP 1.1
# One operation, CheckData(masterId) in namespace http://interfaces.ann.com/.  Requests may be
# document/literal (CXF dynamic client) or RPC/encoded (Axis 1.4 Call): the operation is the local
# name of the first Body child, masterId is the text of that element's first child element.
#
# Answer (string in CheckDataResponse/return), computed from homepage_data.json, which is re-read
# on every request (env HOMEPAGE_DATA may name another file):
#   "完整"                      every item in "required_items" is filled for the record
#   "缺少：主要诊断,出院情况"    the required items that are empty or absent, in list order
#   "病案首页不存在"            masterId is not a key of "records"
# Unknown operation, empty masterId or unparsable XML -> SOAP 1.1 Fault (HTTP 500).
import json
import os
import sys
import xml.etree.ElementTree as ET
from http.server import ThreadingHTTPServer
from urllib.parse import urlsplit
from xml.sax.saxutils import escape

import http_handler

HOST = "127.0.0.1"
PORT = int(sys.argv[1]) if len(sys.argv) > 1 else int(os.environ.get("HOMEPAGE_PORT", "9999"))
PATH = "/filing/services/HomepageDictionary"
NS = "http://interfaces.ann.com/"
SOAP11 = "http://schemas.xmlsoap.org/soap/envelope/"
DATA_FILE = os.environ.get("HOMEPAGE_DATA",
                           os.path.join(os.path.dirname(os.path.abspath(__file__)), "homepage_data.json"))

WSDL = f"""<?xml version="1.0" encoding="UTF-8"?>
<wsdl:definitions name="HomepageDictionaryService" targetNamespace="{NS}"
    xmlns:wsdl="http://schemas.xmlsoap.org/wsdl/" xmlns:soap="http://schemas.xmlsoap.org/wsdl/soap/"
    xmlns:tns="{NS}" xmlns:xs="http://www.w3.org/2001/XMLSchema">
  <wsdl:types>
    <xs:schema targetNamespace="{NS}" xmlns:tns="{NS}" elementFormDefault="unqualified" version="1.0">
      <xs:element name="CheckData" type="tns:CheckData"/>
      <xs:element name="CheckDataResponse" type="tns:CheckDataResponse"/>
      <xs:complexType name="CheckData">
        <xs:sequence><xs:element name="masterId" type="xs:string" minOccurs="0"/></xs:sequence>
      </xs:complexType>
      <xs:complexType name="CheckDataResponse">
        <xs:sequence><xs:element name="return" type="xs:string" minOccurs="0"/></xs:sequence>
      </xs:complexType>
    </xs:schema>
  </wsdl:types>
  <wsdl:message name="CheckData"><wsdl:part name="parameters" element="tns:CheckData"/></wsdl:message>
  <wsdl:message name="CheckDataResponse"><wsdl:part name="parameters" element="tns:CheckDataResponse"/></wsdl:message>
  <wsdl:portType name="HomepageDictionary">
    <wsdl:operation name="CheckData">
      <wsdl:input name="CheckData" message="tns:CheckData"/>
      <wsdl:output name="CheckDataResponse" message="tns:CheckDataResponse"/>
    </wsdl:operation>
  </wsdl:portType>
  <wsdl:binding name="HomepageDictionarySoapBinding" type="tns:HomepageDictionary">
    <soap:binding style="document" transport="http://schemas.xmlsoap.org/soap/http"/>
    <wsdl:operation name="CheckData">
      <soap:operation soapAction="" style="document"/>
      <wsdl:input name="CheckData"><soap:body use="literal"/></wsdl:input>
      <wsdl:output name="CheckDataResponse"><soap:body use="literal"/></wsdl:output>
    </wsdl:operation>
  </wsdl:binding>
  <wsdl:service name="HomepageDictionaryService">
    <wsdl:port name="HomepageDictionaryPort" binding="tns:HomepageDictionarySoapBinding">
      <soap:address location="http://{HOST}:{PORT}{PATH}"/>
    </wsdl:port>
  </wsdl:service>
</wsdl:definitions>
"""


class SoapFault(Exception):
    def __init__(self, code, text):
        super().__init__(text)
        self.code, self.text = code, text


def local(tag):
    return tag.rsplit("}", 1)[-1]


def check_data(master_id):
    with open(DATA_FILE, encoding="utf-8") as f:
        data = json.load(f)
    record = data.get("records", {}).get(master_id)
    if record is None:
        return "病案首页不存在"
    missing = [item for item in data.get("required_items", [])
               if record.get(item) is None or str(record.get(item)).strip() == ""]
    return "完整" if not missing else "缺少：" + ",".join(missing)


def handle_soap(body):
    try:
        env = ET.fromstring(body)
    except ET.ParseError as e:
        raise SoapFault("soap:Client", f"请求不是合法的 XML：{e}")
    soap_body = next((c for c in env if local(c.tag) == "Body"), None)
    if local(env.tag) != "Envelope" or soap_body is None or len(soap_body) == 0:
        raise SoapFault("soap:Client", "缺少 SOAP Envelope/Body")
    op = soap_body[0]
    if local(op.tag) != "CheckData":
        raise SoapFault("soap:Client", f"未知操作：{local(op.tag)}")
    master_id = (op[0].text or "").strip() if len(op) else ""
    if not master_id:
        raise SoapFault("soap:Client", "缺少参数：masterId")
    answer = check_data(master_id)
    return (f'<?xml version="1.0" encoding="UTF-8"?>'
            f'<soap:Envelope xmlns:soap="{SOAP11}"><soap:Body>'
            f'<ns2:CheckDataResponse xmlns:ns2="{NS}"><return>{escape(answer)}</return>'
            f'</ns2:CheckDataResponse></soap:Body></soap:Envelope>')


def fault(code, text):
    return (f'<?xml version="1.0" encoding="UTF-8"?>'
            f'<soap:Envelope xmlns:soap="{SOAP11}"><soap:Body><soap:Fault>'
            f'<faultcode>{code}</faultcode><faultstring>{escape(text)}</faultstring>'
            f'</soap:Fault></soap:Body></soap:Envelope>')


class Handler(http_handler.Handler):
    def do_GET(self):
        url = urlsplit(self.path)
        if url.path == PATH and url.query.lower() == "wsdl":
            self.send(200, "text/xml; charset=utf-8", WSDL)
        else:
            self.send(404, "text/plain; charset=utf-8", "not found\n")

    def do_POST(self):
        body = self.read_body()
        if urlsplit(self.path).path != PATH:
            self.send(404, "text/plain; charset=utf-8", "not found\n")
            return
        try:
            self.send(200, "text/xml; charset=utf-8", handle_soap(body))
        except SoapFault as e:
            self.send(500, "text/xml; charset=utf-8", fault(e.code, e.text))
        except Exception as e:  # data file unreadable etc.
            self.send(500, "text/xml; charset=utf-8", fault("soap:Server", f"服务内部错误：{e}"))


if __name__ == "__main__":
    server = ThreadingHTTPServer((HOST, PORT), Handler)
    print(f"homepage-dictionary stand-in on http://{HOST}:{PORT}{PATH}?wsdl (data: {DATA_FILE})", flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass
