/*
 * Carries the single string result of the XZArchive operation. JAX-WS unmarshals the reply into
 * this bean and hands xzArchiveResult back as the return value of xzArchive.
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
 *         &lt;element name="XZArchiveResult" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "xzArchiveResult"
})
@XmlRootElement(name = "XZArchiveResponse")
public class XZArchiveResponse {

    // This element name must equal the WebResult name on xzArchive, because the runtime takes the
    // return value from this element.
    @XmlElement(name = "XZArchiveResult")
    protected String xzArchiveResult;

    /**
     * Gets the value of the xzArchiveResult property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getXZArchiveResult() {
        // Yields null when the reply had no XZArchiveResult element, which the optional schema
        // allows, so callers of xzArchive can receive null.
        return xzArchiveResult;
    }

    /**
     * Sets the value of the xzArchiveResult property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setXZArchiveResult(String value) {
        this.xzArchiveResult = value;
    }

}
