package jalnenex.vpoint.luckywheel.models;

import java.util.Calendar;
import java.util.Date;

/**
 * A Date built from day, month and year through the Date setters. Month is zero-based and year is
 * counted from 1900, so 1 January 2000 is ThoiGian(1, 0, 100).
 */
public class ThoiGian extends Date {
	public ThoiGian(int date, int month, int year) {
		// super() starts from the current time. The setters then overwrite only the date fields,
		// so the time of day and seconds stay at the current values. The day goes to 1 first and
		// to its value last, so a day that the current month lacks does not roll into the next.
		super();
		setDate(1);
		setMonth(month);
		setYear(year);
		setDate(date);

	}

	public ThoiGian(int date, int month, int year, int hour, int minutes) {
		super();
		setDate(1);
		setMonth(month);
		setYear(year);
		setDate(date);
		setHours(hour);
		setMinutes(minutes);

	}

	public ThoiGian() {
		super();
	}

	/**
	 * Compares day, month and year only, so any two times on the same calendar day match.
	 */
	public boolean isSameDate(Date date) {
		return getDate() == date.getDate() && getMonth() == date.getMonth()
				&& getYear() == date.getYear();
	}

	/**
	 * True when this date is exactly the calendar day after the argument. For example, 1 March
	 * after 28 February in a non-leap year is true, and 5 May after 3 May is false.
	 */
	public boolean isNextDay(Date date) {
		Calendar cal = Calendar.getInstance();

		// Cùng năm chênh 1 ngày trừ trường hợp ngày cuối tháng
		if (this.getYear() == date.getYear()) {
			// Cùng tháng chênh 1 ngày
			if (this.getMonth() == date.getMonth()) {
				// Cùng tháng chênh 1 ngày
				if (this.getDate() - date.getDate() == 1) {
					return true;
				}
			}
			// Chênh 1 tháng
			else if (this.getMonth() - date.getMonth() == 1) {
				// Ngày cuối tháng
				cal.setTime(date);
				// getActualMaximum respects month length and leap years. For example, 29 February
				// 2024 counts as the last day of February.
				if (date.getDate() == cal.getActualMaximum(Calendar.DAY_OF_MONTH)) {
					// Ngày đầu tháng
					if (this.getDate() == 1) {
						return true;
					}
				}
			}
		}
		// Chênh 1 năm
		else if (this.getYear() - date.getYear() == 1) {
			// Ngày cuối năm
			cal.setTime(date);
			// Date months are zero-based: 0 is January, 11 is December
			if (this.getMonth() == 0 && this.getDate() == 1) {
				if (date.getMonth() == 11 && date.getDate() == 31) {
					return true;
				}
			}
		}
		return false;
	}
}
