/*
 * Example of the signing-service client: builds SignWebService on the WSDL address given as the
 * first argument (the stand-in on this machine by default), takes its SOAP port and calls each of
 * the six operations, printing the answers.
 */
package com.jalvitro.webservice.MedicalRecordShowBackContent;

import java.net.URL;

public class SignWebServiceExample {

    public static void main(String[] args) throws Exception {
        String wsdl = args.length > 0 ? args[0] : "http://127.0.0.1:8037/SignWebService.asmx?WSDL";
        SignWebServiceSoap port = new SignWebService(new URL(wsdl)).getSignWebServiceSoap();
        String xml = "<MR><PATIENT_ID>P001</PATIENT_ID><VISIT_ID>1</VISIT_ID></MR>";
        System.out.println("XZArchive: " + port.xzArchive("doctor1", "2026-12-16 10:00:00", "P001", "1"));
        System.out.println("SignOrNoSign: " + port.signOrNoSign(xml));
        System.out.println("MedicalRecordCopy: " + port.medicalRecordCopy("P001", "1", "F001", "2"));
        System.out.println("MedicalRecordCopy2: " + port.medicalRecordCopy2("P001", "1", "F001", "1", "U01", "张三"));
        System.out.println("MedicalRecordIsSequestration: "
                + port.medicalRecordIsSequestration("set", "P001", "1", "F001", "1", "医疗纠纷"));
        System.out.println("MedicalRecordRepair: " + port.medicalRecordRepair(xml, xml));
    }
}
