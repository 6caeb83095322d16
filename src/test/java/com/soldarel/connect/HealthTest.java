/*
 * Robolectric tests that drive the patient-record screens through the AppHost rule. Each test logs
 * in, taps its way to a screen, types into fields and taps buttons, then checks what the screens
 * show and what the backend's store recorded or which requests it received. Results arrive
 * asynchronously, so every check that depends on loading or saving polls through host.waitFor. The
 * private helpers below walk the view tree: texts flattens a view's text into trimmed lines,
 * rowWith and listShowing find list rows by an exact line, and chartOn waits for a chart that
 * holds data. openRecord and pickFromHome log in, so each test calls one of them before touching
 * any screen.
 */
package com.soldarel.connect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.soldarel.connect.activity.AddUpdateMilestoneActivity;
import com.soldarel.connect.activity.CustomViewActivity;
import com.soldarel.connect.activity.EditAnthropometryActivity;
import com.soldarel.connect.activity.FullScreenGraphActivity;
import com.soldarel.connect.activity.MedicalHistoryActivity;
import com.soldarel.connect.activity.SelectPatientListActivity;
import com.soldarel.connect.activity.ViewAnthropometryActivity;
import com.soldarel.connect.activity.lab.AddLabValueActivity;
import com.soldarel.connect.activity.lab.UpdateLabTestValueActivity;
import com.soldarel.connect.activity.patient.LabTestsActivity;
import com.soldarel.connect.activity.patient.VitalDetailsActivity;
import com.soldarel.connect.backend.Store;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A patient's health record, opened from Meera's card on Home (or from Home's tiles through the
 * patient list): the vaccination chart, growth charts, recording measures and vitals, the
 * measures' history, milestones, her handouts and her lab tests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp") // a tall phone: the record's sections lie below its seven tabs
public class HealthTest {
    /**
     * The patient's full name, which the growth chart uses as the label of her own data set; rows
     * are matched by exact line, so Home's card and list lookups use the texts those screens show.
     */
    private static final String MEERA = "Meera Kumar";

    /**
     * A fresh host for each test, used here to launch and log in, to wait, to step between
     * activities and to reach the backend's store and request log.
     */
    @Rule
    public AppHost host = new AppHost();
    /** Home, after openRecord's log-in. */
    private Activity home;

    @Test
    public void theVaccinationChartShowsTheScheduleAndBooksTheNextVaccine() {
        // Logging in and opening the record already waits for the vaccination chart, so the list
        // below has rows to search.
        Activity record = openRecord();
        RecyclerView list = record.findViewById(R.id.recyclerViewVaccine);
        // waitFor hands back what the lambda yields once it is ready, so the row found here is
        // reused for the booking click.
        View hpv = host.waitFor(() -> rowWith(list, "HPV 1"), "HPV 1 in the chart");
        // The age-group heading is a line somewhere in the list, not in a particular vaccine row.
        assertTrue(texts(list).contains("4-6 Years"));
        // Each row's lines carry its state: a pending dose, a given one and the next one due are
        // checked in turn.
        assertTrue(texts(rowWith(list, "MMR 3")).contains("Pending"));
        assertTrue(texts(rowWith(list, "BCG")).contains("Given On"));
        assertTrue(texts(hpv).contains("Due On"));
        // only the first vaccine ahead offers booking; Book asks for the doctor's clinics
        assertEquals(View.GONE, rowWith(list, "Tdap").findViewById(R.id.buttonBookAnAppointment).getVisibility());
        // Tapping Book on the first vaccine ahead triggers the clinics request checked below.
        hpv.findViewById(R.id.buttonBookAnAppointment).performClick();
        // The request path is built from the first patient's first doctor, so the check follows
        // whatever id the store gave that doctor.
        String doctor = host.user().patients.get(0).doctors.get(0).id;
        // The backend logs each request as method and path, and the check looks for this exact
        // entry.
        host.waitFor(() -> host.backend().requests().contains("GET /clinics_for_doctor/" + doctor), "the doctor's clinics asked for");

        // a vaccine without a handout says so; one with a handout opens it
        rowWith(list, "Varicella 1").findViewById(R.id.cardLayout).performClick();
        // No handout for this vaccine, so the tap shows a toast and starts nothing.
        assertEquals(record.getString(R.string.error_vaccine_no_handouts), ShadowToast.getTextOfLatestToast());
        rowWith(list, "BCG").findViewById(R.id.cardLayout).performClick();
        // getNextStartedActivity takes the queued intent off the shadow, so it reads the handout
        // screen that the BCG tap asked for.
        Intent handout = shadowOf(record).getNextStartedActivity();
        assertEquals(CustomViewActivity.class.getName(), handout.getComponent().getClassName());
        // The handout's address is only checked to appear somewhere in the extras' string form,
        // not under a particular key.
        assertTrue(handout.getExtras().toString().contains("https://handouts.example/vaccines/bcg.pdf"));
    }

