package com.syvara.WS.Activities.DRS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvara.WS.Activities.Job.JobActivity;
import com.syvara.WS.Enums.DRSProgressType;
import com.syvara.WS.NewApp;
import com.syvara.WS.Pojos.DRSModel;
import com.syvara.WS.R;
import com.syvara.WS.Views.DatePickerHW;
import com.syvara.WS.Views.SpinnerHW;
import com.syvara.WS.Views.TextEditHW;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** A DRS made from a job, its checklist and details, temperatures and traffic management, and its finish. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp")
public class NewDRSTest {

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void aDrsIsFilledInWithTemperaturesAndFinished() throws Exception {
        JobActivity job = DrsDay.day("J201").job;
        DRSActivity hub = DrsDay.firstDrs(job);
        DRSModel drs = DrsDay.db().drsDao().getAll().get(0);
        assertEquals(3, drs.getHoursOnSite());
        assertEquals(30, drs.getMinutesOnSite());
        assertEquals(Integer.valueOf(381), drs.getWeatherConditionFK());
        assertEquals("Site engineer", drs.getPersonInstructing());
        assertEquals(DRSProgressType.STARTED, DrsDay.db().drsDao().getLastProgress(drs.getDRSPK()));
        // the signed-in operative is the DRS's labour, for the DRS's span
        assertEquals("Labour (1)", text(hub.findViewById(R.id.idLabourBtn), R.id.idTxt));
        assertEquals(4, DrsDay.db().drsOperativesDao().getAll(drs.getDRSPK()).get(0).getHours());

        hub.findViewById(R.id.idDetailsBtn).performClick();
        DRSDetailActivity detail = NewApp.next(hub, DRSDetailActivity.class);
        detail.findViewById(R.id.idTemperature).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((SpinnerHW) dialog.findViewById(R.id.idAmbientStart)).setSelected("20");
        ((SpinnerHW) dialog.findViewById(R.id.idRelativeHumidity)).setSelected("50");
        NewApp.settle(50);
        assertEquals("9.26", ((TextEditHW) dialog.findViewById(R.id.idDewPoint)).getText());
        dialog.findViewById(R.id.idSubmit).performClick();
        detail.findViewById(R.id.idSave).performClick();
        assertTrue(detail.isFinishing());
        drs = DrsDay.db().drsDao().get(drs.getDRSPK());
        assertEquals("20", drs.getAmbientTemperatureStart());
        assertEquals("9.26", drs.getDewPointTemperature());

        hub.findViewById(R.id.idFinishDRS).performClick();
        assertEquals(DRSProgressType.COMPLETED, DrsDay.db().drsDao().getLastProgress(drs.getDRSPK()));
        assertTrue(DrsDay.db().drsDao().get(drs.getDRSPK()).getFinishDateTime() != null);

        // the job's DRS list shows it finished
        job.findViewById(R.id.idDrsBtn).performClick();
        DRSListActivity list = NewApp.next(job, DRSListActivity.class);
        RecyclerView rv = list.findViewById(R.id.idRecyclerView);
        NewApp.waitFor(() -> rv.getChildCount() == 1, 10);
        assertEquals("Completed", text(rv.getChildAt(0), R.id.idStatusTxt));
        assertEquals("Sunny", text(rv.getChildAt(0), R.id.idWeatherCondition));
    }

    @Test
    public void hoursOnSiteMustFitTheSpanAndTrafficManagementIsOffered() throws Exception {
        JobActivity job = DrsDay.day("J202").job;
        DRSDetailActivity detail = NewApp.next(job, DRSDetailActivity.class);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.idAntiSkidLayout).getVisibility());
        // 08:00 to 12:00 leaves room for 4:00 on site (and a minute's grace), not 4:02
        DrsDay.fill(detail, 4, 2);
        ((TextEditHW) detail.findViewById(R.id.idTrafficManagement)).setText("Chevron TM");
        detail.findViewById(R.id.idSave).performClick();
        assertTrue(!detail.isFinishing() && DrsDay.db().drsDao().getAll().isEmpty());
        assertEquals(detail.getString(R.string.hour_minutes_error), text(detail.findViewById(R.id.idHoursOnSite), R.id.idErrorText));
        ((DatePickerHW) detail.findViewById(R.id.idHoursOnSite)).setDate(DrsDay.at(4, 1));
        detail.findViewById(R.id.idSave).performClick();
        NewApp.next(detail, DRSActivity.class);
        assertTrue(DrsDay.db().drsDao().getAll().get(0).isAntiSkid());

        // a second DRS of the day offers the supplier used before
        job.findViewById(R.id.idDrsAntiSkidBtn).performClick();
        DRSListActivity list = NewApp.next(job, DRSListActivity.class);
        list.findViewById(R.id.idAdd).performClick();
        DRSDetailActivity second = NewApp.next(list, DRSDetailActivity.class);
        second.findViewById(R.id.idTrafficManagementPrevious).performClick();
        RecyclerView previous = ShadowDialog.getLatestDialog().findViewById(R.id.idRecyclerViewManagement);
        NewApp.waitFor(() -> previous.getChildCount() == 1, 5);
        previous.getChildAt(0).performClick();
        assertEquals("Chevron TM", ((TextEditHW) second.findViewById(R.id.idTrafficManagement)).getText());
    }
}
