/*
 * Holds the two string values of a MedicalRecordRepair message. JAXB binds them through the fields
 * to the elements MR_FILE_CALLBACK_RECORDxml and MR_FILE_INDEX_CALLBACKxml, in that order. Both
 * are plain xs:string values, so any markup placed in them is escaped as character data when
 * marshalled rather than nested as child elements. When unmarshalled, that markup comes back as
 * text.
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
 *         &lt;element name="MR_FILE_CALLBACK_RECORDxml" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="MR_FILE_INDEX_CALLBACKxml" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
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
    "mrfilecallbackrecorDxml",
    "mrfileindexcallbacKxml"
})
@XmlRootElement(name = "MedicalRecordRepair")
public class MedicalRecordRepair {

    // propOrder refers to the field name, with its mixed case, while the accessor names follow the
    // element name; renaming the field means updating propOrder too.
    @XmlElement(name = "MR_FILE_CALLBACK_RECORDxml")
    protected String mrfilecallbackrecorDxml;
    // Second in the sequence; a null value omits this element without affecting the first.
    @XmlElement(name = "MR_FILE_INDEX_CALLBACKxml")
    protected String mrfileindexcallbacKxml;

    /**
     * Gets the value of the mrfilecallbackrecorDxml property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMRFILECALLBACKRECORDxml() {
        return mrfilecallbackrecorDxml;
    }

    /**
     * Sets the value of the mrfilecallbackrecorDxml property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMRFILECALLBACKRECORDxml(String value) {
        // Stores the text unchanged; no check is made that it is well-formed XML.
        this.mrfilecallbackrecorDxml = value;
    }

    /**
     * Gets the value of the mrfileindexcallbacKxml property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMRFILEINDEXCALLBACKxml() {
        return mrfileindexcallbacKxml;
    }

    /**
     * Sets the value of the mrfileindexcallbacKxml property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMRFILEINDEXCALLBACKxml(String value) {
        this.mrfileindexcallbacKxml = value;
    }

}
