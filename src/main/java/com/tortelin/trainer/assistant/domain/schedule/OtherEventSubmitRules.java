/*
 * Static rules for submitting an "other event" schedule entry. normalizeForSubmit builds the
 * ScheduleInput that gets sent. validateForSubmit checks an input and returns the first
 * user-facing error message, or null when the input passes. Shared helpers parse dates strictly in
 * the default time zone, number weekdays from Monday as 1 to Sunday as 7, clean the repeat list,
 * and find the latest allowed repeat date two years out.
 */
package com.tortelin.trainer.assistant.domain.schedule;

import com.tortelin.trainer.assistant.domain.CourseReserveEvent;
import com.tortelin.trainer.assistant.enums.ScheduleCourseType;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class OtherEventSubmitRules {
	public static final String MSG_EVENT_REQUIRED = "请选择事件";
	public static final String MSG_START_TIME_REQUIRED = "请选择开始时间";
	public static final String MSG_END_TIME_REQUIRED = "请选择结束时间";
	public static final String MSG_START_OUT_OF_REPEAT_RANGE = "开始日期超出可重复范围，请调整开始日期";
	private static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm";
	private static final String DATE_PATTERN = "yyyy-MM-dd";
	private static final int MIN_DURATION_MINUTES = 20;
	private static final int REPEAT_RANGE_YEARS = 2;
	private static final int OTHER_EVENT_TYPE = ScheduleCourseType.OTHER.value();

	private OtherEventSubmitRules() {}

	private static String datePartOf( String datetime ) {
		if (datetime == null) {
			return null;
		}
		// Keeps the first ten characters, which is the "yyyy-MM-dd" part of "yyyy-MM-dd HH:mm".
		// Shorter text is returned whole.
		int endIndex = Math.min(10, datetime.length());
		return datetime.substring(0, endIndex);
	}

	static Integer dayOfWeekOf( String yyyyMMddHHmm ) {
		Date date = parseDateTimeValue(yyyyMMddHHmm);
		if (date == null) {
			return null;
		}
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		// 转换为周一=1 … 周日=7
		int day = calendar.get(Calendar.DAY_OF_WEEK) + 5;
		return day % 7 + 1;
	}

	public static CourseReserveEvent findOptionByName( List<CourseReserveEvent> options, String eventName ) {
		if (options == null || eventName == null || eventName.length() == 0) {
			return null;
		}
		for (CourseReserveEvent option : options) {
			if (option != null && eventName.equals(option.getEventName())) {
				return option;
			}
		}
		return null;
	}

	public static CourseReserveEvent findOptionByPosition( List<CourseReserveEvent> options, int index ) {
		if (options == null || index < 0 || index >= options.size()) {
			return null;
		}
		return options.get(index);
	}

	private static boolean isEmpty( String s ) {
		return s == null || s.length() == 0;
	}

	/**
	 * Builds a new ScheduleInput and leaves source untouched; source must not be null. The id,
	 * status, trainer id and order index are copied only in edit mode, so a create always submits
	 * a null id. Repeat days are kept only when editing or when the repeat switch is shown, and
	 * the repeat end date only when cleaned days remain.
	 */
	public static ScheduleInput normalizeForSubmit( ScheduleInput source, boolean editMode, boolean repeatSwitchVisible ) {
		ScheduleInput input = new ScheduleInput();
		input.setType(OTHER_EVENT_TYPE);
		input.setId(editMode ? source.getId() : null);
		input.setStartTime(source.getStartTime());
		input.setEndTime(source.getEndTime());
		input.setEventType(source.getEventType());
		input.setEventName(source.getEventName());
		String remark = source.getRemark();
		input.setRemark(remark == null ? "" : remark);
		boolean repeatEnabled = editMode || repeatSwitchVisible;
		List<Integer> repeat = repeatEnabled ? normalizedRepeat(source.getRepeat()) : new ArrayList<Integer>();
		input.setRepeat(repeat);
		if (!repeat.isEmpty()) {
			input.setEndRepeatTime(source.getEndRepeatTime());
		}
		if (requiresTrainee(source.getEventName())) {
			input.setTraineeId(source.getTraineeId());
			input.setTraineeName(source.getTraineeName());
			input.setTraineePhoto(source.getTraineePhoto());
		}
		if (editMode) {
			input.setStatus(source.getStatus());
			input.setTrainerId(source.getTrainerId());
			input.setOrderIndex(source.getOrderIndex());
		}
		return input;
	}

	static List<Integer> normalizedRepeat( List<Integer> repeat ) {
		List<Integer> result = new ArrayList<>();
		if (repeat != null) {
			for (Integer day : repeat) {
				// Drops nulls, values outside 1 to 7 and duplicates, then sorts, so [3, 1, null,
				// 8, 3] becomes [1, 3].
				if (day != null && day >= 1 && day <= 7 && !result.contains(day)) {
					result.add(day);
				}
			}
		}
		Collections.sort(result);
		return result;
	}

	private static Date parse( String text, String pattern ) {
		if (isEmpty(text)) {
			return null;
		}
		// A new formatter is made per call because SimpleDateFormat is not thread-safe.
		// Non-lenient parsing rejects out-of-range fields, such as a 13th month, instead of
		// rolling them over.
		SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
		format.setLenient(false);
		try {
			return format.parse(text);
		} catch (ParseException ignored) {
			return null;
		}
	}

	private static Long parseDate( String yyyyMMdd ) {
		Date date = parse(yyyyMMdd, DATE_PATTERN);
		return date == null ? null : date.getTime();
	}

	private static Long parseDateTime( String yyyyMMddHHmm ) {
		Date date = parseDateTimeValue(yyyyMMddHHmm);
		return date == null ? null : date.getTime();
	}

	private static Date parseDateTimeValue( String text ) {
		return parse(text, DATE_TIME_PATTERN);
	}

	public static String repeatDeadlineLimit( long currentMillis ) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(currentMillis);
		// Adds two calendar years in the default time zone. Formatting keeps only the day, so the
		// limit parses back as midnight of that day.
		calendar.add(Calendar.YEAR, REPEAT_RANGE_YEARS);
		return new SimpleDateFormat(DATE_PATTERN, Locale.US).format(calendar.getTime());
	}

	public static boolean requiresTrainee( String eventName ) {
		if (eventName == null) {
			return false;
		}
		return eventName.contains("体测") || eventName.contains("跟进");
	}

	/**
	 * Checks run in a fixed order and the first failure wins, so an input with several problems
	 * reports only the earliest one.
	 */
	public static String validateForSubmit( ScheduleInput input, boolean editMode, boolean hasElapsedFreeCourse, long currentMillis ) {
		if (input == null) {
			return "数据错误";
		}
		if (input.getEventType() == null || isEmpty(input.getEventName())) {
			return MSG_EVENT_REQUIRED;
		}
		if (isEmpty(input.getStartTime())) {
			return MSG_START_TIME_REQUIRED;
		}
		if (isEmpty(input.getEndTime())) {
			return MSG_END_TIME_REQUIRED;
		}
		Long start = parseDateTime(input.getStartTime());
		Long end = parseDateTime(input.getEndTime());
		if (start == null) {
			return MSG_START_TIME_REQUIRED;
		}
		if (end == null) {
			return MSG_END_TIME_REQUIRED;
		}
		if (end < start) {
			return "结束时间需要大于开始时间";
		}
		// An end equal to the start passes the previous check but fails here. For example, 10:00
		// to 10:15 is 15 minutes and is rejected, while 10:00 to 10:20 is exactly 20 and passes.
		if (end - start < MIN_DURATION_MINUTES * 60L * 1000L) {
			return "开始时间和结束时间间隔至少" + MIN_DURATION_MINUTES + "分钟";
		}
		if (requiresTrainee(input.getEventName()) && (input.getTraineeId() == null || input.getTraineeId() <= 0L)) {
			return "请选择客户";
		}
		if (editMode) {
			return null;
		}
		// input.getRepeat() must not be null here. A list holding only invalid days still turns
		// these checks on, and then fails as empty after cleaning.
		boolean repeatEnabled = hasElapsedFreeCourse || !input.getRepeat().isEmpty();
		if (!repeatEnabled) {
			return null;
		}
		List<Integer> repeat = normalizedRepeat(input.getRepeat());
		if (repeat.isEmpty()) {
			return "请选择重复星期";
		}
		Long startDate = parseDate(datePartOf(input.getStartTime()));
		if (startDate == null) {
			return MSG_START_TIME_REQUIRED;
		}
		String deadline = repeatDeadlineLimit(currentMillis);
		Long deadlineMillis = parseDate(deadline);
		if (deadlineMillis == null) {
			return MSG_START_OUT_OF_REPEAT_RANGE;
		}
		// Both values are midnights, so a start on the deadline day itself is allowed.
		if (startDate > deadlineMillis) {
			return MSG_START_OUT_OF_REPEAT_RANGE;
		}
		Integer startDayOfWeek = dayOfWeekOf(input.getStartTime());
		// The first occurrence must fall on a selected weekday. For example, a start on Wednesday
		// (3) with repeat [1, 5] is rejected.
		if (startDayOfWeek == null || !repeat.contains(startDayOfWeek)) {
			return "开始日期与重复星期不匹配，请调整开始日期或重复星期";
		}
		if (isEmpty(input.getEndRepeatTime())) {
			return "请选择重复截止日期";
		}
		Long endRepeatDate = parseDate(input.getEndRepeatTime());
		if (endRepeatDate == null) {
			return "请选择重复截止日期";
		}
		if (endRepeatDate < startDate) {
			return "重复截止日期不能早于开始日期";
		}
		if (endRepeatDate > deadlineMillis) {
			return "重复截止日期不能超过两年后的今天";
		}
		return null;
	}
}
