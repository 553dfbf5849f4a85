/*
 * Holds the six string values of a MedicalRecordIsSequestration message: an Operation value, three
 * identifiers, SEQUESTRATION_FLAG and RESION. JAXB maps the fields directly (FIELD access), taking
 * each element name from @XmlElement and the element order from propOrder, which lists field
 * names. Every value is a free string with minOccurs 0. Nothing here limits Operation or
 * SEQUESTRATION_FLAG to particular values, and a null field is left out of the output. The
 * accessors only copy values in and out.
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
 *         &lt;element name="Operation" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="PATIENT_ID" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="VISIT_ID" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="FILE_UNIQUE_ID" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="SEQUESTRATION_FLAG" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="RESION" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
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
    "operation",
    "patientid",
    "visitid",
    "fileuniqueid",
    "sequestrationflag",
    "resion"
})
@XmlRootElement(name = "MedicalRecordIsSequestration")
public class MedicalRecordIsSequestration {

    // The element name is mixed-case Operation, unlike the upper-case names of the other elements;
    // XML names are case-sensitive, so it must keep this spelling.
    @XmlElement(name = "Operation")
    protected String operation;
    // First of the three identifier fields, with the same element names and order as in
    // MedicalRecordCopy.
    @XmlElement(name = "PATIENT_ID")
    protected String patientid;
    @XmlElement(name = "VISIT_ID")
    protected String visitid;
    @XmlElement(name = "FILE_UNIQUE_ID")
    protected String fileuniqueid;
    // Held as text, not a boolean, so whatever string the caller sets is sent as is; any meaning
    // given to its values is left to the service.
    @XmlElement(name = "SEQUESTRATION_FLAG")
    protected String sequestrationflag;
    // Field and element share the spelling RESION; the propOrder entry must match the field name
    // exactly.
    @XmlElement(name = "RESION")
    protected String resion;

    /**
     * Gets the value of the operation property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOperation() {
        return operation;
    }

    /**
     * Sets the value of the operation property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOperation(String value) {
        // No check on the value; null drops the Operation element, which is otherwise written
        // first.
        this.operation = value;
    }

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
     * Gets the value of the sequestrationflag property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSEQUESTRATIONFLAG() {
        return sequestrationflag;
    }

    /**
     * Sets the value of the sequestrationflag property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSEQUESTRATIONFLAG(String value) {
        // Stores the flag text without normalising case or whitespace.
        this.sequestrationflag = value;
    }

    /**
     * Gets the value of the resion property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRESION() {
        // Returns null when RESION was absent from the message or never set.
        return resion;
    }

    /**
     * Sets the value of the resion property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRESION(String value) {
        // Stores the value unchanged; an empty string produces an empty RESION element, null
        // produces none.
        this.resion = value;
    }

}
