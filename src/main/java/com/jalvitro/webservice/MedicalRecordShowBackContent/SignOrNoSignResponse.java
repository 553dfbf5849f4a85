/*
 * Wraps the single string returned for a SignOrNoSign call. It is bound to the root element
 * SignOrNoSignResponse, which has the optional child SignOrNoSignResult. JAXB fills the field
 * directly.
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
 *         &lt;element name="SignOrNoSignResult" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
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
    "signOrNoSignResult"
})
@XmlRootElement(name = "SignOrNoSignResponse")
public class SignOrNoSignResponse {

    // @XmlElement is needed here because the element name starts with an upper-case letter while
    // the field name does not; null means the element was absent.
    @XmlElement(name = "SignOrNoSignResult")
    protected String signOrNoSignResult;

    /**
     * Gets the value of the signOrNoSignResult property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSignOrNoSignResult() {
        // Returns the unmarshalled text without trimming or parsing; callers must handle null.
        return signOrNoSignResult;
    }

    /**
     * Sets the value of the signOrNoSignResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSignOrNoSignResult(String value) {
        // JAXB does not call this when reading a reply; it matters only for code that builds a
        // response.
        this.signOrNoSignResult = value;
    }

}
