/*
 * Holds the four string values of a MedicalRecordCopy message and maps them to and from XML
 * through JAXB. The accessor type is FIELD, so JAXB reads and writes the protected fields
 * directly. The getters and setters therefore serve only Java callers and add no checks. Each
 * field is bound by @XmlElement to an upper-case element name, and propOrder fixes the order in
 * which the elements are written. propOrder must list the Java field names, not the element names,
 * or building the JAXB context fails. A field left null is omitted from the output, which matches
 * minOccurs 0.
 */
package com.jalvitro.webservice.MedicalRecordShowBackContent;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="PATIENT_ID" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="VISIT_ID" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="FILE_UNIQUE_ID" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="PHOTOCOPY" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "patientid",
    "visitid",
    "fileuniqueid",
    "photocopy"
})
@XmlRootElement(name = "MedicalRecordCopy")
public class MedicalRecordCopy {

    // Read as null when the incoming message has no PATIENT_ID element; renaming this field
    // requires the same change in propOrder.
    @XmlElement(name = "PATIENT_ID")
    protected String patientid;
    @XmlElement(name = "VISIT_ID")
    protected String visitid;
    @XmlElement(name = "FILE_UNIQUE_ID")
    protected String fileuniqueid;
    // Last in propOrder, so PHOTOCOPY, when set, is written after FILE_UNIQUE_ID and the other
    // identifier elements.
    @XmlElement(name = "PHOTOCOPY")
    protected String photocopy;

    /**
     * Gets the value of the patientid property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPATIENTID() {
        return patientid;
    }

    /**
     * Sets the value of the patientid property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPATIENTID(String value) {
        // Stores the value as given, including null or an empty string; an empty string is still
        // written as an empty element, while null drops the element.
        this.patientid = value;
    }

    /**
     * Gets the value of the visitid property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVISITID() {
        return visitid;
    }

    /**
     * Sets the value of the visitid property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVISITID(String value) {
        this.visitid = value;
    }

    /**
     * Gets the value of the fileuniqueid property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFILEUNIQUEID() {
        return fileuniqueid;
    }

    /**
     * Sets the value of the fileuniqueid property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFILEUNIQUEID(String value) {
        this.fileuniqueid = value;
    }

    /**
     * Gets the value of the photocopy property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPHOTOCOPY() {
        return photocopy;
    }

    /**
     * Sets the value of the photocopy property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPHOTOCOPY(String value) {
        this.photocopy = value;
    }

}
