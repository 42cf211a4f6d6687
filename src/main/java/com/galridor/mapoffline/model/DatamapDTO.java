/*
 * Holds one place's seven text fields as plain, unparsed strings. They follow the order of a
 * text-file line, which is also the order of the database columns after category. Nothing is
 * checked here: MapHelper parses latlng, ItemClickListener reads anhdaidien as an avatar index,
 * and a null field stays null.
 */
package com.galridor.mapoffline.model;

import java.io.Serializable;

// A place, as a line of its text file holds it; Serializable to travel in the map's arguments.
public class DatamapDTO implements Serializable {

	private String diadiem;
	private String diachi;
	private String sodienthoai;
	private String latlng;
	private String anhdaidien;
	private String image;
	private String rank;

	public DatamapDTO(String diadiem, String diachi, String sodienthoai,
			String latlng, String anhdaidien, String image, String rank) {
		this.diadiem = diadiem;
		this.diachi = diachi;
		this.sodienthoai = sodienthoai;
		this.latlng = latlng;
		this.anhdaidien = anhdaidien;
		this.image = image;
		this.rank = rank;
	}

	public String getDiadiem() {
		return diadiem;
	}

	public String getDiachi() {
		return diachi;
	}

	public String getSodienthoai() {
		return sodienthoai;
	}

	public String getLatlng() {
		return latlng;
	}

	public String getAnhdaidien() {
		return anhdaidien;
	}

	public String getImage() {
		return image;
	}

	public String getRank() {
		return rank;
	}
}
