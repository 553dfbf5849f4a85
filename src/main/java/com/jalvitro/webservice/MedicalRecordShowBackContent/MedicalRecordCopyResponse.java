/*
 * Wraps the single string result returned for a MedicalRecordCopy call. It is bound to the root
 * element MedicalRecordCopyResponse, which has one child, MedicalRecordCopyResult. JAXB fills the
 * field directly when reading a reply, and the getter returns it unchanged.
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
 *         &lt;element name="MedicalRecordCopyResult" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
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
    "medicalRecordCopyResult"
})
@XmlRootElement(name = "MedicalRecordCopyResponse")
public class MedicalRecordCopyResponse {

    // Null when the reply lacks a MedicalRecordCopyResult element, so callers must check for null
    // before using the text.
    @XmlElement(name = "MedicalRecordCopyResult")
    protected String medicalRecordCopyResult;

    /**
     * Gets the value of the medicalRecordCopyResult property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMedicalRecordCopyResult() {
        return medicalRecordCopyResult;
    }

    /**
     * Sets the value of the medicalRecordCopyResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMedicalRecordCopyResult(String value) {
        // Matters only when a response is built in Java code; JAXB sets the field itself without
        // calling this.
        this.medicalRecordCopyResult = value;
    }

}
