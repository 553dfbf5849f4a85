/*
 * Wraps the single string returned for a MedicalRecordRepair call. It is bound to the root element
 * MedicalRecordRepairResponse, which has one optional child, MedicalRecordRepairResult. JAXB fills
 * the field directly when reading a reply.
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
 *         &lt;element name="MedicalRecordRepairResult" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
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
    "medicalRecordRepairResult"
})
@XmlRootElement(name = "MedicalRecordRepairResponse")
public class MedicalRecordRepairResponse {

    // Null when the reply lacks a MedicalRecordRepairResult element; the text is kept as one
    // unparsed string.
    @XmlElement(name = "MedicalRecordRepairResult")
    protected String medicalRecordRepairResult;

    /**
     * Gets the value of the medicalRecordRepairResult property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMedicalRecordRepairResult() {
        // Returns the unmarshalled text without trimming, so callers must handle null and
        // surrounding whitespace.
        return medicalRecordRepairResult;
    }

    /**
     * Sets the value of the medicalRecordRepairResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMedicalRecordRepairResult(String value) {
        // Matters only when a response is built in Java code; JAXB sets the field directly.
        this.medicalRecordRepairResult = value;
    }

}
