/*
 * Declares the client contract for a SOAP service with six independent operations, each sending
 * string arguments and returning one string. JAX-WS builds a proxy from this interface. Each call
 * is packed into the request wrapper bean named in RequestWrapper and sent with the listed
 * SOAPAction. The string is then taken from the response wrapper element that WebResult names. No
 * state is shared between calls and no call order is required.
 */
package com.jalvitro.webservice.MedicalRecordShowBackContent;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * The name and namespace must match the port type the service publishes. ObjectFactory is listed
 * so the JAXB context also learns every wrapper class that factory can create, not only those
 * reached through the method signatures.
 */
@WebService(targetNamespace = "http://tempuri.org/", name = "SignWebServiceSoap")
@XmlSeeAlso({ObjectFactory.class})
public interface SignWebServiceSoap {

    // The whole XML document goes as one xs:string value, so its markup is escaped as text inside
    // the request rather than nested as elements. The reply is read from the SignOrNoSignResult
    // element of the response wrapper.
    @WebResult(name = "SignOrNoSignResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "SignOrNoSign", targetNamespace = "http://tempuri.org/", className = "com.jalvitro.webservice.MedicalRecordShowBackContent.SignOrNoSign")
    @WebMethod(operationName = "SignOrNoSign", action = "http://tempuri.org/SignOrNoSign")
    @ResponseWrapper(localName = "SignOrNoSignResponse", targetNamespace = "http://tempuri.org/", className = "com.jalvitro.webservice.MedicalRecordShowBackContent.SignOrNoSignResponse")
    public java.lang.String signOrNoSign(

        @WebParam(name = "xml", targetNamespace = "http://tempuri.org/")
        java.lang.String xml
    );

    // All four values, including ARCHIVE_TIME, travel as strings, so no date format is checked on
    // this side. The XZArchive bean writes them in the order ARCHIVE_MAN, ARCHIVE_TIME,
    // PATIENT_ID, VISIT_ID. A null argument is left out of the request because each element is
    // optional.
    @WebResult(name = "XZArchiveResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "XZArchive", targetNamespace = "http://tempuri.org/", className = "com.jalvitro.webservice.MedicalRecordShowBackContent.XZArchive")
    @WebMethod(operationName = "XZArchive", action = "http://tempuri.org/XZArchive")
    @ResponseWrapper(localName = "XZArchiveResponse", targetNamespace = "http://tempuri.org/", className = "com.jalvitro.webservice.MedicalRecordShowBackContent.XZArchiveResponse")
    public java.lang.String xzArchive(

        @WebParam(name = "ARCHIVE_MAN", targetNamespace = "http://tempuri.org/")
        java.lang.String archiveman,
        @WebParam(name = "ARCHIVE_TIME", targetNamespace = "http://tempuri.org/")
        java.lang.String archivetime,
        @WebParam(name = "PATIENT_ID", targetNamespace = "http://tempuri.org/")
        java.lang.String patientid,
        @WebParam(name = "VISIT_ID", targetNamespace = "http://tempuri.org/")
        java.lang.String visitid
    );

    // The wire uses the WebParam names such as FILE_UNIQUE_ID, not the Java parameter names.
    // Renaming a Java parameter is harmless, but changing a WebParam name changes the element the
    // service receives.
    @WebResult(name = "MedicalRecordCopyResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "MedicalRecordCopy", targetNamespace = "http://tempuri.org/", className = "com.jalvitro.webservice.MedicalRecordShowBackContent.MedicalRecordCopy")
    @WebMethod(operationName = "MedicalRecordCopy", action = "http://tempuri.org/MedicalRecordCopy")
    @ResponseWrapper(localName = "MedicalRecordCopyResponse", targetNamespace = "http://tempuri.org/", className = "com.jalvitro.webservice.MedicalRecordShowBackContent.MedicalRecordCopyResponse")
    public java.lang.String medicalRecordCopy(

        @WebParam(name = "PATIENT_ID", targetNamespace = "http://tempuri.org/")
        java.lang.String patientid,
        @WebParam(name = "VISIT_ID", targetNamespace = "http://tempuri.org/")
        java.lang.String visitid,
        @WebParam(name = "FILE_UNIQUE_ID", targetNamespace = "http://tempuri.org/")
        java.lang.String fileuniqueid,
        @WebParam(name = "PHOTOCOPY", targetNamespace = "http://tempuri.org/")
        java.lang.String photocopy
    );

    // Takes the same first four arguments as medicalRecordCopy plus PHOTOCOPY_ID and
    // PHOTOCOPY_NAME. It is a separate operation with its own wrapper beans and SOAPAction, not an
    // overload, so each is reached only by its own name.
    @WebResult(name = "MedicalRecordCopy2Result", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "MedicalRecordCopy2", targetNamespace = "http://tempuri.org/", className = "com.jalvitro.webservice.MedicalRecordShowBackContent.MedicalRecordCopy2")
    @WebMethod(operationName = "MedicalRecordCopy2", action = "http://tempuri.org/MedicalRecordCopy2")
    @ResponseWrapper(localName = "MedicalRecordCopy2Response", targetNamespace = "http://tempuri.org/", className = "com.jalvitro.webservice.MedicalRecordShowBackContent.MedicalRecordCopy2Response")
    public java.lang.String medicalRecordCopy2(

        @WebParam(name = "PATIENT_ID", targetNamespace = "http://tempuri.org/")
        java.lang.String patientid,
        @WebParam(name = "VISIT_ID", targetNamespace = "http://tempuri.org/")
        java.lang.String visitid,
        @WebParam(name = "FILE_UNIQUE_ID", targetNamespace = "http://tempuri.org/")
        java.lang.String fileuniqueid,
        @WebParam(name = "PHOTOCOPY", targetNamespace = "http://tempuri.org/")
        java.lang.String photocopy,
        @WebParam(name = "PHOTOCOPY_ID", targetNamespace = "http://tempuri.org/")
        java.lang.String photocopyid,
        @WebParam(name = "PHOTOCOPY_NAME", targetNamespace = "http://tempuri.org/")
        java.lang.String photocopyname
    );

    // Operation and SEQUESTRATION_FLAG are passed through as free-form strings, and nothing here
    // restricts which values are sent. The parameter element is spelled RESION exactly as written,
    // and changing that WebParam name would change the element sent on the wire.
    @WebResult(name = "MedicalRecordIsSequestrationResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "MedicalRecordIsSequestration", targetNamespace = "http://tempuri.org/", className = "com.jalvitro.webservice.MedicalRecordShowBackContent.MedicalRecordIsSequestration")
    @WebMethod(operationName = "MedicalRecordIsSequestration", action = "http://tempuri.org/MedicalRecordIsSequestration")
    @ResponseWrapper(localName = "MedicalRecordIsSequestrationResponse", targetNamespace = "http://tempuri.org/", className = "com.jalvitro.webservice.MedicalRecordShowBackContent.MedicalRecordIsSequestrationResponse")
    public java.lang.String medicalRecordIsSequestration(

        @WebParam(name = "Operation", targetNamespace = "http://tempuri.org/")
        java.lang.String operation,
        @WebParam(name = "PATIENT_ID", targetNamespace = "http://tempuri.org/")
        java.lang.String patientid,
        @WebParam(name = "VISIT_ID", targetNamespace = "http://tempuri.org/")
        java.lang.String visitid,
        @WebParam(name = "FILE_UNIQUE_ID", targetNamespace = "http://tempuri.org/")
        java.lang.String fileuniqueid,
        @WebParam(name = "SEQUESTRATION_FLAG", targetNamespace = "http://tempuri.org/")
        java.lang.String sequestrationflag,
        @WebParam(name = "RESION", targetNamespace = "http://tempuri.org/")
        java.lang.String resion
    );

    // Both arguments are whole XML documents sent as strings, one per element, so each is escaped
    // into text in the request. Their element names end in a lowercase xml suffix, which must be
    // kept exactly for the request to match.
    @WebResult(name = "MedicalRecordRepairResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "MedicalRecordRepair", targetNamespace = "http://tempuri.org/", className = "com.jalvitro.webservice.MedicalRecordShowBackContent.MedicalRecordRepair")
    @WebMethod(operationName = "MedicalRecordRepair", action = "http://tempuri.org/MedicalRecordRepair")
    @ResponseWrapper(localName = "MedicalRecordRepairResponse", targetNamespace = "http://tempuri.org/", className = "com.jalvitro.webservice.MedicalRecordShowBackContent.MedicalRecordRepairResponse")
    public java.lang.String medicalRecordRepair(

        @WebParam(name = "MR_FILE_CALLBACK_RECORDxml", targetNamespace = "http://tempuri.org/")
        java.lang.String mrfilecallbackrecordxml,
        @WebParam(name = "MR_FILE_INDEX_CALLBACKxml", targetNamespace = "http://tempuri.org/")
        java.lang.String mrfileindexcallbackxml
    );
}
