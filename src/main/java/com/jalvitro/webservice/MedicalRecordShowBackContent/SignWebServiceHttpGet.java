/*
 * Port type of the signing service's HTTP GET port, which SignWebService returns from
 * getSignWebServiceHttpGet; the program calls its operations through the SOAP port.
 */
package com.jalvitro.webservice.MedicalRecordShowBackContent;

import javax.jws.WebService;

@WebService(targetNamespace = "http://tempuri.org/", name = "SignWebServiceHttpGet")
public interface SignWebServiceHttpGet {
}
