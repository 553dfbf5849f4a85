/*
 * Wraps the single string result returned for a MedicalRecordCopy2 call. It is bound to the root
 * element MedicalRecordCopy2Response, which has one child, MedicalRecordCopy2Result. JAXB fills
 * the field directly when reading a reply, and the getter hands it to the caller unchanged.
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
 *         &lt;element name="MedicalRecordCopy2Result" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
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
    "medicalRecordCopy2Result"
})
@XmlRootElement(name = "MedicalRecordCopy2Response")
public class MedicalRecordCopy2Response {

    // Null when the reply has no MedicalRecordCopy2Result element, so callers must check for null
    // before parsing or comparing the text.
    @XmlElement(name = "MedicalRecordCopy2Result")
    protected String medicalRecordCopy2Result;

    /**
     * Gets the value of the medicalRecordCopy2Result property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMedicalRecordCopy2Result() {
        return medicalRecordCopy2Result;
    }

    /**
     * Sets the value of the medicalRecordCopy2Result property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMedicalRecordCopy2Result(String value) {
        // Matters only when a response is built in Java code; JAXB sets the field itself without
        // calling this.
        this.medicalRecordCopy2Result = value;
    }

}
