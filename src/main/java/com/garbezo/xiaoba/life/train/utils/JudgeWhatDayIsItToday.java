package com.garbezo.xiaoba.life.train.utils;

/**
 * 判断给定日期为今天、明天、后天或星期几: the same rule as the ticket pages use.
 */
public class JudgeWhatDayIsItToday extends com.garbezo.xiaoba.life.attractionstickets.utils.JudgeWhatDayIsItToday {
}
