package io.bridge

import java.util.Calendar

/**
 * The day of the week as the app numbers it: 1 is Monday … 7 is Sunday.
 */
fun Calendar.getDayOfWeekInt(): Int = (get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1

fun Calendar.setHourOfDay(hourOfDay: Int) = set(Calendar.HOUR_OF_DAY, hourOfDay)

fun Calendar.setMinute(minute: Int) = set(Calendar.MINUTE, minute)
