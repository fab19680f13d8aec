/*
 * Holds one step of a route: start and end points, distance, duration, instruction text and travel
 * mode. A TransitDetail, created in the constructor, carries the stop names, line name, departure
 * location and the vehicle's colors, icon and name. String setters fill the step from keyed route
 * data through put or applyAttribute. The getters supply display values: instruction text for
 * non-transit steps, icon and colors for transit ones.
 */
package com.torvovik.tripforu.schedule;

import android.graphics.Color;

import com.google.android.gms.maps.model.LatLng;

public class RouteStep {
	public LatLng startLocation;
	public LatLng endLocation;
	public String distance;
	public String duration;
	public String instructions;
	public String travelMode;
	/**
	 * Created in the constructor, so the transit setters can write into it without a null check.
	 * The departure stop goes to its title, the arrival stop to its address and the line to its
	 * note.
	 */
	public TransitDetail transitDetail;
	/**
	 * setColor clears this when no color is given or the color is "#FFFFFF"; in both cases the
	 * line color becomes the fixed default.
	 */
	public boolean hasCustomColor = true;

	public void setStartLocation(LatLng aPoint) {
		this.startLocation = aPoint;
	}

	public void setEndLocation(LatLng aPoint) {
		this.endLocation = aPoint;
	}

	public void setDistance(String aDistance) {
		this.distance = aDistance;
	}

	public void setDuration(String aDuration) {
		this.duration = aDuration;
	}

	public void setInstructions(String aInstructions) {
		this.instructions = aInstructions;
	}

	public void setTravelMode(String aTravelMode) {
		this.travelMode = aTravelMode;
	}

	public void setDepartureStop(String aDepartureStop) {
		this.transitDetail.title = aDepartureStop;
	}

	public void setArrivalStop(String aArrivalStop) {
		this.transitDetail.address = aArrivalStop;
	}

	public void setTransitLine(String aTransitLine) {
		this.transitDetail.note = aTransitLine;
	}

	/**
	 * Examples: "1A2B3C" gains a leading "#" and becomes the text color "#1A2B3C". Null or "" sets
	 * the fixed default as both line and text color. "#FFFFFF" keeps white text but swaps the line
	 * color to the default.
	 */
	public void setColor(String aColor) {
		String tmpColor = aColor;

		if (tmpColor == null || tmpColor.length() == 0) { // Fixed color
			this.hasCustomColor = false;
			this.setLineColor("#6BC4C7");
			tmpColor = "#6BC4C7";
		} else if (!tmpColor.contains("#")) {
			String strColor = String.format("%s%s", "#", tmpColor);
			tmpColor = new String(strColor);
		}

		this.transitDetail.vehicle.setTextColor(tmpColor); // text color
		if (tmpColor.equals("#FFFFFF")) {
			this.setLineColor("#6BC4C7");
			this.hasCustomColor = false;
		}
	}

	public void setLineColor(String aColor) {
		this.transitDetail.vehicle.setLineColor(aColor);
	}

	public void setIconUrl(String aUrl) {
		this.transitDetail.vehicle.setIconUrl(aUrl);
	}

	public void setVehicleName(String aName) {
		this.transitDetail.vehicle.setName(aName);
	}

	public void setDepartureLocation(double aLat, double aLon) {
		this.transitDetail.setLocation(aLat, aLon);
	}

	public RouteStep() {
		this.transitDetail = new TransitDetail();
	}

	/** The map-style setter MapController calls: the Directions step's key picks the field. */
	public void put(String key, String value) {
		switch (key) {
			case "travel_mode": setTravelMode(value); break;
			case "html_instructions": setInstructions(value); break;
			case "distance": setDistance(value); break;
			case "duration": setDuration(value); break;
		}
	}


	public LatLng getDepartureLocation() {
		return this.transitDetail.location;
	}

	public String getArrivalStop () {
		return this.transitDetail.address;
	}

	public String getDepartureStop () {
		return this.transitDetail.title;
	}

	public String getInstructions () {
		return this.instructions;
	}

	public String getTransitLine () {
		return this.transitDetail.note;
	}

	public String getDuration () {
		return this.duration;
	}

	public String getIconUrl (){
		// Any mode other than "TRANSIT" gives null, so only transit steps supply an icon.
		if (this.travelMode.equals("TRANSIT")) {
			return this.transitDetail.vehicle.iconUrl;
		}
		return null;
	}

	public String getInstructionText() {
		if (this.travelMode.equals("TRANSIT")) {
			return null;
		}

		// Example: instructions "Walk north" with duration "4 mins" give "Walk north (4 mins)";
		// transit steps return null.
		return this.instructions + " (" + this.duration + ")";
	}

	/**
	 * Color.parseColor throws IllegalArgumentException for text it cannot read, so setColor should
	 * have stored a hex color first.
	 */
	public int getTextColor() {
		return Color.parseColor(this.transitDetail.vehicle.textColor);
	}

	public int getLineColor() {
		// An empty background falls back to the fixed default color.
		if (this.transitDetail.vehicle.background.length() > 0) {
			return Color.parseColor(this.transitDetail.vehicle.background);
		} else {
			return Color.parseColor("#6BC4C7");
		}

	}

	public boolean isTransit() {
		return this.travelMode.equals("TRANSIT");
	}

	/**
	 * Takes the same four keys as put; any other key is ignored.
	 */
	public void applyAttribute(final String aKey, final String aValue) {
		if (aKey.equals("distance")) {
			this.setDistance(aValue);
		} else if (aKey.equals("duration")) {
			this.setDuration(aValue);
		} else if (aKey.equals("travel_mode")) {
			this.setTravelMode(aValue);
		} else if (aKey.equals("html_instructions")) {
			this.setInstructions(aValue);
		}
	}
}