    @Test
    public void theGrowthChartDrawsThePercentilesAndTheChildsPoints() {
        Activity record = openRecord();
        // The details tab holds the growth chart; chartOn then waits until it has data.
        record.findViewById(R.id.cardDetails).performClick();
        Chart<?> chart = chartOn(record);
        List<String> labels = labels(chart);
        // Five percentile curves plus the patient's own points are expected as data sets; the list
        // is printed if the check fails.
        assertTrue(labels.toString(), labels.containsAll(List.of("50th", "25th", "10th", "5th", "3rd", MEERA)));
        // her weights from five years on: at 72 and 84 months, and her parent's record of this year
        ILineDataSet points = chart.getData().getDataSets().get(labels.indexOf(MEERA));
        // Three weights, the first at 72 months (six years) weighing 20.5 kg; x is age in months
        // and y the weight.
        assertEquals(3, points.getEntries().size());
        assertEquals(72f, points.getEntries().get(0).getX(), 0.01);
        assertEquals(20.5f, points.getEntries().get(0).getY(), 0.01);
        // The unit line reads kg, matching the weight curve shown first.
        assertEquals("kg", ((TextView) record.findViewById(R.id.textViewUnitName)).getText().toString());
    }

    @Test
    public void theFullScreenGraphShowsTheChartWithoutTheForm() {
        // The second patient in the logged-in user's list.
        Store.Patient arjun = host.user().patients.get(1);
        // Stores a parent-recorded weight of 18 dated today for the second patient before log-in,
        // so it is there when his screens load.
        host.backend().store().addAnthropometry(arjun, "Parent", "Ravi Kumar", Store.utc(LocalDate.now()), Map.of("weight", "18"));
        Activity record = openRecord();
        record.findViewById(R.id.cardDetails).performClick();
        chartOn(record);
        // The full-screen button opens the same chart in its own activity.
        record.findViewById(R.id.imageBtnFullScreen).performClick();
        Activity full = host.next();
        assertTrue(full instanceof FullScreenGraphActivity);
        assertTrue(labels(chartOn(full)).contains(MEERA));
        // In full screen the record form and the full-screen button itself are hidden.
        assertEquals(View.GONE, full.findViewById(R.id.recordLayout).getVisibility());
        assertEquals(View.GONE, full.findViewById(R.id.imageBtnFullScreen).getVisibility());
        // after Meera's record, Record vital on Home for Arjun: his graph goes full screen
        Activity vitals = pickFromHome(host.backTo(home), R.id.cardViewRecordVital, "Arjun Kumar");
        chartOn(vitals);
        vitals.findViewById(R.id.imageBtnFullScreen).performClick();
        List<String> labels = labels(chartOn(host.next()));
        // The second patient's full-screen chart carries his own label and not the first
        // patient's, so the graph follows the patient picked.
        assertTrue(labels.toString(), labels.contains("Arjun Kumar") && !labels.contains(MEERA));
    }

