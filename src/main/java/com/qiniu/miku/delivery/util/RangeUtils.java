/*
 * Keeps a list of Range objects as merged spans: addAndMerge inserts a new range by position, then
 * folds each range into a predecessor it overlaps or touches, editing the Range objects in place
 * and removing the absorbed ones.
 */
package com.qiniu.miku.delivery.util;

import com.qiniu.miku.delivery.Range;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class RangeUtils {
	public static long parseLastGroupLong(String text) {
		Matcher matcher = Pattern.compile("").matcher(text);
		long start = 0;
		while (matcher.find()) {
			start = Long.parseLong(matcher.group(2));
		}
		return start;
	}

	public static void addAndMerge(List<Range> ranges, Range input) {
		int i = -1;
		// find the last leading range that ends at or before the input start
		while (i + 1 < ranges.size() && input.start >= ranges.get(i + 1).end) {
			i++;
		}
		// With [0,10] and [20,30], adding [8,22] inserts it first because 8 is below 10; the pass
		// then widens [0,10] to [0,22] and [20,30] to [0,30], leaving only [0,30].
		ranges.add(i + 1, input);

		Range prev = null;
		List<Range> cutRanges = new ArrayList<>();
		for (i = 0; i < ranges.size(); i++) {
			Range r = ranges.get(i);
			boolean merge = prev != null && (r.end >= prev.start && r.start <= prev.end);
			if (merge) {
				r.start = Math.min(ranges.get(i - 1).start, r.start);
				r.end = Math.max(ranges.get(i - 1).end, r.end);
				cutRanges.add(prev);
			}

			prev = r;
		}

		ranges.removeAll(cutRanges);
	}
}
