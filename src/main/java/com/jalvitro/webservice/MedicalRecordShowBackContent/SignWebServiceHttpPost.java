/*
 * Port type of the signing service's HTTP POST port, which SignWebService returns from
 * getSignWebServiceHttpPost; the program calls its operations through the SOAP port.
 */
package com.jalvitro.webservice.MedicalRecordShowBackContent;

import javax.jws.WebService;

@WebService(targetNamespace = "http://tempuri.org/", name = "SignWebServiceHttpPost")
public interface SignWebServiceHttpPost {
}