    @Test
    public void recordingMeasuresOnTheGrowthTabComputesBmiAndAddsTheRecord() {
        Activity record = openRecord();
        record.findViewById(R.id.cardDetails).performClick();
        chartOn(record);
        Store.Patient meera = host.user().patients.get(0);
        // Counting records first lets the test find the new one at index before once the store
        // grows.
        int before = meera.anthropometries.size();
        // an empty form is refused on the screen
        record.findViewById(R.id.buttonUpdateRecord).performClick();
        // The empty form is refused before any request, so the count is not waited on here.
        assertEquals("Please enter values", ShadowToast.getTextOfLatestToast());

        type(record, R.id.editTextWeight, "25.9");
        type(record, R.id.editTextHeight, "127");
        // BMI is filled in as the fields change: 25.9 kg over 1.27 m squared (1.6129) is about
        // 16.058, so only the leading digits are compared.
        assertTrue(((TextView) record.findViewById(R.id.editTextBMI)).getText().toString().startsWith("16.05"));
        type(record, R.id.editTextTemperature, "98.4");
        record.findViewById(R.id.buttonUpdateRecord).performClick();
        host.waitFor(() -> meera.anthropometries.size() == before + 1, "the new record");
        // The new record is appended, so it sits at the old size's index.
        Store.Anthropometry added = meera.anthropometries.get(before);
        assertEquals("25.9", added.weight);
        assertEquals("127", added.height);
        assertEquals("98.4", added.temperature);
        // The record is stored as made by the parent, the logged-in user's role.
        assertEquals("Parent", added.recordedByRole);
        host.waitFor(() -> "Anthropometry added successfully".equals(ShadowToast.getTextOfLatestToast()), "the toast");
        // A successful save clears the form's weight field.
        assertEquals("", ((TextView) record.findViewById(R.id.editTextWeight)).getText().toString());
    }

