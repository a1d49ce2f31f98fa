package ru.welvatec.sanctions.frontexch;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlElementWrapper;
import jakarta.xml.bind.annotation.XmlType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import ru.welvatec.sanctions.SDTSanctionList;
import ru.welvatec.sanctions.SDTSanctionListRecord;

/**
 * Wrapper elements are in the frontexch namespace, and the items inside them are in the sanctions
 * namespace. Both lists start empty, so the getters return null only after a setter stores null.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ListsData", namespace = "http://welvatec.ru/sanctions/frontexch", propOrder = { "sanctionLists", "sanctionListRecords" })
public class SDTFrontListsData {

	// The wrapper name defaults to the field name sanctionLists, and each item is written as
	// sanctionList.
	@XmlElementWrapper(required = true, namespace = "http://welvatec.ru/sanctions/frontexch")
	@XmlElement(name = "sanctionList", namespace = "http://welvatec.ru/sanctions")
	protected List<SDTSanctionList> sanctionLists = new ArrayList<SDTSanctionList>();
	@XmlElementWrapper(required = true, namespace = "http://welvatec.ru/sanctions/frontexch")
	@XmlElement(name = "sanctionListRecord", namespace = "http://welvatec.ru/sanctions")
	protected List<SDTSanctionListRecord> sanctionListRecords = new ArrayList<SDTSanctionListRecord>();

	/**
	 * Gets the value of the sanctionLists property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * <pre>
	 *    getSanctionLists().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link SDTSanctionList }
	 * 
	 * 
	 */
	public List<SDTSanctionList> getSanctionLists() {
		return sanctionLists;
	}

	// This replaces the live list with the caller's own list. If null is set, the appending
	// with-methods then throw NullPointerException.
	public void setSanctionLists(List<SDTSanctionList> sanctionLists) {
		this.sanctionLists = sanctionLists;
	}

	/**
	 * Gets the value of the sanctionListRecords property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * <pre>
	 *    getSanctionListRecords().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link SDTSanctionListRecord }
	 * 
	 * 
	 */
	public List<SDTSanctionListRecord> getSanctionListRecords() {
		return sanctionListRecords;
	}

	public void setSanctionListRecords(List<SDTSanctionListRecord> sanctionListRecords) {
		this.sanctionListRecords = sanctionListRecords;
	}


	/**
	 * 
	 * @param values
	 * @return
	 *     {@code this}
	 */
	public SDTFrontListsData withSanctionLists(SDTSanctionList... values) {
		// A null array is ignored, but null elements inside the array are appended.
		if (values!= null) {
			for (SDTSanctionList value: values) {
				getSanctionLists().add(value);
			}
		}
		return this;
	}

	// Appends to the existing list. A List argument resolves to the more specific List overload
	// below, so only other Collection types reach this method.
	public SDTFrontListsData withSanctionLists(Collection<SDTSanctionList> values) {
		if (values!= null) {
			getSanctionLists().addAll(values);
		}
		return this;
	}

	// Unlike the varargs and Collection forms, this discards the current contents. The caller's
	// list becomes the live list.
	public SDTFrontListsData withSanctionLists(List<SDTSanctionList> sanctionLists) {
		setSanctionLists(sanctionLists);
		return this;
	}

	public SDTFrontListsData withSanctionListRecords(SDTSanctionListRecord... values) {
		if (values!= null) {
			for (SDTSanctionListRecord value: values) {
				getSanctionListRecords().add(value);
			}
		}
		return this;
	}

	public SDTFrontListsData withSanctionListRecords(Collection<SDTSanctionListRecord> values) {
		if (values!= null) {
			getSanctionListRecords().addAll(values);
		}
		return this;
	}

	public SDTFrontListsData withSanctionListRecords(List<SDTSanctionListRecord> sanctionListRecords) {
		setSanctionListRecords(sanctionListRecords);
		return this;
	}
}
