/*
 * Gives JAXB a registry of the message classes in this package. Each no-argument create method
 * returns a fresh instance with every field null. createString wraps a string as a top-level
 * element named string in the service namespace. Because the class is marked @XmlRegistry, JAXB
 * looks for it when a context is created from the package, and the context learns all the message
 * classes from this one place. A new message class has to be added here too to be known through
 * that route.
 */
package com.jalvitro.webservice.MedicalRecordShowBackContent;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the com.jalvitro.webservice.MedicalRecordShowBackContent package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Shared, immutable element name used by every createString call; it uses the same namespace
     * as the service's QNames.
     */
    private final static QName _String_QNAME = new QName("http://tempuri.org/", "string");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.jalvitro.webservice.MedicalRecordShowBackContent
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link MedicalRecordIsSequestrationResponse }
     * 
     */
    public MedicalRecordIsSequestrationResponse createMedicalRecordIsSequestrationResponse() {
        // Equivalent to the no-argument constructor; the returned object has all fields null until
        // they are set.
        return new MedicalRecordIsSequestrationResponse();
    }

    /**
     * Create an instance of {@link SignOrNoSign }
     * 
     */
    public SignOrNoSign createSignOrNoSign() {
        // Returns an instance whose xml field is null.
        return new SignOrNoSign();
    }

    /**
     * Create an instance of {@link MedicalRecordRepairResponse }
     * 
     */
    public MedicalRecordRepairResponse createMedicalRecordRepairResponse() {
        return new MedicalRecordRepairResponse();
    }

    /**
     * Create an instance of {@link MedicalRecordCopy2 }
     * 
     */
    public MedicalRecordCopy2 createMedicalRecordCopy2() {
        return new MedicalRecordCopy2();
    }

    /**
     * Create an instance of {@link MedicalRecordCopy }
     * 
     */
    public MedicalRecordCopy createMedicalRecordCopy() {
        return new MedicalRecordCopy();
    }

    /**
     * Create an instance of {@link SignOrNoSignResponse }
     * 
     */
    public SignOrNoSignResponse createSignOrNoSignResponse() {
        return new SignOrNoSignResponse();
    }

    /**
     * Create an instance of {@link MedicalRecordRepair }
     * 
     */
    public MedicalRecordRepair createMedicalRecordRepair() {
        return new MedicalRecordRepair();
    }

    /**
     * Create an instance of {@link MedicalRecordCopyResponse }
     * 
     */
    public MedicalRecordCopyResponse createMedicalRecordCopyResponse() {
        return new MedicalRecordCopyResponse();
    }

    /**
     * Create an instance of {@link XZArchive }
     * 
     */
    public XZArchive createXZArchive() {
        // Returns a new XZArchive built with its no-argument constructor.
        return new XZArchive();
    }

    /**
     * Create an instance of {@link XZArchiveResponse }
     * 
     */
    public XZArchiveResponse createXZArchiveResponse() {
        return new XZArchiveResponse();
    }

    /**
     * Create an instance of {@link MedicalRecordIsSequestration }
     * 
     */
    public MedicalRecordIsSequestration createMedicalRecordIsSequestration() {
        return new MedicalRecordIsSequestration();
    }

    /**
     * Create an instance of {@link MedicalRecordCopy2Response }
     * 
     */
    public MedicalRecordCopy2Response createMedicalRecordCopy2Response() {
        return new MedicalRecordCopy2Response();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://tempuri.org/", name = "string")
    public JAXBElement<String> createString(String value) {
        // Passing null as the scope declares the element global rather than local to a type,
        // matching the @XmlElementDecl above, which gives no scope; String.class fixes the
        // declared type.
        return new JAXBElement<String>(_String_QNAME, String.class, null, value);
    }

}