    @Test
    public void aLoneDecimalPointInTemperatureOrOxygenIsRefusedOnTheScreen() {
        Activity record = openRecord();
        record.findViewById(R.id.cardDetails).performClick();
        chartOn(record);
        type(record, R.id.editTextTemperature, ".");
        record.findViewById(R.id.buttonUpdateRecord).performClick();
        // A lone decimal point counts as out of range rather than as empty.
        assertEquals("Temperature range should be between 96-106", ShadowToast.getTextOfLatestToast());
        // Temperature is cleared so that only the oxygen field holds a bad value on the next tap.
        type(record, R.id.editTextTemperature, "");
        type(record, R.id.editTextOXSat, ".");
        record.findViewById(R.id.buttonUpdateRecord).performClick();
        assertEquals("Oxygen Saturation should be less than 100", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void recordVitalFromHomeShowsThePatientsGraphsAndRecords() {
        Activity vitals = pickFromHome(R.id.cardViewRecordVital);
        assertTrue(vitals instanceof VitalDetailsActivity);
        Chart<?> chart = chartOn(vitals);
        ViewPager pages = vitals.findViewById(R.id.viewPagerGraph);
        // The vitals screen pages through three graphs.
        assertEquals(3, pages.getAdapter().getCount());
        // The chart's grandparent is the page view that carries the graph's name, so the first
        // page shows weight.
        assertEquals("Weight", ((TextView) ((View) chart.getParent().getParent()).findViewById(R.id.chartName)).getText().toString());
        Store.Patient meera = host.user().patients.get(0);
        int before = meera.anthropometries.size();
        // a lone decimal point as the temperature is refused on the screen
        type(vitals, R.id.editTextTemperature, ".");
        vitals.findViewById(R.id.buttonUpdateRecord).performClick();
        assertEquals("Temperature range should be between 96-106", ShadowToast.getTextOfLatestToast());
        type(vitals, R.id.editTextTemperature, "");
        // A dash between the two blood-pressure numbers is refused; only the slash form is
        // accepted below.
        type(vitals, R.id.editTextBP, "120-80");
        vitals.findViewById(R.id.buttonUpdateRecord).performClick();
        assertEquals("Blood Pressure should be like 120/80", ShadowToast.getTextOfLatestToast());

        type(vitals, R.id.editTextBP, "110/70");
        type(vitals, R.id.editTextPluse, "88");
        type(vitals, R.id.editTextOXSat, "97.5");
        vitals.findViewById(R.id.buttonUpdateRecord).performClick();
        host.waitFor(() -> meera.anthropometries.size() == before + 1, "the new record");
        // Pressure, pulse and oxygen are stored as the typed strings.
        assertEquals("110/70", meera.anthropometries.get(before).bloodPressure);
        assertEquals("88", meera.anthropometries.get(before).heartRate);
        assertEquals("97.5", meera.anthropometries.get(before).oxygenSaturation);
    }

    @Test
    public void theHistoryEditsAndDeletesOnlyWhatTheParentRecorded() {
        Activity record = openRecord();
        record.findViewById(R.id.cardDetails).performClick();
        // The type witness is needed because findViewById is generic in its return type and the
        // lambda alone does not fix it.
        host.<View>waitFor(() -> record.findViewById(R.id.buttonEditRecord), "the growth tab").performClick();
        Activity history = host.next();
        assertTrue(history instanceof ViewAnthropometryActivity);
        // The weights list is whichever list on the screen shows this parent-recorded weight.
        RecyclerView weights = host.waitFor(() -> listShowing(history, "25.1 kg"), "the weights");
        // visibleTexts gathers what the screen shows, which includes the tab titles.
        List<String> tabs = AppHost.visibleTexts(history);
        assertTrue(tabs.toString(), tabs.containsAll(List.of("Weight", "Height", "Temperature", "Blood Pressure")));
        // A doctor's record is marked By Doctor, hides its delete icon and does not open the edit
        // screen when tapped.
        View doctors = rowWith(weights, "22.9 kg");
        assertTrue(texts(doctors).contains("By Doctor"));
        assertEquals(View.INVISIBLE, doctors.findViewById(R.id.ivDelete).getVisibility());
        doctors.findViewById(R.id.cardLayout).performClick();
        // started drains the queued intents, so this check also clears them before the next tap.
        assertFalse(started(history, EditAnthropometryActivity.class));

        rowWith(weights, "25.1 kg").findViewById(R.id.cardLayout).performClick();
        Activity edit = host.next();
        assertTrue(edit instanceof EditAnthropometryActivity);
        type(edit, R.id.editTextWeight, "");
        type(edit, R.id.editTextHeight, "");
        edit.findViewById(R.id.buttonUpdate).performClick();
        // Clearing both weight and height is refused; one of the two is enough.
        assertEquals("Weight or Height is required", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.editTextWeight, "25.4");
        type(edit, R.id.editTextHeight, "128");
        edit.findViewById(R.id.buttonUpdate).performClick();
        // The store record behind the edited row; its index in the first patient's list is fixed
        // by the backend's data.
        Store.Anthropometry mine = host.user().patients.get(0).anthropometries.get(4);
        host.waitFor(() -> "25.4".equals(mine.weight), "the changed weight");
        // After the host returns the edit screen's result, the history is expected to show the new
        // weight.
        host.returnResult();
        RecyclerView changed = host.waitFor(() -> listShowing(history, "25.4 kg"), "the changed list");

        rowWith(changed, "25.4 kg").findViewById(R.id.ivDelete).performClick();
        // Deleting asks first; confirm taps the dialog's positive button.
        confirm();
        host.waitFor(() -> !host.user().patients.get(0).anthropometries.contains(mine), "the record deleted");
        // The doctor's record stays while the deleted one leaves the list.
        host.waitFor(() -> listShowing(history, "22.9 kg") != null && listShowing(history, "25.4 kg") == null, "the list without it");
    }

    @Test
    public void aWeightWithTwoDecimalsIsShownAndEditedAsRecorded() {
        Store.Patient meera = host.user().patients.get(0);
        // A weight with two decimals is stored as text, so the check is that the screens keep both
        // digits rather than rounding.
        host.backend().store().addAnthropometry(meera, "Parent", meera.parent.name, Store.utc(LocalDate.now()), Map.of("weight", "20.05"));
        Activity record = openRecord();
        record.findViewById(R.id.cardDetails).performClick();
        host.<View>waitFor(() -> record.findViewById(R.id.buttonEditRecord), "the growth tab").performClick();
        Activity history = host.next();
        RecyclerView weights = host.waitFor(() -> listShowing(history, "20.05 kg"), "the weights");
        rowWith(weights, "20.05 kg").findViewById(R.id.cardLayout).performClick();
        Activity edit = host.next();
        // The edit screen is filled with the stored string unchanged.
        assertEquals("20.05", ((TextView) edit.findViewById(R.id.editTextWeight)).getText().toString());
    }

    @Test
    public void milestonesByAgeGroupAreMarkedAchievedAndEdited() {
        Activity record = openRecord();
        record.findViewById(R.id.cardPrescribe).performClick();
        // The milestone tab opens on the patient's current age group; the list showing this
        // milestone is that group's page.
        RecyclerView current = host.waitFor(() -> listShowing(record, "Hops on one foot"), "the current age group");
        ViewPager groups = record.findViewById(R.id.viewPagerMilestone);
        // Six age groups are paged, and the current page is titled 3-5 Years.
        assertEquals(6, groups.getAdapter().getCount());
        assertEquals("3-5 Years", groups.getAdapter().getPageTitle(groups.getCurrentItem()).toString());
        View row = rowWith(current, "Hops on one foot");
        // Not yet achieved, so its switch is off.
        assertFalse(((SwitchCompat) row.findViewById(R.id.switchMilestone)).isChecked());

        row.performClick();
        Activity mark = host.next();
        assertTrue(mark instanceof AddUpdateMilestoneActivity);
        // the switch must be on to save
        mark.findViewById(R.id.buttonSaveMilestone).performClick();
        assertEquals(mark.getString(R.string.error_switch_milestone), ShadowToast.getTextOfLatestToast());
        ((SwitchCompat) mark.findViewById(R.id.switchMilestone)).setChecked(true);
        mark.findViewById(R.id.buttonSaveMilestone).performClick();
        Store.Patient meera = host.user().patients.get(0);
        // The patient held four achieved milestones, so the fifth, at index 4, is the one just
        // saved.
        host.waitFor(() -> meera.milestones.size() == 5, "the milestone recorded");
        assertEquals("Hops on one foot", meera.milestones.get(4).milestone.name);
        host.returnResult();
        // Back on the list, the row's switch turns on once the list reloads.
        host.waitFor(() -> ((SwitchCompat) rowWith(current, "Hops on one foot").findViewById(R.id.switchMilestone)).isChecked(), "the row achieved");

        // an achieved one is edited
        rowWith(current, "Hops on one foot").performClick();
        Activity edit = host.next();
        edit.findViewById(R.id.buttonSaveMilestone).performClick();
        // Saving an achieved milestone sends a PUT whose path holds the parent, the child and the
        // milestone ids.
        host.waitFor(() -> host.backend().requests().contains("PUT /parents/" + host.user().parentId + "/children/" + meera.id
                + "/milestones/" + meera.milestones.get(4).milestone.id + "/update_child_milestone"), "the edit sent");
        // An edit changes the existing entry, so the count stays at five.
        assertEquals(5, meera.milestones.size());
    }

    /** Clearing the months and typing the years moves the date to the birthday plus those years. */
    @Test
    public void aMilestonesYearsAreTypedAfterTheMonthsAreCleared() {
        Activity record = openRecord();
        record.findViewById(R.id.cardPrescribe).performClick();
        RecyclerView current = host.waitFor(() -> listShowing(record, "Hops on one foot"), "the current age group");
        rowWith(current, "Hops on one foot").performClick();
        Activity mark = host.next();
        // The months field is cleared before the years are typed; the date then follows the years
        // alone.
        type(mark, R.id.editTextMonths, "");
        type(mark, R.id.editTextYears, "1");
        // Only the month and year part of the shown date is checked, so the day does not matter.
        assertTrue(((TextView) mark.findViewById(R.id.textViewMilestoneDate)).getText().toString().endsWith("/06/2019"));
    }

    /** Born on 2 June 2018, achieved on 1 July 2022: a day short of four years and one month. */
    @Test
    public void aMilestonesAgeCountsOnlyWholeMonths() {
        Store store = host.backend().store();
        // The milestone is taken from the store's catalogue by name; get throws if no such name
        // exists.
        Store.Milestone hops = store.milestones.stream().filter(m -> m.name.equals("Hops on one foot")).findFirst().get();
        // Recorded directly in the store before log-in, so the list shows it as already achieved.
        store.achieveMilestone(host.user().patients.get(0), hops, Store.utc(LocalDate.of(2022, 7, 1)), "");
        Activity record = openRecord();
        record.findViewById(R.id.cardPrescribe).performClick();
        RecyclerView current = host.waitFor(() -> listShowing(record, "Hops on one foot"), "the current age group");
        // The part month is dropped rather than rounded up, so the row reads four years and zero
        // months.
        assertTrue(texts(rowWith(current, "Hops on one foot")).contains("4 years 0 months"));
    }

    @Test
    public void handoutsAreSearchedAndDeleted() {
        Activity record = openRecord();
        record.findViewById(R.id.cardInstruct).performClick();
        // The full handouts list appears once the handouts tab is shown.
        RecyclerView all = host.waitFor(() -> record.findViewById(R.id.recyclerViewTrendingHandouts), "the handouts tab");
        host.waitFor(() -> rowWith(all, "Healthy teeth"), "Meera's handouts");
        // The patient has three handouts before the search.
        assertEquals(3, all.getAdapter().getItemCount());
        // A search with no match shows the no-data message in the view that otherwise reports a
        // missing connection.
        type(record, R.id.editTextSearchHandout, "zebra");
        TextView none = record.findViewById(R.id.textViewNoInternet);
        host.waitFor(() -> none.getVisibility() == View.VISIBLE && none.getText().toString().equals(record.getString(R.string.no_data_available)), "no result");

        // The uppercase query still finds the handout, so the search ignores case.
        type(record, R.id.editTextSearchHandout, "TEETH");
        RecyclerView found = record.findViewById(R.id.recyclerViewSeparateHandouts);
        // Search results show in a separate list, and the row is taken only once that list is
        // visible.
        View teeth = host.waitFor(() -> found.getVisibility() == View.VISIBLE ? rowWith(found, "Healthy teeth") : null, "the search result");
        assertEquals(1, found.getAdapter().getItemCount());
        teeth.findViewById(R.id.imageButtonDeleteCard).performClick();
        confirm();
        Store.Patient meera = host.user().patients.get(0);
        // The store drops to two handouts after the confirmed delete.
        host.waitFor(() -> meera.handouts.size() == 2, "the handout deleted");
        // The full list comes back visible with two items and without the deleted handout.
        host.waitFor(() -> all.getVisibility() == View.VISIBLE && all.getAdapter().getItemCount() == 2 && rowWith(all, "Healthy teeth") == null,
                "the list without it");
    }

    @Test
    public void labTestsShowATabPerTestWithItsValuesAndChart() {
        // The lab-test tile leads through the patient list to the lab trends screen.
        Activity lab = pickFromHome(R.id.cardViewRecordLabTest);
        assertTrue(lab instanceof LabTestsActivity);
        ViewPager tests = lab.findViewById(R.id.viewPagerLabTrends);
        RecyclerView values = host.waitFor(() -> listShowing(lab, "12.1 g/dL"), "the haemoglobin values");
        // One tab per test: two tests, the second titled Vitamin D.
        assertEquals(2, tests.getAdapter().getCount());
        assertEquals("Vitamin D", tests.getAdapter().getPageTitle(1).toString());
        // The test's heading carries its reference range and unit.
        assertTrue(AppHost.visibleTexts(lab).contains("Haemoglobin (11.5 - 15.5 g/dL)"));
        // A value entered by a doctor shows the doctor's name; the user's own value shows Self.
        assertTrue(texts(rowWith(values, "11.2 g/dL")).contains("Dr. Asha Rao"));
        assertTrue(texts(rowWith(values, "12.1 g/dL")).contains("Self"));
        // The chart sits elsewhere in the page, so it is found from the list's root view.
        Chart<?> chart = (Chart<?>) ((View) values.getParent()).getRootView().findViewById(R.id.lineChartTest);
        // One chart point for each of the two haemoglobin values.
        assertEquals(2, chart.getData().getDataSets().get(0).getEntries().size());
    }

    @Test
    public void labValuesAreAdded() {
        Activity lab = pickFromHome(R.id.cardViewRecordLabTest);
        host.waitFor(() -> listShowing(lab, "12.1 g/dL"), "the haemoglobin values");
        lab.findViewById(R.id.buttonAddLabTestValue).performClick();
        Activity add = host.next();
        assertTrue(add instanceof AddLabValueActivity);
        RecyclerView rows = add.findViewById(R.id.recyclerViewValueList);
        // The add screen writes the test name and range without spaces, so the row is matched by
        // that exact line.
        View hb = host.waitFor(() -> rowWith(rows, "Haemoglobin(11.5 - 15.5g/dL)"), "the tests to fill");
        // nothing typed: the backend asks for a value
        add.findViewById(R.id.buttonSave).performClick();
        // The backend's refusal comes back as a message dialog, which is dismissed before the
        // second try.
        host.waitFor(() -> dialogSaying("Enter a value for at least one test"), "the refusal").dismiss();

        ((EditText) hb.findViewById(R.id.editTextTestValue)).setText("12.8");
        add.findViewById(R.id.buttonSave).performClick();
        Store.Patient meera = host.user().patients.get(0);
        // The patient held three lab values, so the saved one is the fourth, at index 3.
        host.waitFor(() -> meera.labValues.size() == 4, "the value saved");
        Store.LabValue saved = meera.labValues.get(3);
        assertEquals("Haemoglobin", saved.test.name);
        assertEquals("12.8", saved.value);
        // The value is stored as updated by the logged-in user's name.
        assertEquals(host.user().name, saved.updatedBy);
        // The add screen's result is read through its shadow and must equal this code.
        host.waitFor(() -> shadowOf(add).getResultCode() == 1239, "the screen's result");
    }

    @Test
    public void aLabValueIsUpdatedAndDeleted() {
        Activity lab = pickFromHome(R.id.cardViewRecordLabTest);
        RecyclerView values = host.waitFor(() -> listShowing(lab, "12.1 g/dL"), "the haemoglobin values");
        rowWith(values, "11.2 g/dL").performClick(); // the doctor's value is not the user's to change
        assertFalse(started(lab, UpdateLabTestValueActivity.class));
        rowWith(values, "12.1 g/dL").performClick();
        Activity update = host.next();
        assertTrue(update instanceof UpdateLabTestValueActivity);
        EditText value = update.findViewById(R.id.editTextValue);
        // The update screen opens filled with the stored value.
        assertEquals("12.1", value.getText().toString());
        value.setText("");
        update.findViewById(R.id.buttonUpdate).performClick();
        // An empty value is refused with an error on the field rather than a toast.
        assertEquals("Value is required", value.getError().toString());
        value.setText("12.4");
        update.findViewById(R.id.buttonUpdate).performClick();
        // The store entry behind the user's own value, at index 1 of the patient's lab values.
        Store.LabValue mine = host.user().patients.get(0).labValues.get(1);
        host.waitFor(() -> "12.4".equals(mine.value), "the value changed");
        host.returnResult();

        rowWith(values, "12.1 g/dL").performClick();
        Activity delete = host.next();
        // The delete button on the update screen asks for confirmation before removing the value.
        delete.findViewById(R.id.buttonDelete).performClick();
        confirm();
        host.waitFor(() -> !host.user().patients.get(0).labValues.contains(mine), "the value deleted");
    }

    /** Logs in and taps Meera's card on Home: her record opens on the vaccination chart. */
    private Activity openRecord() {
        // The Home activity is kept in the home field so a test can return to it with backTo.
        Activity main = home = host.logIn();
        RecyclerView patients = main.findViewById(R.id.recyclerViewChildren);
        // Home's card shows the first name as a line of its own, so that exact line is matched.
        host.waitFor(() -> rowWith(patients, "Meera"), "Meera on Home").performClick();
        Activity record = host.next();
        assertTrue(record instanceof MedicalHistoryActivity);
        // the record opens on the vaccination chart: the user sees it before tapping another tab
        host.waitFor(() -> rowWith(record.findViewById(R.id.recyclerViewVaccine), "BCG"), "the vaccination chart");
        return record;
    }

    /** Logs in, taps the Home tile and picks Meera in the patient list. */
    private Activity pickFromHome(int tile) {
        // Uses the first patient, the usual subject of these tests.
        return pickFromHome(host.logIn(), tile, MEERA);
    }

    /** Taps the Home tile and picks the patient in the patient list. */
    private Activity pickFromHome(Activity main, int tile, String patient) {
        // Home counts as loaded once the first patient's name is visible; only then is the tile
        // tapped.
        host.waitFor(() -> AppHost.visibleTexts(main).contains("Meera"), "Home");
        main.findViewById(tile).performClick();
        Activity pick = host.next();
        assertTrue(pick instanceof SelectPatientListActivity);
        RecyclerView members = pick.findViewById(R.id.recyclerViewChildrenList);
        // The patient is picked by the exact line the list shows for that patient.
        host.waitFor(() -> rowWith(members, patient), patient + " in the list").performClick();
        // The next activity is the screen the tile leads to, now opened for the chosen patient.
        return host.next();
    }

    /** The first chart of the screen, once it holds data. */
    private Chart<?> chartOn(Activity activity) {
        // Polls until a chart is present and holds at least one data set; a chart without data
        // yields null, so waiting goes on.
        return host.waitFor(() -> {
            // The first chart in a depth-first walk of the window, parents before children.
            Chart<?> chart = find(activity.getWindow().getDecorView(), Chart.class);
            return chart != null && chart.getData() != null && !chart.getData().getDataSets().isEmpty() ? chart : null;
        }, "a chart with data on " + activity);
    }

    /**
     * Labels in data-set order, so an index found here indexes the chart's data sets.
     */
    private static List<String> labels(Chart<?> chart) {
        List<String> labels = new ArrayList<>();
        for (ILineDataSet set : chart.getData().getDataSets()) labels.add(set.getLabel());
        return labels;
    }

    /** Taps Yes on the confirmation the app shows. */
    private void confirm() {
        // Shown dialogs are walked newest first, so the most recent confirmation wins when several
        // have been shown.
        host.waitFor(() -> {
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            for (int i = shown.size() - 1; i >= 0; i--) {
                Dialog d = shown.get(i);
                // Both AppCompat and framework alert dialogs are handled, and each gives its
                // positive button.
                if (d.isShowing() && d instanceof androidx.appcompat.app.AlertDialog) {
                    return ((androidx.appcompat.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE);
                }
                if (d.isShowing() && d instanceof AlertDialog) return ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE);
            }
            // No showing alert dialog yet, so null makes waitFor try again.
            return null;
        }, "a confirmation").performClick();
    }

    /** The app's message dialog that shows the message, or null. */
    private static Dialog dialogSaying(String message) {
        // Only dialogs still showing and holding the app's message view are compared, in the order
        // they were shown.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView text = d.isShowing() ? d.findViewById(R.id.textViewMessage) : null;
            if (text != null && message.equals(text.getText().toString())) return d;
        }
        return null;
    }

    /** Whether the activity asked to start one of the type (the intents asked for are used up). */
    private static boolean started(Activity activity, Class<?> type) {
        // Each intent is taken off the shadow's queue as it is read, so a later call cannot see
        // these again.
        for (Intent i = shadowOf(activity).getNextStartedActivity(); i != null; i = shadowOf(activity).getNextStartedActivity()) {
            // Intents without a component are skipped.
            if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) return true;
        }
        return false;
    }

