/*
 * Plain holder for one opening-hours entry, a day name and a time slot, whose public fields the
 * parcelable reads and writes directly.
 */
package com.seltaria.app.locals.Models.Deals;

import org.parceler.Parcel;

@Parcel
public class OperationHour {
    public String DayName;
    public String TimeSlot;

    public String getDayName() {
        return DayName;
    }

    public void setDayName(String dayName) {
        DayName = dayName;
    }

    public String getTimeSlot() {
        return TimeSlot;
    }

    public void setTimeSlot(String timeSlot) {
        TimeSlot = timeSlot;
    }
}
