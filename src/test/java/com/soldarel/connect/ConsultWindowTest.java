package com.soldarel.connect;

import static org.junit.Assert.assertEquals;

import com.soldarel.connect.util.AppDateTimeUtils;

import org.junit.Test;

import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.List;

/**
 * When an appointment card's "Consult now" is enabled (AppDateTimeUtils.isTodayBefore5MinsAfter55Mins,
 * used by Home's and the activity list's cards): a clinic consultation from 5 minutes before its
 * start to 55 minutes after; a tele-consultation on its whole day. Start times come in the
 * backend's format.
 */
public class ConsultWindowTest {
    private static final DateTimeFormatter BACKEND = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ");

    @Test
    public void aVideoConsultationOpensFiveMinutesBeforeItsStartAndClosesFiftyFiveAfter() {
        ZonedDateTime now = ZonedDateTime.now();
        assertEquals(List.of(false, true, true, false), List.of(
                open("Video-consultation", now.plusMinutes(6)),
                open("Video-consultation", now.plusMinutes(4)),
                open("Video-consultation", now.minusMinutes(54)),
                open("Video-consultation", now.minusMinutes(56))));
    }

    @Test
    public void aTeleConsultationIsOpenAllItsDay() {
        ZonedDateTime startOfToday = ZonedDateTime.now().truncatedTo(ChronoUnit.DAYS);
        assertEquals(List.of(true, false), List.of(
                open("Tele-consultation", startOfToday.plusSeconds(1)),
                open("Tele-consultation", startOfToday.minusHours(2))));
    }

    private static boolean open(String purpose, ZonedDateTime start) {
        return AppDateTimeUtils.INSTANCE.isTodayBefore5MinsAfter55Mins(purpose, start.format(BACKEND));
    }
}