    /**
     * setText notifies the field's text watchers, so computed fields such as BMI react as they
     * would to typing.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The activity's list that shows the text, or null. */
    private static RecyclerView listShowing(Activity activity, String text) {
        // Every list in the window is collected depth-first, and the first one with a matching row
        // is returned.
        List<RecyclerView> lists = new ArrayList<>();
        all(activity.getWindow().getDecorView(), RecyclerView.class, lists);
        for (RecyclerView list : lists) if (rowWith(list, text) != null) return list;
        return null;
    }

    /**
     * The first match in a depth-first walk, or null when the tree holds none.
     */
    private static <T> T find(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        all(view, type, found);
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * A matching view is added before its children, so the order is parents first.
     */
    private static <T> void all(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) found.add(type.cast(view));
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) all(group.getChildAt(i), type, found);
        }
    }

    /** The list's row that shows the text, or null. */
    private static View rowWith(RecyclerView list, String text) {
        // Only the rows the list has laid out are children, so a row scrolled out of view is not
        // found.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (texts(row).contains(text)) return row;
        }
        return null;
    }

    /** The texts under the view, a line each. */
    private static List<String> texts(View view) {
        // Each line of a text view is trimmed, so a text of "Due On" then " 12 " gives the lines
        // Due On and 12, and callers match whole lines.
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            for (String line : ((TextView) view).getText().toString().split("\n")) texts.add(line.trim());
        }
        // Children are searched in order and their lines appended after the view's own.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) texts.addAll(texts(group.getChildAt(i)));
        }
        return texts;
    }
}
