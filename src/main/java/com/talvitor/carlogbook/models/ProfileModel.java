/*
 * Plain serializable holder of one vehicle profile. The setters store whatever they get without
 * checks or copies. Its texts and image bytes are set one by one by the code that reads or writes
 * the table.
 */
package com.talvitor.carlogbook.models;

import java.io.Serializable;

/**
 * One vehicle profile, a row of the profile table. Trips and costs belong to a profile through
 * its id.
 */
public class ProfileModel implements Serializable {

	/**
	 * A fixed value keeps serialized profiles readable as long as fields change in compatible
	 * ways.
	 */
	private static final long serialVersionUID = 4620731595468127703L;
	private int id;
	private String name;
	private String licenseplate;
	private String carmodel;
	private String description;
	/**
	 * A text kept next to the image bytes; the class puts no format on it.
	 */
	private String picture;
	/** Driver name, shown and exported when the registration setting is on. */
	private String option;
	/** Registration number, shown and exported when the registration setting is on. */
	private String optiontwo;
	/** Time of the last edit in milliseconds since the epoch. */
	private long lastedit;
	/** Car photo as encoded image bytes (PNG); null when there is none. Held by reference. */
	private byte[] image;

	/**
	 * Leaves every field at its Java default: 0 for numbers, null for texts and the image.
	 */
	public ProfileModel() {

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

	public String getLicenseplate() {
		return licenseplate;
	}

	public void setLicenseplate(String licenseplate) {
		this.licenseplate = licenseplate;
	}

	public String getCarmodel() {
		return carmodel;
	}

	public void setCarmodel(String carmodel) {
		this.carmodel = carmodel;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getPicture() {
		return picture;
	}

	public void setPicture(String picture) {
		this.picture = picture;
	}

	public String getOption() {
		return option;
	}

	public void setOption(String option) {
		this.option = option;
	}

	public String getOptiontwo() {
		return optiontwo;
	}

	public void setOptiontwo(String optiontwo) {
		this.optiontwo = optiontwo;
	}

	public long getLastedit() {
		return lastedit;
	}

	public void setLastedit(long lastedit) {
		this.lastedit = lastedit;
	}

	public byte[] getImage() {
		return image;
	}

	/**
	 * The whole array is part of the serialized form, so a large photo makes every serialized
	 * profile large.
	 */
	public void setImage(byte[] image) {
		this.image = image;
	}
}
