/*
 * Provides the JAX-WS client entry point for the signing service. Constructing an instance loads
 * the service description, and the get methods return typed proxies for the SOAP, SOAP 1.2, HTTP
 * GET and HTTP POST ports. The default description location is turned into a URL once, in a static
 * block. Any error from that step is kept and rethrown only when a constructor that relies on the
 * default runs. Constructors that take their own URL skip that default entirely.
 */
package com.jalvitro.webservice.MedicalRecordShowBackContent;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.WebServiceFeature;

/**
 * The wsdlLocation here repeats the URL parsed in the static block; the two must be changed
 * together, or the annotation and the default constructors will point at different places.
 */
@WebServiceClient(name = "SignWebService", 
                  wsdlLocation = "http://10.6.1.152:8037/SignWebService.asmx?WSDL",
                  targetNamespace = "http://tempuri.org/") 
public class SignWebService extends Service {

    private final static URL WSDL_LOCATION;
    /**
     * Holds the parse failure, if any, so the class still loads and the error surfaces at
     * construction instead.
     */
    private final static WebServiceException WSDL_EXCEPTION;

    private final static QName SERVICE = new QName("http://tempuri.org/", "SignWebService");
    /**
     * Port names looked up in the loaded description; each must match a port declared there, or
     * getPort fails with a WebServiceException.
     */
    private final static QName SignWebServiceSoap = new QName("http://tempuri.org/", "SignWebServiceSoap");
    private final static QName SignWebServiceSoap12 = new QName("http://tempuri.org/", "SignWebServiceSoap12");
    private final static QName SignWebServiceHttpGet = new QName("http://tempuri.org/", "SignWebServiceHttpGet");
    private final static QName SignWebServiceHttpPost = new QName("http://tempuri.org/", "SignWebServiceHttpPost");
    static {
        URL url = null;
        WebServiceException exception = null;
        try {
            // The literal is constant, so this throws only if it is edited into an invalid form.
            url = new URL("http://10.6.1.152:8037/SignWebService.asmx?WSDL");
        } catch (MalformedURLException e) {
            exception = new WebServiceException(e);
        }
        WSDL_LOCATION = url;
        WSDL_EXCEPTION = exception;
    }

    public SignWebService() {
        // The superclass reads the description during construction, so this needs the default
        // location to be reachable; a fetch or parse failure surfaces here as a
        // WebServiceException.
        super(__getWsdlLocation(), SERVICE);
    }

    public SignWebService(WebServiceFeature... features) {
        super(__getWsdlLocation(), SERVICE, features);
    }

    public SignWebService(URL wsdlLocation) {
        // Lets callers use a local copy or another host; the stored default URL and its error are
        // never consulted.
        super(wsdlLocation, SERVICE);
    }

    public SignWebService(URL wsdlLocation, WebServiceFeature... features) {
        super(wsdlLocation, SERVICE, features);
    }

    public SignWebService(URL wsdlLocation, QName serviceName) {
        // Also replaces the service QName, which must then name a service present in the supplied
        // description.
        super(wsdlLocation, serviceName);
    }

    public SignWebService(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
        super(wsdlLocation, serviceName, features);
    }
    

    /**
     *
     * @return
     *     returns SignWebServiceHttpGet
     */
    @WebEndpoint(name = "SignWebServiceHttpGet")
    public SignWebServiceHttpGet getSignWebServiceHttpGet() {
        return super.getPort(SignWebServiceHttpGet, SignWebServiceHttpGet.class);
    }

    /**
     * @param features A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns SignWebServiceHttpGet
     */
    @WebEndpoint(name = "SignWebServiceHttpGet")
    public SignWebServiceHttpGet getSignWebServiceHttpGet(WebServiceFeature... features) {
        return super.getPort(SignWebServiceHttpGet, SignWebServiceHttpGet.class, features);
    }
    

    /**
     *
     * @return
     *     returns SignWebServiceSoap
     */
    @WebEndpoint(name = "SignWebServiceSoap")
    public SignWebServiceSoap getSignWebServiceSoap() {
        return super.getPort(SignWebServiceSoap, SignWebServiceSoap.class);
    }

    /**
     * @param features A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns SignWebServiceSoap
     */
    @WebEndpoint(name = "SignWebServiceSoap")
    public SignWebServiceSoap getSignWebServiceSoap(WebServiceFeature... features) {
        return super.getPort(SignWebServiceSoap, SignWebServiceSoap.class, features);
    }
    

    /**
     *
     * @return
     *     returns SignWebServiceSoap
     */
    @WebEndpoint(name = "SignWebServiceSoap12")
    public SignWebServiceSoap getSignWebServiceSoap12() {
        // Uses the SOAP 1.2 port name but the same SignWebServiceSoap interface as the SOAP port,
        // so the binding of that port in the description decides which protocol the proxy speaks.
        return super.getPort(SignWebServiceSoap12, SignWebServiceSoap.class);
    }

    /**
     * @param features A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns SignWebServiceSoap
     */
    @WebEndpoint(name = "SignWebServiceSoap12")
    public SignWebServiceSoap getSignWebServiceSoap12(WebServiceFeature... features) {
        return super.getPort(SignWebServiceSoap12, SignWebServiceSoap.class, features);
    }
    

    /**
     *
     * @return
     *     returns SignWebServiceHttpPost
     */
    @WebEndpoint(name = "SignWebServiceHttpPost")
    public SignWebServiceHttpPost getSignWebServiceHttpPost() {
        return super.getPort(SignWebServiceHttpPost, SignWebServiceHttpPost.class);
    }

    /**
     * @param features A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns SignWebServiceHttpPost
     */
    @WebEndpoint(name = "SignWebServiceHttpPost")
    public SignWebServiceHttpPost getSignWebServiceHttpPost(WebServiceFeature... features) {
        return super.getPort(SignWebServiceHttpPost, SignWebServiceHttpPost.class, features);
    }

    // Rethrows the error from building the default WSDL URL, if there was one.
    private static URL __getWsdlLocation() {
        if (WSDL_EXCEPTION != null) {
            throw WSDL_EXCEPTION;
        }
        return WSDL_LOCATION;
    }

}
