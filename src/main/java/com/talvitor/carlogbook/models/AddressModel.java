/*
 * Plain serializable holder of one address row, filled field by field through setters. Nothing is
 * checked, so whether a text is null depends on the code that fills it.
 */
package com.talvitor.carlogbook.models;

import java.io.Serializable;

/**
 * One entry of the address book, a row of the addresses table. There is no postcode column;
 * street and city hold the whole address.
 */
public class AddressModel implements Serializable {

	/**
	 * A fixed value keeps already serialized instances readable as long as fields change in
	 * compatible ways.
	 */
	private static final long serialVersionUID = -2906384177650261943L;
	private int id;
	private String name;
	private String street;
	private String city;
	/**
	 * option, option2 and option3 are opaque texts here; the class gives them no meaning or
	 * format.
	 */
	private String option;
	private String option2;
	private String option3;
	private String description;
	/** Time of the last edit in milliseconds since the epoch. */
	private long lastedit;

	/**
	 * Leaves every field at its Java default: 0 for numbers, null for texts.
	 */
	public AddressModel() {

	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getStreet() {
		return street;
	}

	public void setStreet(String street) {
		this.street = street;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getOption() {
		return option;
	}

	public void setOption(String option) {
		this.option = option;
	}

	public String getOption2() {
		return option2;
	}

	public void setOption2(String option2) {
		this.option2 = option2;
	}

	public String getOption3() {
		return option3;
	}

	public void setOption3(String option3) {
		this.option3 = option3;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public long getLastedit() {
		return lastedit;
	}

	public void setLastedit(long lastedit) {
		this.lastedit = lastedit;
	}
}
