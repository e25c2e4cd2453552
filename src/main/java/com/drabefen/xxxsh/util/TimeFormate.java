/*
 * Builds strings for the current local date and time in several fixed patterns, turns a
 * millisecond string into text, and counts down what is left of the seven days after a start time.
 * Most methods copy fields of a fresh Calendar into the shared static fields, zero-pad them by
 * hand, join them and return the result. Each call overwrites those fields, and no method needs
 * another to run first.
 */
package com.drabefen.xxxsh.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeFormate {
	/**
	 * Scratch values that the current-time methods set before building their string.
	 */
	private static int mYear;
	private static int mMonth;
	private static int mDay;

	private static int mHour;
	private static int mMinute;
	private static String TIME;
	private static long time;

	/**
	 * Epoch milliseconds as a decimal string.
	 */
	public static String curTimeForProcID() {

		time = System.currentTimeMillis();

		TIME = time + "";
		return TIME;
	}

	/**
	 * Nothing is padded, so 9:05 appears as 9:5.
	 */
	public static String curTime() {
		Calendar c = Calendar.getInstance();
		mYear = c.get(Calendar.YEAR);
		// Calendar.MONTH counts from 0, so adding 1 gives 1 to 12.
		mMonth = c.get(Calendar.MONTH) + 1;
		if (mMonth > 12) {
			mMonth = 1;
		}
		mDay = c.get(Calendar.DAY_OF_MONTH);

		mHour = c.get(Calendar.HOUR_OF_DAY);
		mMinute = c.get(Calendar.MINUTE);

		TIME = mYear + "年" + mMonth + "月" + mDay + "日" + mHour + ":" + mMinute;
		return TIME;
	}

	public static int curHour() {
		Calendar c = Calendar.getInstance();

		return c.get(c.HOUR_OF_DAY);
	}

	/**
	 * Padded date with the unit characters, the same string that curTime22 builds.
	 */
	public static String curTime_dang() {
		Calendar c = Calendar.getInstance();
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH) + 1;
		if (mMonth > 12) {
			mMonth = 1;
		}
		mDay = c.get(Calendar.DAY_OF_MONTH);

		String MDAY, MMONTH;
		if (mDay < 10) {
			MDAY = "0" + mDay;
		} else {
			MDAY = mDay + "";
		}

		if (mMonth < 10) {
			MMONTH = "0" + mMonth;
		} else {
			MMONTH = mMonth + "";
		}
		TIME = mYear + "年" + MMONTH + "月" + MDAY + "日";
		return TIME;

	}

	/**
	 * Padded hour and minute, e.g. 7 and 5 give 07:05.
	 */
	public static String curTime5() {
		Calendar c = Calendar.getInstance();

		mHour = c.get(Calendar.HOUR_OF_DAY);
		mMinute = c.get(Calendar.MINUTE);

		String MHOUR, MMINUTE;
		if (mHour < 10) {
			MHOUR = "0" + mHour;
		} else {
			MHOUR = mHour + "";
		}
		if (mMinute < 10) {
			MMINUTE = "0" + mMinute;
		} else {
			MMINUTE = mMinute + "";
		}
		TIME = MHOUR + ":" + MMINUTE;
		return TIME;
	}

	public static String curTime2() {
		Calendar c = Calendar.getInstance();
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH) + 1;
		if (mMonth > 12) {
			mMonth = 1;
		}
		mDay = c.get(Calendar.DAY_OF_MONTH);

		mHour = c.get(Calendar.HOUR_OF_DAY);
		mMinute = c.get(Calendar.MINUTE);

		String MDAY, MMONTH, MHOUR, MMINUTE;
		if (mDay < 10) {
			MDAY = "0" + mDay;
		} else {
			MDAY = mDay + "";
		}

		if (mMonth < 10) {
			MMONTH = "0" + mMonth;
		} else {
			MMONTH = mMonth + "";
		}

		if (mHour < 10) {
			MHOUR = "0" + mHour;
		} else {
			MHOUR = mHour + "";
		}

		if (mMinute < 10) {
			MMINUTE = "0" + mMinute;
		} else {
			MMINUTE = mMinute + "";
		}
		// The seconds are always the literal 00.
		TIME = mYear + "-" + MMONTH + "-" + MDAY + " " + MHOUR + ":" + MMINUTE + ":00";
		return TIME;
	}

	public static String curTime33() {
		Calendar c = Calendar.getInstance();

		mHour = c.get(Calendar.HOUR_OF_DAY);
		mMinute = c.get(Calendar.MINUTE);

		String MHOUR, MMINUTE;
		if (mHour < 10) {
			MHOUR = "0" + mHour;
		} else {
			MHOUR = mHour + "";
		}

		if (mMinute < 10) {
			MMINUTE = "0" + mMinute;
		} else {
			MMINUTE = mMinute + "";
		}

		TIME = MHOUR + "时" + MMINUTE + "分";

		return TIME;
	}

	public static String curTime22() {
		Calendar c = Calendar.getInstance();
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH) + 1;
		if (mMonth > 12) {
			mMonth = 1;
		}
		mDay = c.get(Calendar.DAY_OF_MONTH);
		String MDAY, MMONTH;
		if (mDay < 10) {
			MDAY = "0" + mDay;
		} else {
			MDAY = mDay + "";
		}

		if (mMonth < 10) {
			MMONTH = "0" + mMonth;
		} else {
			MMONTH = mMonth + "";
		}

		TIME = mYear + "年" + MMONTH + "月" + MDAY + "日";
		return TIME;

	}

	/**
	 * Shifts now by the given number of minutes, backwards when it is negative, and formats the
	 * result as yyyy-MM-dd HH:mm.
	 */
	public static String getTimeByMinute(int minute) {
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.MINUTE, minute);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		Date date = calendar.getTime();
		return sdf.format(date);
	}

	public static String curTime3() {
		Calendar c = Calendar.getInstance();
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH) + 1;
		if (mMonth > 12) {
			mMonth = 1;
		}
		mDay = c.get(Calendar.DAY_OF_MONTH);
		String MDAY, MMONTH;
		if (mDay < 10) {
			MDAY = "0" + mDay;
		} else {
			MDAY = mDay + "";
		}

		if (mMonth < 10) {
			MMONTH = "0" + mMonth;
		} else {
			MMONTH = mMonth + "";
		}
		// The string ends with a space after the day.
		TIME = mYear + "-" + MMONTH + "-" + MDAY + " ";
		return TIME;

	}

	public static String curDateTime() {
		Calendar c = Calendar.getInstance();
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH) + 1;
		if (mMonth > 12) {
			mMonth = 1;
		}
		mDay = c.get(Calendar.DAY_OF_MONTH);
		String MDAY, MMONTH;
		if (mDay < 10) {
			MDAY = "0" + mDay;
		} else {
			MDAY = mDay + "";
		}

		if (mMonth < 10) {
			MMONTH = "0" + mMonth;
		} else {
			MMONTH = mMonth + "";
		}
		TIME = mYear + "-" + MMONTH + "-" + MDAY;
		return TIME;

	}

	@SuppressWarnings({ "cast", "static-access" })
	public static String getMounth() {
		Calendar c = Calendar.getInstance();
		// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday; this renumbers the days Monday 1
		// to Sunday 7.
		int dayofweek = c.get(Calendar.DAY_OF_WEEK) - 1;
		if (dayofweek == 0)
			dayofweek = 7;
		// Steps back to this week's Monday, e.g. Wednesday 3 adds -2 and Sunday 7 adds -6; the
		// yyyy-MM returned is that Monday's, so it can belong to the previous month.
		c.add(Calendar.DATE, -dayofweek + 1);
		mYear = c.get(c.YEAR);
		mMonth = c.get(Calendar.MONTH) + 1;
		if (mMonth > 12) {
			mMonth = 1;
		}
		mDay = c.get(Calendar.DAY_OF_MONTH);
		String MMONTH;

		if (mMonth < 10) {

			MMONTH = "0" + mMonth;
		} else {
			MMONTH = mMonth + "";
		}
		TIME = mYear + "-" + MMONTH;

		return TIME;
	}

	public static String monthTimeOut() {
		Calendar c = Calendar.getInstance();
		int day_of_month = c.get(Calendar.DAY_OF_MONTH);
		c.add(Calendar.DATE, -day_of_month);

		// The year is taken from the day before the current month began, and moves on with the
		// month when that day is 31 December.
		mYear = c.get(c.YEAR);
		// The day before the month began has a 0-based month one below the current one, so adding
		// 2 gives the current 1-based month, e.g. in March 1 + 2 = 3, giving yyyy-03-01.
		mMonth = c.get(Calendar.MONTH) + 2;
		if (mMonth == 13) {
			mMonth = 1;
			mYear++;
		}
		if (mMonth == 14) {
			mMonth = 2;
		}
		String MMONTH;

		if (mMonth < 10) {

			MMONTH = "0" + mMonth;
		} else {
			MMONTH = mMonth + "";
		}
		TIME = mYear + "-" + MMONTH + "-" + "01";

		return TIME;
	}

	/**
	 * Formats cc_time as epoch milliseconds with two spaces between date and time; non-numeric
	 * text makes Long.valueOf throw, and nothing here catches it.
	 */
	public static String getStrTime(String cc_time) {
		String re_StrTime = null;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd  HH:mm");
		long lcc_time = Long.valueOf(cc_time);
		re_StrTime = sdf.format(new Date(lcc_time));

		return re_StrTime;

	}

	/**
	 * An unparseable starTime is logged and leaves the result empty.
	 */
	public static String getTimeDifference(String starTime) {
		String timeString="";
		// 距开始时间满7天还剩余的时间
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

		try {
			Date starDate = dateFormat.parse(starTime);
			Date endDate = new Date();
			long cha = endDate.getTime() - starDate.getTime();
            // 604800000 ms is 7 × 24 × 60 × 60 × 1000; a start in the future makes cha negative
            // and the remainder longer than a week.
            long diff = 604800000 - cha;
            // Once more than a week has passed, every unit reads 0.
            if (diff < 0) {
				timeString="0天0小时0分0秒";
			} else {
                // Each unit drops the larger ones already counted, e.g. diff 90061000 gives 1 day,
                // 25 − 24 = 1 hour, 1501 − 1440 − 60 = 1 minute and 1 second.
                long day = diff / (24 * 60 * 60 * 1000);
                long hour = diff / (60 * 60 * 1000) - day * 24;
                long min = diff / (60 * 1000) - day * 24 * 60 - hour * 60;
                long s = diff / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60;
				timeString=day+"天"+hour+"小时"+min+"分"+s+"秒";
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
         return timeString;
	}

}
