/*
 * Carries the same four values as MedicalRecordCopy plus PHOTOCOPY_ID and PHOTOCOPY_NAME, bound to
 * a root element of its own name, MedicalRecordCopy2. JAXB works on the fields directly (accessor
 * type FIELD), so the accessors are plain pass-throughs that Java code uses to fill or read an
 * instance. The six elements are written in propOrder order, and propOrder names fields rather
 * than elements. Any field not set stays null and its element is omitted. The class shares no code
 * with MedicalRecordCopy, so a change to a shared element such as PATIENT_ID has to be made in
 * both classes.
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
 *         &lt;element name="PHOTOCOPY_ID" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="PHOTOCOPY_NAME" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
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
    "photocopy",
    "photocopyid",
    "photocopyname"
})
@XmlRootElement(name = "MedicalRecordCopy2")
public class MedicalRecordCopy2 {

    // The element name comes from @XmlElement, not from the field name; under FIELD access the
    // getter and setter names play no part in the mapping.
    @XmlElement(name = "PATIENT_ID")
    protected String patientid;
    @XmlElement(name = "VISIT_ID")
    protected String visitid;
    @XmlElement(name = "FILE_UNIQUE_ID")
    protected String fileuniqueid;
    @XmlElement(name = "PHOTOCOPY")
    protected String photocopy;
    // Placed after photocopy in propOrder, so when both are set PHOTOCOPY_ID follows PHOTOCOPY in
    // the output.
    @XmlElement(name = "PHOTOCOPY_ID")
    protected String photocopyid;
    // Last element of the sequence; a null value here simply ends the output after the preceding
    // set element.
    @XmlElement(name = "PHOTOCOPY_NAME")
    protected String photocopyname;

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
        // Returns null both when PHOTOCOPY was absent from the parsed message and when it was
        // never set.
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

    /**
     * Gets the value of the photocopyid property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPHOTOCOPYID() {
        return photocopyid;
    }

    /**
     * Sets the value of the photocopyid property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPHOTOCOPYID(String value) {
        // Nothing ties this to photocopy or photocopyname: each of the three is set and sent on
        // its own.
        this.photocopyid = value;
    }

    /**
     * Gets the value of the photocopyname property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPHOTOCOPYNAME() {
        return photocopyname;
    }

    /**
     * Sets the value of the photocopyname property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPHOTOCOPYNAME(String value) {
        // Accepts any string, including null and empty; null omits PHOTOCOPY_NAME, empty writes an
        // empty element.
        this.photocopyname = value;
    }

}
