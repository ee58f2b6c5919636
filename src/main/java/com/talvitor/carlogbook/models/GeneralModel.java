/*
 * Holds one general logbook entry as a mutable value object: date, time, user id, location,
 * description, price, kilometer reading, three option strings and image bytes. It is filled either
 * all at once by the full constructor or field by field through setters after the empty
 * constructor. Nothing is validated or derived, so each getter returns the last stored value.
 */
package com.talvitor.carlogbook.models;

import java.io.Serializable;

import org.joda.time.LocalDate;
import org.joda.time.LocalTime;

public class GeneralModel implements Serializable{

	/**
	 * Fixed stream version id that Java serialization compares when reading an instance back, so
	 * changing it makes previously written GeneralModel data unreadable.
	 */
	private static final long serialVersionUID = 3505938536179976398L;
	private int id;
	private LocalDate mDate;
	private LocalTime mTime;
	private int mUserid;
	private String generallocation;
	private String generaldesc;
	private double generalprice;
	private int generalkilometer;
	private String generaloption1;
	private String generaloption2;
	private String generaloption3;
	/**
	 * Picture bytes are held by reference: the constructor and setImage store the caller's array,
	 * and getImage hands that same array back, so an edit made through any of them shows in all.
	 */
	private byte[] generalimage;

	/**
	 * Leaves every field at its Java default: id, price and kilometer are zero, and all objects,
	 * the image included, stay null until a setter runs.
	 */
	public GeneralModel(){

	}
	/**
	 * The price arrives as a long and is widened into the double field, so this constructor only
	 * records whole amounts (for example 45 becomes 45.0); fractional prices need setPrice
	 * afterwards.
	 */
	public GeneralModel(int id, LocalDate mDate, LocalTime mTime, int mUserid,String generallocation,
						String generaldesc,long price,int generalkilometer,String generaloption1, String generaloption2, String generaloption3,byte[] generalimage) {
		super();
		this.id = id;
		this.mDate = mDate;
		this.mTime = mTime;
		this.mUserid = mUserid;
		this.generallocation = generallocation;
		this.generaldesc = generaldesc;
		this.generalprice = price;
		this.generalkilometer = generalkilometer;
		this.generaloption1 = generaloption1;
		this.generaloption2 = generaloption2;
		this.generaloption3 = generaloption3;
		this.generalimage = generalimage;
	}

	/**
	 * @return id
	 */
	public int getId() {
		return id;
	}

	/**
	 * @param id
	 */
	public void setId(int id) {
		this.id = id;
	}

	/**
	 * @return the mDate
	 */
	public LocalDate getDate() {
		return mDate;
	}

	/**
	 * @param mDate
	 */
	public void setDate(LocalDate mDate) {
		this.mDate = mDate;
	}

	/**
	 * @return the mTime
	 */
	public LocalTime getTime() {
		return mTime;
	}

	/**
	 * @param mTime
	 */
	public void setTime(LocalTime mTime) {
		this.mTime = mTime;
	}

	/**
	 * @return the mUserid
	 */
	public int getUserid() {
		return mUserid;
	}

	/**
	 * @param mUserid
	 */
	public void setUserid(int mUserid) {
		this.mUserid = mUserid;
	}

	/**
	 * @return the generallocation
	 */
	public String getTitle() {
		// Title and location are one field here: getTitle returns generallocation and setTitle
		// overwrites it.
		return generallocation;
	}

	/**
	 * @param generallocation
	 */
	public void setTitle(String generallocation) {
		this.generallocation = generallocation;
	}

	/**
	 * @return the generaldesc
	 */
	public String getDesc() {
		return generaldesc;
	}

	/**
	 * @param generaldesc
	 */
	public void setDesc(String generaldesc) {
		this.generaldesc = generaldesc;
	}

	/**
	 * @return the generalprice
	 */
	public double getPrice() {
		return generalprice;
	}

	/**
	 * @param generalprice
	 */
	public void setPrice(double generalprice) {
		this.generalprice = generalprice;
	}
    /**
     * @return the generalkilometer
     */
    public int getKilometer() {
        return generalkilometer;
    }

    /**
     * @param generalkilometer
     */
    public void setKilometer(int generalkilometer) {
        this.generalkilometer = generalkilometer;
    }

	/**
	 * @return the generaloption1
	 */
	public String getOption1() {
		return generaloption1;
	}

	/**
	 * @param generaloption1
	 */
	public void setOption1(String generaloption1) {
		this.generaloption1 = generaloption1;
	}
	/**
	 * @return the generaloption2
	 */
	public String getOption2() {
		return generaloption2;
	}

	/**
	 * @param generaloption2
	 */
	public void setOption2(String generaloption2) {
		this.generaloption2 = generaloption2;
	}
	/**
	 * @return the generaloption3
	 */
	public String getOption3() {
		return generaloption3;
	}

	/**
	 * @param generaloption3
	 */
	public void setOption3(String generaloption3) {
		this.generaloption3 = generaloption3;
	}

	/**
	 * @return the image
	 */
	public byte[] getImage() {
		return generalimage;
	}

	/**
	 * @param generalimage
	 */
	public void setImage(byte[] generalimage) {
		this.generalimage = generalimage;
	}
}
