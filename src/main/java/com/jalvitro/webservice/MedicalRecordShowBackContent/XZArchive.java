/*
 * Holds the four string fields of the XZArchive request element that JAX-WS fills and marshals
 * when xzArchive is called on SignWebServiceSoap. Because access type is FIELD, JAXB reads and
 * writes the fields directly, so the uppercase getter and setter names play no part in binding.
 * propOrder fixes the element order on the wire, and an absent element leaves its field null.
 */
package com.jalvitro.webservice.MedicalRecordShowBackContent;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ARCHIVE_MAN" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ARCHIVE_TIME" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="PATIENT_ID" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="VISIT_ID" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "archiveman",
        "archivetime",
        "patientid",
        "visitid"
})
@XmlRootElement(name = "XZArchive")
public class XZArchive {

    // propOrder refers to these Java field names, so renaming a field also means editing
    // propOrder, or JAXB rejects the class when the context is built.
    @XmlElement(name = "ARCHIVE_MAN")
    protected String archiveman;
    // Kept as a plain string; no time format is parsed or checked in this class.
    @XmlElement(name = "ARCHIVE_TIME")
    protected String archivetime;
    @XmlElement(name = "PATIENT_ID")
    protected String patientid;
    @XmlElement(name = "VISIT_ID")
    protected String visitid;

    /**
     * Gets the value of the archiveman property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getARCHIVEMAN() {
        // Returns null when ARCHIVE_MAN was absent from the document or was never set, since the
        // field has no default.
        return archiveman;
    }

    /**
     * Sets the value of the archiveman property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setARCHIVEMAN(String value) {
        // Storing null makes the marshaller leave ARCHIVE_MAN out of the request entirely, because
        // the element is not nillable.
        this.archiveman = value;
    }

    /**
     * Gets the value of the archivetime property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getARCHIVETIME() {
        return archivetime;
    }

    /**
     * Sets the value of the archivetime property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setARCHIVETIME(String value) {
        this.archivetime = value;
    }

    /**
     * Gets the value of the patientid property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getPATIENTID() {
        // Returns null if PATIENT_ID was missing, which the optional schema element permits.
        return patientid;
    }

    /**
     * Sets the value of the patientid property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setPATIENTID(String value) {
        this.patientid = value;
    }

    /**
     * Gets the value of the visitid property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getVISITID() {
        return visitid;
    }

    /**
     * Sets the value of the visitid property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setVISITID(String value) {
        this.visitid = value;
    }

}
