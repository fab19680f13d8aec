/*
 * Provides two static helpers: a random int, and a count of calendar days between two dates given
 * as yyyy/MM/dd text.
 */
package com.torvovik.tripforu.manager.tool;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

public class Tools {

	public interface SyncThreadingListener {
	}
	// 判斷亂數
	public static int randomInt() {
		Random rand = new Random();
		return rand.nextInt();
	}

	// number of calendar days from startDate to endDate, both included
	public static int daysBetween(String startDate, String endDate) {
		SimpleDateFormat myFormat = new SimpleDateFormat("yyyy/MM/dd");
		Date dateBefore = null;
		Date dateAfter = null;
		try {
			dateBefore = (Date) myFormat.parse(startDate);
			dateAfter = (Date) myFormat.parse(endDate);
			Date now = myFormat.parse(myFormat.format(new Date()));
		} catch (ParseException e) {
			e.printStackTrace();
		}

		Calendar cal = Calendar.getInstance();
		// If either string fails to parse, the exception is only printed, the date stays null and
		// setTime throws NullPointerException.
		cal.setTime(dateBefore);
		int year1 = cal.get(Calendar.YEAR);
		int month1 = cal.get(Calendar.MONTH);
		int day1 = cal.get(Calendar.DAY_OF_MONTH);

		cal = Calendar.getInstance();
		cal.setTime(dateAfter);
		int year2 = cal.get(Calendar.YEAR);
		int month2 = cal.get(Calendar.MONTH);
		int day2 = cal.get(Calendar.DAY_OF_MONTH);


		Calendar sDate = Calendar.getInstance() ;
		Calendar eDate = Calendar.getInstance() ;

		sDate.clear();
		// clear followed by set keeps only year, month and day, so both times fall at local
		// midnight.
		sDate.set(year1,month1,day1);
		eDate.clear();
		eDate.set(year2,month2,day2);

		// Math.round absorbs a 23- or 25-hour day caused by daylight saving. The same day twice
		// gives 0 + 1 = 1, and an end one day before the start gives 0.
		long daysBetween = Math.round((eDate.getTimeInMillis() - sDate.getTimeInMillis()) / (1000f*60f*60f*24f));
		return (int)daysBetween + 1;
	}

}
