package com.talvitor.carlogbook.models;

import java.io.Serializable;

import org.joda.time.LocalDate;
import org.joda.time.LocalTime;

/**
 * Plain serializable holder for one fuel entry; every field is set as-is by the constructor or
 * setters, with no checks on range or null.
 */
public class GasModel implements Serializable{

	/**
	 * Fixed so that serialized instances stay readable after field changes; change it only when
	 * old serialized data must be rejected.
	 */
	private static final long serialVersionUID = -8795987042430830082L;
	private int id;
	private LocalDate mDate;
	private LocalTime mTime;
	private int mUserid;
	private double gasliter;
	private double gasprice;
	private int gaskilometer;
	private String gastitle;
	private String gasdesc;
	private String gasoption2;
	private String gasoption3;
	private String gasoption4;
	private String gasoption5;
    private String gasoption6;
	/**
	 * Held by reference: the constructor, setImage and getImage share the caller's array, so
	 * changes to it show through this object.
	 */
	private byte[] gasimage;


	/**
	 * Leaves every field at its Java default: 0 for numbers, null for dates, times, strings and
	 * the image.
	 */
	public GasModel(){

	}

	/**
	 * The parameter order differs from the field order: title and desc come before liter and
	 * price, so swapping same-typed arguments compiles silently. The last parameter is named image
	 * but fills gasimage.
	 */
	public GasModel(int id, LocalDate mDate, LocalTime mTime, int mUserid,
                    String gastitle, String gasdesc, double gasliter, double gasprice,
                    int gaskilometer,String gasoption2, String gasoption3,
                    String gasoption4, String gasoption5, String gasoption6,byte[] image) {
		super();
		this.id = id;
		this.mDate = mDate;
		this.mTime = mTime;
		this.mUserid = mUserid;
		this.gastitle = gastitle;
		this.gasdesc = gasdesc;
		this.gasliter = gasliter;
		this.gasprice = gasprice;
		this.gaskilometer = gaskilometer;
		this.gasoption2 = gasoption2;
		this.gasoption3 = gasoption3;
		this.gasoption4 = gasoption4;
		this.gasoption5 = gasoption5;
        this.gasoption6 = gasoption6;
		this.gasimage = image;
	}

	/**
	 * @return the id
	 */
	public int getId() {
		return id;
	}

	/**
	 * @param id the id to set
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
	 * @param mDate the mDate to set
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
	 * @param mTime the mTime to set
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
	 * @param mUserid the mUserid to set
	 */
	public void setUserid(int mUserid) {
		this.mUserid = mUserid;
	}

	/**
	 * @return the gastitle
	 */
	public String getTitle() {
		return gastitle;
	}

	/**
	 * @param gastitle the gastitle to set
	 */
	public void setTitle(String gastitle) {
		this.gastitle = gastitle;
	}

	/**
	 * @return the gasdesc
	 */
	public String getDesc() {
		return gasdesc;
	}

	/**
	 * @param gasdesc the gasdesc to set
	 */
	public void setDesc(String gasdesc) {
		this.gasdesc = gasdesc;
	}

	/**
	 * @return the gasliter
	 */
	public double getLiter() {
		return gasliter;
	}

	/**
	 * @param gasliter the gasliter to set
	 */
	public void setLiter(double gasliter) {
		this.gasliter = gasliter;
	}

	/**
	 * @return the gasprice
	 */
	public double getPrice() {
		return gasprice;
	}

	/**
	 * @param gasprice the gasprice to set
	 */
	public void setPrice(double gasprice) {
		this.gasprice = gasprice;
	}
	/**
	 * @return the gaskilometer
	 */
	public int getKilometer() {
		return gaskilometer;
	}

	/**
	 * @param gaskilometer the gaskilometer to set
	 */
	public void setKilometer(int gaskilometer) {
		this.gaskilometer = gaskilometer;
	}

	/**
	 * @return the gasoption2
	 */
	public String getOption2() {
		return gasoption2;
	}

	/**
	 * @param gasoption2 the gasoption2 to set
	 */
	public void setOption2(String gasoption2) {
		this.gasoption2 = gasoption2;
	}
	/**
	 * @return the gasoption3
	 */
	public String getOption3() {
		return gasoption3;
	}

	/**
	 * @param gasoption3 the gasoption3 to set
	 */
	public void setOption3(String gasoption3) {
		this.gasoption3 = gasoption3;
	}
	/**
	 * @return the gasoption4
	 */
	public String getOption4() {
		return gasoption4;
	}

	/**
	 * @param gasoption4 the gasoption4 to set
	 */
	public void setOption4(String gasoption4) {
		this.gasoption4 = gasoption4;
	}
	/**
	 * @return the gasoption5
	 */
	public String getOption5() {
		return gasoption5;
	}

	/**
	 * @param gasoption5 the gasoption5 to set
	 */
	public void setOption5(String gasoption5) {
		this.gasoption5 = gasoption5;
	}
	/**
	 * @return the gasoption6
	 */
	public String getOption6() {
		return gasoption6;
	}

	/**
	 * @param gasoption6 the gasoption6 to set
	 */
	public void setOption6(String gasoption6) {
		this.gasoption6 = gasoption6;
	}

	/**
	 * @return the image
	 */
	public byte[] getImage() {
		return gasimage;
	}

	/**
	 * @param image the image to set
	 */
	public void setImage(byte[] image) {
		this.gasimage = image;
	}
}
