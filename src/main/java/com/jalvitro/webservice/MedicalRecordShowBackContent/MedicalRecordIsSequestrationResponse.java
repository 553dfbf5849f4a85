/*
 * Wraps the single string returned for a MedicalRecordIsSequestration call. It is bound to the
 * root element MedicalRecordIsSequestrationResponse, which has one optional child element,
 * MedicalRecordIsSequestrationResult. JAXB sets and reads the field directly.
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
 *         &lt;element name="MedicalRecordIsSequestrationResult" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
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
    "medicalRecordIsSequestrationResult"
})
@XmlRootElement(name = "MedicalRecordIsSequestrationResponse")
public class MedicalRecordIsSequestrationResponse {

    // The whole result arrives as one string that this class does not parse, and the field is null
    // when the element is missing.
    @XmlElement(name = "MedicalRecordIsSequestrationResult")
    protected String medicalRecordIsSequestrationResult;

    /**
     * Gets the value of the medicalRecordIsSequestrationResult property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMedicalRecordIsSequestrationResult() {
        // Returns the text exactly as unmarshalled, with no trimming, so callers comparing it must
        // handle null and surrounding whitespace themselves.
        return medicalRecordIsSequestrationResult;
    }

    /**
     * Sets the value of the medicalRecordIsSequestrationResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMedicalRecordIsSequestrationResult(String value) {
        this.medicalRecordIsSequestrationResult = value;
    }

}
